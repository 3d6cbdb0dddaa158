/*
 * Runs the screen that adds a panel record to tbl_panels or edits an existing one, driven through
 * the BA event runtime. The Android lifecycle callbacks create a per-process BA on first launch
 * and wait until the layout has a real size. They then raise activity_create, activity_resume,
 * activity_pause and the key and menu events, which the static underscore subs handle. Static
 * state (mostCurrent, _editsim) carries data across instances. _prepareediting must run after
 * activity_create has loaded the layout, and it sets _editsim so that _buttonsave_click updates
 * the matching row instead of inserting a new one.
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

public class addpanelact extends Activity implements B4AActivity{
	/**
	 * Instance that is between resume and pause, or null while paused; the static subs and the
	 * posted runnables reach the live screen through it.
	 */
	public static addpanelact mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes, so activity_create receives
	 * true once per process; it also selects the one-time processBA setup in onCreate.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity for the life of the process; events are raised
	 * through it.
	 */
	public static BA processBA;
	BA activityBA;
	 ArrayList<B4AMenuItem> menuItems;
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing, so a newer onCreate can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation in the process builds processBA from the application context, so it
        // outlives this instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.addpanelact");
			
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On later creations an older instance that is still alive and is not this one is
			// finished, so it does not stay behind the new one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (addpanelact).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// The title feature has to be requested before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		mostCurrent = this;
        // Cleared until afterFirstLayout publishes the new activityBA, so it does not point at a
        // previous instance's context meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted 5 ms later only when startFromActivity returns true;
        // otherwise this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once; it stops if
	 * that already happened or if the activity was paused, leaving mostCurrent null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured size, e.g. a layout measured at 720 by 1184
			// keeps exactly those values as fixed params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // Another instance became current while this one waited, so this one skips its setup.
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.addpanelact");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.jaltevik.jaltevik.addpanelact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, through main's initializer, which runs every module's
        // _process_globals once per process; then _globals creates this instance's EditTextWrapper
        // objects before activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (addpanelact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the create sub sees true once per process.
		isFirst = false;
		// If another instance became current during activity_create, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (addpanelact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added with addMenuItem during activity_create appear;
        // it is called by reflection, and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Collects menu items lazily; onCreateOptionsMenu later turns each into an Android menu item.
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
            // Enables the action bar home button only when a home-click sub exists; reflection
            // failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Click event names are lower-cased and get _click appended, e.g. mnuSave becomes
			// mnusave_click, raised with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This one item id raises activity_actionbarhomeclick and is consumed; any other id goes
        // to the superclass.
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
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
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
    public static Class<?> getObject() {
		return addpanelact.class;
	}
    /**
     * Whether activity_keypress exists, looked up on the first key press and cached per instance;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// With a keypress sub, Back on API 18 and above is reported handled at once and the
			// sub runs from a posted message, where its result can still finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the sub now; a false result hands the key to the superclass, e.g.
				// Volume Up with the sub returning false.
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
		 * A null or true result from the sub consumes the key; false on Back finishes the
		 * activity; false on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// Same rule as key presses but with no Back case: only a false result passes the key
			// on to the superclass.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Paused before afterFirstLayout ran, so no create event was raised and no pause event is
        // raised either.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (addpanelact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is isFinishing: true when the activity is closing, as after finish, and false
        // for a pause that keeps it, such as going to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // effect.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message that checks this instance is still current,
        	// so a pause arriving first cancels it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (addpanelact) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Object[] o;
		// Only the first permission and whether its first grant result equals 0 reach
		// activity_permissionresult; an empty request sends an empty name and false.
		if (permissions.length > 0)
			o = new Object[] {permissions[0], grantResults[0] == 0};
		else
			o = new Object[] {"", false};
		processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
	}
    public static void initializeProcessGlobals() {
        try {
            // Delegates to main by reflection, so whichever activity starts first runs the same
            // one-time process setup; any failure becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * SIM number of the panel being edited, or empty in add mode; static, so it survives the activity
 * being recreated.
 */
public static String _editsim = "";
public anywheresoftware.b4a.objects.EditTextWrapper _txtsitename = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsimnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpanelnumber = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpaneltype = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpanicid = null;
public com.jaltevik.jaltevik.common _common = null;
public com.jaltevik.jaltevik.main _main = null;

/**
 * Loads the addpanel layout; the text field wrappers were created by _globals just before this
 * runs.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("addpanel",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// a closed editor forgets its panel, so the next opening adds a new one
if (_userclosed) { 
_editsim = "";
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Trims all five fields, e.g. " 0821 " becomes "0821", and refuses to save while any is empty
 * after trimming, keeping the screen open.
 */
public static String  _buttonsave_click() throws Exception{
String _site = mostCurrent._txtsitename.getText().trim();
String _sim = mostCurrent._txtsimnumber.getText().trim();
String _code = mostCurrent._txtpanelnumber.getText().trim();
String _type = mostCurrent._txtpaneltype.getText().trim();
String _panic = mostCurrent._txtpanicid.getText().trim();
// A field of only spaces counts as empty: "   " trims to "" with length 0.
if (_site.length()==0 || _sim.length()==0 || _code.length()==0 || _type.length()==0 || _panic.length()==0) { 
Common.Msgbox("Please fill in all the fields",mostCurrent._common._app_name,mostCurrent.activityBA);
return "";
 };
// the row is found by the SIM number the editor was opened with; opened for no panel, it adds one
if (_editsim.length()==0) { 
// Binds the five values to the placeholders in column order; _sql1 is static, so reading it
// through _main does not depend on that field's value.
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO tbl_panels (site_name, pnl_sim_number, panel_number, panel_type, panic_id) VALUES (?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{(Object)(_site),(Object)(_sim),(Object)(_code),(Object)(_type),(Object)(_panic)}));
 }else {
// The last placeholder is the old SIM, so a panel opened for SIM 111 and saved with 222 gets 222
// and the new values; every row with SIM 111 is updated, and if none matches nothing changes.
mostCurrent._main._sql1.ExecNonQuery2("UPDATE tbl_panels SET site_name = ?, pnl_sim_number = ?, panel_number = ?, panel_type = ?, panic_id = ? WHERE pnl_sim_number = ?",Common.ArrayToList(new Object[]{(Object)(_site),(Object)(_sim),(Object)(_code),(Object)(_type),(Object)(_panic),(Object)(_editsim)}));
 };
// Closes the editor after either write; the message branch above returns without closing.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._txtsitename = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtsimnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpanelnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpaneltype = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpanicid = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Fills the form from the cursor's current row and keeps its SIM as the edit key; the cursor must
 * already be on a row and the layout must be loaded.
 */
public static String  _prepareediting(SQL.CursorWrapper _row) throws Exception{
_editsim = _row.GetString("pnl_sim_number");
mostCurrent._txtsitename.setText(_row.GetString("site_name"));
mostCurrent._txtsimnumber.setText(_editsim);
mostCurrent._txtpanelnumber.setText(_row.GetString("panel_number"));
mostCurrent._txtpaneltype.setText(_row.GetString("panel_type"));
mostCurrent._txtpanicid.setText(_row.GetString("panic_id"));
return "";
}
/**
 * Runs once per process from main.initializeProcessGlobals, starting in add mode.
 */
public static String  _process_globals() throws Exception{
_editsim = "";
return "";
}
}
