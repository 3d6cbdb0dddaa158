/*
 * Shows one alarm panel, whose row is held in the static _more_data cursor. It lays out tabs,
 * fills up to twelve device slots from the database, and turns button and toggle presses into SMS
 * command strings sent to the panel's SIM number. The Android lifecycle methods forward into a
 * shared BA object, which raises named events such as activity_create, activity_pause and the
 * click and checkedchange handlers at the bottom. Creation runs in two stages: onCreate installs
 * an empty root layout, and afterFirstLayout builds the per-activity BA, creates the globals and
 * raises activity_create and then activity_resume, but only once that layout reports a nonzero
 * width. The static fields mostCurrent, isFirst and previousOne carry state across instances. This
 * lets a new instance finish the one it replaces, and lets queued callbacks see that they no
 * longer belong to the current instance.
 */
package com.jaltevik.jaltevik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can reach this activity through its BA objects. The event
 * handlers below are static and act on mostCurrent, so they only do useful work while an instance
 * is current and has passed afterFirstLayout.
 */
public class moreact extends Activity implements B4AActivity{
	/**
	 * The instance that currently receives events. It is set in onCreate and onResume and cleared
	 * in onPause. WaitForLayout, afterFirstLayout and ResumeMessage all compare against it, so
	 * work queued for a replaced or paused instance is dropped.
	 */
	public static moreact mostCurrent;
	/**
	 * True once the current instance's first layout pass has been handled. onCreate resets it to
	 * false, so each new instance waits for its own layout before activity_create is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. onCreate uses it to
	 * decide whether to build processBA, and it is passed to activity_create as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and reused by every later instance. All events
	 * and hooks go through it, so no method here can run before the first onCreate has completed.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout
	 * runs; onResume uses that null to tell that creation is still pending.
	 */
	BA activityBA;
	 /**
	  * Items registered through addMenuItem, which onCreateOptionsMenu turns into real menu
	  * entries. Null means no item was ever added.
	  */
	 ArrayList<B4AMenuItem> menuItems;
	/**
	 * Sender object passed to event handlers. It is null until afterFirstLayout, which lets
	 * onPause skip an instance that never finished creating.
	 */
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	/**
	 * Kept false, so onCreate always asks for a window without a title bar.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next non-first onCreate finishes
     * it if it is still alive and is not the new instance; onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first creation in the process, the shared BA is built and the handler subs of
        // this class are loaded into it. Later creations reuse it and instead retire the instance
        // remembered by onPause.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.moreact");
			
            processBA.loadHtSubs(this.getClass());
	        // Screen density is stored so BALayout can convert dip sizes; for example, density 2.0
	        // turns 8 dip into 16 px.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps an activity from finishing itself when the weak reference
			// still points at the same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (moreact).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so this step comes ahead of
		// installing the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		mostCurrent = this;
        // Clears the shared link to any earlier activity BA while this instance waits for layout;
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for the new instance, so its WaitForLayout run is not cut short by the previous
		// instance having finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here only when the starter helper returns true; the
        // same runnable is also passed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, so activity_create only starts
	 * once the layout has a real, nonzero size.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout was already handled, or if the activity paused in the meantime,
			// since onPause clears mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means no measure pass has happened yet, so the poll reschedules itself
            // and tries again 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size, for example 1080 by 1794 px, so the
			// root keeps those bounds when views are added during creation.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout, so any poll still queued for this instance
			// returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // An instance that was replaced while its poll was pending must not build state or raise
        // events.
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.moreact");
        // Published as a weak reference, so the shared BA can reach this activity's BA without
        // keeping it alive after destruction.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the runtime gets a SHELL event on the first creation and a CREATE event
        // with both BA objects, and the activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jaltevik.jaltevik.moreact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both run before activity_create,
        // because _activity_create reads _more_data and uses the wrappers made by _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (moreact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has been raised, so that first handler still receives
		// true.
		isFirst = false;
		// activity_create may have finished or replaced this activity, so the resume steps run
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (moreact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called by reflection so the platform rebuilds
        // the menu from items added during creation. Any reflection error is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * The list is created on first use. Duplicates are kept, and each one becomes its own menu
	 * entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists. Any failure, such as the activity having
            // no action bar, is printed and creation of the menu continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and none of the stored items
        // are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no stored items the method returns false, so the platform shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and up, items marked addToBar are passed to setShowAsAction by reflection
            // with the value 1. Other items, and older platforms, keep the default placement.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so an item with event name "Help" raises
			// help_click, matching the lower-case sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // A matching id raises the home-click event and reports the selection as consumed. Other
        // ids go to the platform default, because menu entries are already handled by their click
        // listeners.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
     }
     @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    	    super.onPrepareOptionsMenu(menu);
    	    // Lets a hook adjust the menu, then always returns true so the menu is still shown.
    	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    	    return true;
    	    
    	 }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler sub exists, and it carries the new focus
       // state.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises eventName + "_click" with the item's title as the sender; for example, event name
	 * "help" raises help_click. It always returns true, so the click counts as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives other modules a reference to this activity's class, for example as the target of
     * delayed sub calls.
     */
    public static Class<?> getObject() {
		return moreact.class;
	}
    /**
     * Caches whether activity_keypress exists. It is looked up on the first key press and reused
     * after that; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any handler sub is tried.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, the back key is handed to a later handler pass and reported as
			// consumed right away, so the platform's own back action never runs from this call.
			// runDirectly may still finish the activity when it runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline, so the handler's answer decides whether the
				// platform default still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress with _activity as the sender and reads back its boolean answer.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null answer or true consumes the key. False on the back key finishes the activity
			// and still counts as consumed. False on any other key returns false, so the default
			// handling runs; for example, a volume key answered with false passes through.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, a null answer or true consumes the release; false lets the
			// platform handle it.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout ran has no _activity to send, so no pause
        // event is raised.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing: true when the activity is being finished rather than just
        // leaving the foreground.
        BA.LogInfo("** Activity (moreact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any queued WaitForLayout or ResumeMessage run ignore this
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance is destroyed, so a later onCreate has no instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is raised on a later handler pass, after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, so the activity can be collected before the message runs. It
     * does nothing unless that activity is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (moreact) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The shared BA receives the full result first. The hook gets only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Runs the globals sub with no arguments, which creates fresh view wrappers on
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Object[] o;
		// Only the first permission is reported, as its name and whether its grant result equals
		// 0. An empty result reports an empty name and false; for example, one permission with
		// grant result 0 gives the name and true.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == 0};
		else
			o = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
	}
    public static void initializeProcessGlobals() {
        try {
            // Finds the package's main class by name and runs its initializeProcessGlobals. Any
            // lookup or invocation error is rethrown as a RuntimeException, which stops the
            // creation of this activity.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Row of the panel this screen shows; pnl_sim_number, panel_number and panel_type are read from
 * it. It is static, so it outlives instances, and it must point at a row before activity_create
 * runs.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _more_data = null;
/**
 * Scratch cursor that each toggle handler overwrites with its own device lookup.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _dvdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageoverflow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo_imageview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbarpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
public com.rootsoft.rspopupmenu.RSPopupMenu _popupmenu = null;
public com.rootsoft.rspopupmenu.RSPopupMenu _othermenu = null;
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhosttoggle = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public com.jaltevik.jaltevik.customlistview _dvcustomlistview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _dvlabel12 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton5 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton6 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton7 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton8 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton9 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton10 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton11 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _dvtogglebutton12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panic1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panic2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panic3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _panic4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _command_rtv_zn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _command_snd_of = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.jaltevik.jaltevik.main _main = null;
public com.jaltevik.jaltevik.starter _starter = null;
public com.jaltevik.jaltevik.registrationact _registrationact = null;
public com.jaltevik.jaltevik.homepageact _homepageact = null;
public com.jaltevik.jaltevik.common _common = null;
public com.jaltevik.jaltevik.alertact _alertact = null;
public com.jaltevik.jaltevik.addpanelact _addpanelact = null;
public com.jaltevik.jaltevik.panellistact _panellistact = null;
public com.jaltevik.jaltevik.changecodeact _changecodeact = null;
public com.jaltevik.jaltevik.registration _registration = null;
public com.jaltevik.jaltevik.alertlisting _alertlisting = null;
public com.jaltevik.jaltevik.sms_parser _sms_parser = null;
public com.jaltevik.jaltevik.othercmdact _othercmdact = null;
public com.jaltevik.jaltevik.s1 _s1 = null;

/**
 * Builds the screen from layouts, then fills the device slots for panel_type 0 and sets which
 * command buttons are visible.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Raises the action bar panel by 8 dip, converted to pixels for the current density; at density
// 2.0 that is 16 px.
mostCurrent._ac.SetElevation((android.view.View)(mostCurrent._actionbarpanel.getObject()),Common.DipToCurrent((int) (8)));
// The "more" layout is loaded into the content panel before the tabs below are added to it.
mostCurrent._pcontent.LoadLayout("more",mostCurrent.activityBA);
// panel_type 0 gets an extra Devices tab, filled from toggletab1 and placed before the More tab.
// Any other value shows only the More tab.
if (_more_data.GetInt("panel_type")==0) { 
mostCurrent._tabhosttoggle.AddTab(mostCurrent.activityBA,"Devices","sv1.bal");
mostCurrent._scrollview1.getPanel().LoadLayout("toggletab1",mostCurrent.activityBA);
 };
// The More tab is always added, and its content is loaded into _scrollview1's panel right after
// the tab is added.
mostCurrent._tabhosttoggle.AddTab(mostCurrent.activityBA,"More","sv1.bal");
mostCurrent._scrollview1.getPanel().LoadLayout("toggletab2",mostCurrent.activityBA);
SQL.CursorWrapper _row = new SQL.CursorWrapper();
// Every device lookup below is keyed by slot number and this SIM number.
String _panelno = _more_data.GetString("pnl_sim_number");
int _devicestatus;
// Fill the twelve device slots; slots without a stored device are disabled.
if (_more_data.GetInt("panel_type")==0) { 
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (1),_panelno);
// The cursor moves to row 0 before the row count is checked; when there are zero rows, the else
// branch disables the slot's controls instead.
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
// Status is stored as text, parsed as a double and then truncated. So "1" and "1.0" both check the
// toggle, "0" leaves it unchecked, and non-numeric text throws NumberFormatException.
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
mostCurrent._dvlabel1.setText(_row.GetString("device_name"));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton1.setChecked(Common.True);
 };
// The toggle's tag holds the slot's cursor, so the row stays with the view.
mostCurrent._dvtogglebutton1.setTag((Object)(_row.getObject()));
 }else {
// An empty slot disables its toggle and label, and for slots 1 to 4 also the panic button.
mostCurrent._dvtogglebutton1.setEnabled(Common.False);
mostCurrent._panic1.setEnabled(Common.False);
mostCurrent._dvlabel1.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (2),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel2.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton2.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton2.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton2.setEnabled(Common.False);
mostCurrent._panic2.setEnabled(Common.False);
mostCurrent._dvlabel2.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (3),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel3.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton3.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton3.setTag((Object)(_row.getObject()));
// Slots 3 and 4 also tag their panic button with the row.
mostCurrent._panic3.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton3.setEnabled(Common.False);
mostCurrent._panic3.setEnabled(Common.False);
mostCurrent._dvlabel3.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (4),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel4.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton4.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton4.setTag((Object)(_row.getObject()));
mostCurrent._panic4.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton4.setEnabled(Common.False);
mostCurrent._panic4.setEnabled(Common.False);
mostCurrent._dvlabel4.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (5),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel5.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton5.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton5.setTag((Object)(_row.getObject()));
 }else {
// Slots 5 to 12 have no panic button, so an empty slot disables only its toggle and label.
mostCurrent._dvtogglebutton5.setEnabled(Common.False);
mostCurrent._dvlabel5.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (6),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel6.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton6.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton6.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton6.setEnabled(Common.False);
mostCurrent._dvlabel6.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (7),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel7.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton7.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton7.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton7.setEnabled(Common.False);
mostCurrent._dvlabel7.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (8),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel8.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton8.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton8.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton8.setEnabled(Common.False);
mostCurrent._dvlabel8.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (9),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel9.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton9.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton9.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton9.setEnabled(Common.False);
mostCurrent._dvlabel9.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (10),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel10.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton10.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton10.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton10.setEnabled(Common.False);
mostCurrent._dvlabel10.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (11),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel11.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton11.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton11.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton11.setEnabled(Common.False);
mostCurrent._dvlabel11.setEnabled(Common.False);
 };
_row = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (12),_panelno);
_row.setPosition((int) (0));
if (_row.getRowCount()>0) { 
mostCurrent._dvlabel12.setText(_row.GetString("device_name"));
_devicestatus = (int) (Double.parseDouble(_row.GetString("status")));
if (_devicestatus==1) { 
mostCurrent._dvtogglebutton12.setChecked(Common.True);
 };
mostCurrent._dvtogglebutton12.setTag((Object)(_row.getObject()));
 }else {
mostCurrent._dvtogglebutton12.setEnabled(Common.False);
mostCurrent._dvlabel12.setEnabled(Common.False);
 };
};
// The retrieve-zones and sounder-off buttons are shown only for panel_type 0 and hidden for every
// other type.
if (_more_data.GetInt("panel_type")==0) { 
mostCurrent._command_rtv_zn.setVisible(Common.True);
mostCurrent._command_snd_of.setVisible(Common.True);
 }else {
mostCurrent._command_rtv_zn.setVisible(Common.False);
mostCurrent._command_snd_of.setVisible(Common.False);
 };
// The overflow image is always hidden, whatever the panel type.
mostCurrent._imageoverflow.setVisible(Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _buttonback_click() throws Exception{
// Finishing makes onPause raise activity_pause with UserClosed true.
mostCurrent._activity.Finish();
return "";
}
public static String  _command_alm_reset_click() throws Exception{
String _panelno = _more_data.GetString("pnl_sim_number");
Common.Log(BA.NumberToString(_more_data.GetInt("panel_number")));
// Builds the message from the panel number; for example, panel_number 7 gives "7 ALARM RESET END",
// sent to pnl_sim_number. The number is logged first.
String _msubject = BA.NumberToString(_more_data.GetInt("panel_number"))+" ALARM RESET END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_panelno,_msubject);
return "";
}
public static String  _command_more_click() throws Exception{
// changecodeact's _codedata is pointed at the same static cursor, not a copy. prepareEditing on
// addpanelact is then queued with that cursor instead of being called now.
mostCurrent._changecodeact._codedata = _more_data;
Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._addpanelact.getObject()),"prepareEditing",(Object)(_more_data));
return "";
}
public static String  _command_rtv_zn_click() throws Exception{
String _panelno = _more_data.GetString("pnl_sim_number");
Common.Log(BA.NumberToString(_more_data.GetInt("panel_number")));
// For example, panel_number 2 sends "2 RETRIEVE ZONES END" to the panel's SIM number.
String _msubject = BA.NumberToString(_more_data.GetInt("panel_number"))+" RETRIEVE ZONES END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_panelno,_msubject);
return "";
}
public static String  _command_snd_of_click() throws Exception{
String _panelno = _more_data.GetString("pnl_sim_number");
Common.Log(BA.NumberToString(_more_data.GetInt("panel_number")));
// For example, panel_number 4 sends "4 SOUNDER OFF END" to the panel's SIM number.
String _msubject = BA.NumberToString(_more_data.GetInt("panel_number"))+" SOUNDER OFF END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_panelno,_msubject);
return "";
}
// Each toggle flips the stored device state and sends the matching switch command by SMS.
public static String  _dvtogglebutton1_checkedchange(boolean _checked) throws Exception{
// Reads slot 1's row for the panel SIM, then looks the device up again by that row's own
// device_order and sim_number. The second lookup decides between the not-found message and sending
// the command.
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (1),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
// _checked is never read. The direction comes from the stored status, where 1 means on.
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
// For example, panel_number 3, device_num "5" and status 1 send "3 SWITCH 5 OF END" and store 0;
// status 0 sends "3 SWITCH 5 ON END" and stores 1. The new status is written before the SMS is
// sent.
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton10_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 10 follows slot 1's flow; only the slot number in the first lookup differs.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (10),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton11_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 11 flow; the message is addressed to the SIM number read from the device row, not the panel
// cursor.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (11),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton12_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 12 flow; the second lookup uses the device_order read from the first row.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (12),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton2_checkedchange(boolean _checked) throws Exception{
// Slot 2 assigns _dvdata directly from the lookup without first making a fresh cursor; the outcome
// is the same, since the lookup result replaces it anyway.
String _panelno = _more_data.GetString("pnl_sim_number");
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (2),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton3_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 3 flow. Its panic button tag is set in activity_create, but this handler reads the row
// again from the database.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (3),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton4_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 4 flow; status 1 leads to the OF command and stores 0, any other value leads to ON and
// stores 1.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (4),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton5_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 5 flow; a missing second row shows the not-found message and sends nothing.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (5),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton6_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 6 flow; the message box title comes from the common module's app name.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (6),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton7_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 7 flow; the status text is parsed the same way as in activity_create.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (7),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton8_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 8 flow; the panel number comes from _more_data, not from the device row.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (8),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
public static String  _dvtogglebutton9_checkedchange(boolean _checked) throws Exception{
_dvdata = new SQL.CursorWrapper();
String _panelno = _more_data.GetString("pnl_sim_number");
// Slot 9 flow; the device number is placed in the message as stored, with no formatting.
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (9),_panelno);
_dvdata.setPosition((int) (0));
String _r_panelsim = _dvdata.GetString("sim_number");
int _devicestatus = (int) (Double.parseDouble(_dvdata.GetString("status")));
String _devicenumber = _dvdata.GetString("device_num");
int _deviceposition = _dvdata.GetInt("device_order");
String _panelno_devcount = BA.NumberToString(_more_data.GetInt("panel_number"));
String _msubject;
_dvdata = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_deviceposition,_r_panelsim);
if (_dvdata.getRowCount()==0) { 
Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
if (_devicestatus==1) { 
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_deviceposition,_r_panelsim);
 }else {
_msubject = _panelno_devcount+" SWITCH"+" "+_devicenumber+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_deviceposition,_r_panelsim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_r_panelsim,_msubject);
 };
return "";
}
/**
 * Gives the current instance fresh, uninitialized wrappers for each view field. It runs before
 * activity_create on every new instance, so no wrapper from an earlier instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._imageoverflow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._logo_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._actionbarpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._popupmenu = new com.rootsoft.rspopupmenu.RSPopupMenu();
mostCurrent._othermenu = new com.rootsoft.rspopupmenu.RSPopupMenu();
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._tabhosttoggle = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._dvcustomlistview1 = new com.jaltevik.jaltevik.customlistview();
mostCurrent._dvlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvlabel12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dvtogglebutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton7 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton8 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton9 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton10 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton11 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton12 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._panic1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panic2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panic3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panic4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._command_rtv_zn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._command_snd_of = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Replaces both static cursors with empty wrappers. _more_data has to point at a panel row again
 * before this screen can be created.
 */
public static String  _process_globals() throws Exception{
_more_data = new SQL.CursorWrapper();
_dvdata = new SQL.CursorWrapper();
return "";
}
}
