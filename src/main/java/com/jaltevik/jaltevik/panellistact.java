/*
 * Shows the user's alarm panels as a scrolling list of cards and turns taps on their controls into
 * SMS command strings sent to each panel's SIM number. The Android lifecycle methods pass control
 * to the B4A runtime: onCreate waits through WaitForLayout until the layout has a size, then
 * afterFirstLayout raises globals and activity_create. activity_create loads the screen, opens
 * local.db and fills the list through _listtpanels and _createlistitem. Each card keeps database
 * cursors in view tags, and the click and checked-change handlers find their card through _clv1,
 * then read those tags back by fixed child index. One panel cursor is shared by all cards and is
 * moved to the card's index before it is read.
 */
package com.jaltevik.jaltevik;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;
import de.donmanfred.JellyToggleButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class panellistact extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. The static event handlers reach views, helpers and other
	 * modules through it, so they assume it is set; onPause clears it and onResume and onCreate
	 * set it again.
	 */
	public static panellistact mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout. Once true, any still-queued
	 * WaitForLayout run returns at once, so afterFirstLayout runs a single time per created
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. onCreate uses it
	 * to choose between building processBA and finishing a lingering earlier instance, and it is
	 * passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context built on the first onCreate. It raises named events such as
	 * globals, activity_create and the view handlers by looking up the static methods registered
	 * through loadHtSubs.
	 */
	public static BA processBA;
    /**
     * Per-instance context built in afterFirstLayout and null before that; onResume tests it to
     * tell whether the first resume is still pending in afterFirstLayout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; a null list makes onCreateOptionsMenu return false so no
     * options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance so only one stays alive; onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means not looked up yet; the lookup
     * happens once, on the first key press.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as onKeySubExist, for activity_keyup, filled on the first key release.
     */
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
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
/**
 * The list of panel cards. _activity_create initializes it with event prefix clv1 and places its
 * view over _pcontent; the card handlers pass their sender to it to find the card index and panel.
 */
public com.jaltevik.jaltevik.customlistview _clv1 = null;
/**
 * Label used only as a tag holder; _createlistitem overwrites its tag with each device cursor it
 * finds, so after a build it holds the last found one.
 */
public anywheresoftware.b4a.objects.LabelWrapper _dv_cursor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _dvmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelarm = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togglebutton1 = null;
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
public anywheresoftware.b4a.objects.ButtonWrapper _buttonback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonarm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondisarm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _command_rtv_zn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _command_snd_of = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldv = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhosttoggle = null;
/**
 * Opened in _activity_create on local.db in the default external folder.
 */
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _togglebuttonmain = null;
/**
 * True only while _togglebuttonmain_checkedchange unchecks the toggle after a refused or cancelled
 * code entry, so that the CheckedChange raised by that setChecked call returns at the top guard
 * instead of sending FULL ARM.
 */
public boolean _revertingtoggle = false;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpanic = null;
public de.donmanfred.JellyToggleButtonWrapper _jellytogglebuttonmain = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswitch1 = null;
/**
 * References to the app's other modules. Handlers call helpers on _common (SMS sending, panel and
 * device lookups, status updates) and set fields on _moreact, _othercmdact and _main before
 * starting them.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.jaltevik.jaltevik.main _main = null;
public com.jaltevik.jaltevik.starter _starter = null;
public com.jaltevik.jaltevik.registrationact _registrationact = null;
public com.jaltevik.jaltevik.homepageact _homepageact = null;
public com.jaltevik.jaltevik.common _common = null;
public com.jaltevik.jaltevik.alertact _alertact = null;
public com.jaltevik.jaltevik.addpanelact _addpanelact = null;
public com.jaltevik.jaltevik.moreact _moreact = null;
public com.jaltevik.jaltevik.changecodeact _changecodeact = null;
public com.jaltevik.jaltevik.registration _registration = null;
public com.jaltevik.jaltevik.alertlisting _alertlisting = null;
public com.jaltevik.jaltevik.sms_parser _sms_parser = null;
public com.jaltevik.jaltevik.othercmdact _othercmdact = null;
public com.jaltevik.jaltevik.s1 _s1 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA, registers this class's handler
        // methods with it and records the screen density used to scale dip values.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.jaltevik.jaltevik",
                    "com.jaltevik.jaltevik.panellistact");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (panellistact).");
                previous.finish();
            }
        }
        // Hooks let runtime add-ons observe each lifecycle step; here and in the other callbacks
        // the hook result is ignored unless the method returns early on it.
        processBA.runHook("oncreate", this, null);
        // no title bar
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Clears the weak activity context so events are not raised against the old activity until
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the WaitForLayout runnable made just below runs afterFirstLayout for this
        // instance even if a previous instance already set the flag.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // startFromActivity is given the runnable so the starter service can be brought up first;
        // when it returns true the runnable is posted here after 5 ms, and WaitForLayout keeps
        // rescheduling itself until the layout has a width.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale one
        // then builds nothing.
        if (this != mostCurrent) {
            return;
        }
        // The activity context wraps this instance and its BALayout, with processBA as its parent,
        // so views loaded by LoadLayout attach to this screen.
        activityBA = new BA(this, layout, processBA, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.panellistact");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for every new screen so layouts loaded in this instance get ids
        // counted from the start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode, where the program runs with a remote shell, are the SHELL and CREATE
        // events raised and the activity wrapper re-created for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "com.jaltevik.jaltevik.panellistact", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then globals, which creates fresh wrappers for
        // every view field, then activity_create, which loads layouts into those wrappers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (panellistact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after create so later instances in this process take the stale-instance branch
        // in onCreate and pass false to activity_create.
        isFirst = false;
        // Checked again because the create handler ran app code; if this instance is no longer
        // current, its resume event is not raised.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (panellistact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 and is called by reflection; it rebuilds
        // the menu so items added during activity_create appear. Failures are printed and ignored.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items can be added before the menu is first built; they are kept here and turned into
        // real MenuItems in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for it exists; ActionBar
            // is reached by reflection and any failure is printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the default item loop is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // With no items added, returning false tells Android not to show a menu.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // The value 1 passed to setShowAsAction is MenuItem.SHOW_AS_ACTION_IF_ROOM, so
                    // items marked for the bar are shown there when space allows.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's locale so it matches the registered
            // handler name; a click raises "<eventname>_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is consumed here and reported as activity_actionbarhomeclick; other
        // items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler exists, so focus changes cost nothing otherwise.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class so other code can name this activity; _activity_create passes it to _clv1
     * as the module whose handlers it raises.
     */
    public static Class<?> getObject() {
        return panellistact.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook may consume the key before any app handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the handler runs in a
            // posted HandleKeyDelayed, which finishes the activity itself if the handler does not
            // claim the key.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the handler synchronously so its answer decides whether the default
            // handling runs.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result, for example when no value came back, counts as handled just like
            // true; only an explicit false falls through to the default.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see the latest one, not the one that
        // started the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing before afterFirstLayout has run means no app events were set up, so nothing is
        // raised.
        if (_activity == null) {
            return;
        }
        // Any open message box is dismissed so it does not outlive the pause.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (panellistact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause handler receives whether the activity is finishing, which is also logged as
        // UserClosed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so the static handlers and runnables can tell that no instance is in the
        // foreground; ResumeMessage and WaitForLayout check it.
        mostCurrent = null;
        // An instance that pauses without finishing is remembered so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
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
        // Set before the resume is posted so ResumeMessage finds this instance as current.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The first resume is raised in afterFirstLayout; later resumes are posted so they run
        // after the current callback returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the runtime first, which forwards them to the pending caller; the hook
        // then gets only the request and result codes, without the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, handled by _globals, which creates fresh wrappers for this
        // instance's view fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] args;
        // Only the first requested permission is reported; grantResults[0] == 0 is
        // PERMISSION_GRANTED. For example, one camera permission that was allowed gives (name,
        // true), and empty arrays give ("", false).
        if (permissions.length > 0) {
            args = new Object[]{permissions[0], grantResults[0] == 0};
        } else {
            args = new Object[]{"", false};
        }
        // Raised through the thread-safe path with the args built above.
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
    }

public static void initializeProcessGlobals() {
             try {
                // Calls the main module's initializer by reflection through the package name; any
                // failure is rethrown as RuntimeException, so activity creation stops instead of
                // running with missing globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
   }

/**
 * Runs once per created instance after globals. It loads the main layout, opens the database,
 * places the card list, builds the overflow menu and then fills the list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (0));
// Loading the main layout binds the view fields named in it, such as _actionbarpanel, _pcontent
// and _imageoverflow, so they must be loaded before the lines below use them.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Raises the action bar panel 8 dip above the content so it casts a shadow.
mostCurrent._ac.SetElevation((android.view.View)(mostCurrent._actionbarpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// The third argument asks SQL to create local.db if it does not exist yet.
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"local.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._clv1._initialize(mostCurrent.activityBA,panellistact.getObject(),"clv1");
// The list view is sized to _pcontent's size at this moment; it does not follow later size changes
// of _pcontent.
mostCurrent._pcontent.AddView((android.view.View)(mostCurrent._clv1._asview().getObject()),(int) (0),(int) (0),mostCurrent._pcontent.getWidth(),mostCurrent._pcontent.getHeight());
// The popup is anchored to the overflow image and uses event prefix PopupMenu, so clicks reach
// _popupmenu_menuitemclick.
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"PopupMenu",(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imageoverflow.getObject())));
// Each item's id is the case value handled in _popupmenu_menuitemclick: 0 settings, 4 scan, 2 log,
// 1 logout. The second number is the item's order, so the menu shows them in the order 0, 1, 2, 4.
mostCurrent._popupmenu.AddMenuItem((int) (0),(int) (0),"Settings");
mostCurrent._popupmenu.AddMenuItem((int) (4),(int) (4),"Scan Old SMS");
mostCurrent._popupmenu.AddMenuItem((int) (2),(int) (2),"Send Log");
// The logout text shows the stored user name, for example "Logout(maria)"; an empty stored name
// gives "Logout()".
mostCurrent._popupmenu.AddMenuItem((int) (1),(int) (1),"Logout("+mostCurrent._main._manager.GetString("user_name")+")");
// Fills the list last, after _clv1 is in place and the database is open.
_listtpanels();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sends the FULL ARM command for the tapped card's panel by SMS, using the panel row stored on the
 * card.
 */
public static String  _buttonarm_click() throws Exception{
int _positon = 0;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
String _sim = "";
int _sts = 0;
String _data = "";
// The sender is the button that raised the click; _clv1 maps it back to the index of the card that
// contains it.
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
_rs = new SQL.CursorWrapper();
_rs1 = new SQL.CursorWrapper();
// Reads the cursor stored in the tag of child view 17 of the card; the code depends on that child
// index in the pnl_li layout.
_rs.setObject((Cursor)(_pnl.GetView((int) (17)).getTag()));
_sim = _rs.GetString("pnl_sim_number");
_sts = _rs.GetInt("status");
// For example panel_number "12" gives the message "12 FULL ARM END", sent to pnl_sim_number.
_data = _rs.GetString("panel_number")+" FULL ARM END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
return "";
}
public static String  _buttonback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Sends the DISARM command for the tapped card's panel by SMS; unlike the toggle handler it asks
 * for no code.
 */
public static String  _buttondisarm_click() throws Exception{
int _positon = 0;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
String _sim = "";
int _sts = 0;
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
_rs = new SQL.CursorWrapper();
_rs1 = new SQL.CursorWrapper();
// The cursor comes from child view 10's tag, not child 17 as in the arm handler; both indexes are
// fixed positions in pnl_li.
_rs.setObject((Cursor)(_pnl.GetView((int) (10)).getTag()));
_sim = _rs.GetString("pnl_sim_number");
_sts = _rs.GetInt("status");
// For example panel_number "12" gives "12 DISARM END".
_data = _rs.GetString("panel_number")+" DISARM END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
return "";
}
/**
 * Grows or shrinks one list item by _pxchange pixels and moves every item below it by the same
 * amount, keeping the items stacked without gaps or overlap.
 */
public static String  _changeitempanelheight(com.jaltevik.jaltevik.customlistview _lst,int _index,int _pxchange) throws Exception{
PanelWrapper _pnl = null;
PanelWrapper _p = null;
ScrollViewWrapper _sv = null;
int _lastindex = 0;
int _i = 0;
_p = new PanelWrapper();
_sv = new ScrollViewWrapper();
// The list's outer view is a ScrollView; its inner panel holds one child per item, in list order.
_sv.setObject((ScrollView)(_lst._asview().getObject()));
_p.setObject((ViewGroup)(_sv.getPanel().GetView(_index).getObject()));
// A negative _pxchange shrinks the item; nothing stops the height from going below zero.
_p.setHeight((int) (_p.getHeight()+_pxchange));
// Example: 5 items, _index 2, _pxchange 50: item 2 grows by 50, items 3 and 4 move down 50. For
// the last item the loop below runs zero times.
_lastindex = (int) (_sv.getPanel().getNumberOfViews()-1);
// shift every item below the resized one
for (_i = (int) (_index+1); _i <= _lastindex; _i++) {
_pnl = new PanelWrapper();
_pnl.setObject((ViewGroup)(_sv.getPanel().GetView(_i).getObject()));
_pnl.setTop((int) (_pnl.getTop()+_pxchange));
}
// The inner panel grows by the same amount so the scroll range still covers the last item.
_sv.getPanel().setHeight((int) (_sv.getPanel().getHeight()+_pxchange));
return "";
}
/**
 * Sends the ALARM RESET command for the tapped card's panel by SMS.
 */
public static String  _command_alm_reset_click() throws Exception{
int _positon = 0;
SQL.CursorWrapper _rs1 = null;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
String _sim = "";
String _p_id = "";
LabelWrapper _l4 = null;
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
// The message prefix comes from the tag of the toggle at child index 22.
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
_l4 = new LabelWrapper();
_l4.setObject((TextView)(_pnl.GetView((int) (0)).getObject()));
_rs1 = new SQL.CursorWrapper();
// The panel cursor is read at whatever row it currently points to, without repositioning; the
// value is only written to the log.
_rs1.setObject((Cursor)(_pnl.getTag()));
// The SIM number comes from the tag of the label at child index 0.
_sim = BA.ObjectToString(_l4.getTag());
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
anywheresoftware.b4a.keywords.Common.Log(_p_id);
// For example a toggle tag "12" gives "12 ALARM RESET END".
_data = BA.ObjectToString(_t.getTag())+" ALARM RESET END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
return "";
}
/**
 * Opens the edit screen for the tapped card's panel by handing its cursor to addpanelact.
 */
public static String  _command_more_click() throws Exception{
int _positon = 0;
SQL.CursorWrapper _rs = null;
PanelWrapper _pnl = null;
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(_pnl.getTag()));
// All cards share one panel cursor, so it is moved to this card's index, which equals its row
// because _listtpanels adds one card per row in row order.
_rs.setPosition(_positon);
// CallSubDelayed2 brings addpanelact to the front and then calls its prepareEditing with the
// cursor; since the cursor is shared, its row at that time is whatever position was set last.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._addpanelact.getObject()),"prepareEditing",(Object)(_rs));
return "";
}
/**
 * Sends the RETRIEVE ZONES command for the tapped card's panel; the SIM and prefix come from the
 * same child tags as the alarm reset handler.
 */
public static String  _command_rtv_zn_click() throws Exception{
int _positon = 0;
SQL.CursorWrapper _rs1 = null;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
String _sim = "";
String _p_id = "";
LabelWrapper _l4 = null;
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
_l4 = new LabelWrapper();
_l4.setObject((TextView)(_pnl.GetView((int) (0)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs1.setObject((Cursor)(_pnl.getTag()));
_sim = BA.ObjectToString(_l4.getTag());
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
anywheresoftware.b4a.keywords.Common.Log(_p_id);
// For example a toggle tag "7" gives "7 RETRIEVE ZONES END".
_data = BA.ObjectToString(_t.getTag())+" RETRIEVE ZONES END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
return "";
}
/**
 * Sends the SOUNDER OFF command for the tapped card's panel, built the same way as the alarm reset
 * and retrieve zones commands.
 */
public static String  _command_snd_of_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
SQL.CursorWrapper _rs = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l4 = null;
String _sim = "";
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_rs = new SQL.CursorWrapper();
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
_l4 = new LabelWrapper();
_l4.setObject((TextView)(_pnl.GetView((int) (0)).getObject()));
_rs.setObject((Cursor)(_pnl.getTag()));
_sim = BA.ObjectToString(_l4.getTag());
_p_id = BA.NumberToString(_rs.GetInt("panel_number"));
anywheresoftware.b4a.keywords.Common.Log(_p_id);
// For example a toggle tag "7" gives "7 SOUNDER OFF END".
_data = BA.ObjectToString(_t.getTag())+" SOUNDER OFF END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
return "";
}
/**
 * Builds one card for the panel row the cursor points to. It loads pnl_li into a new panel, fills
 * status, mains and up to twelve device slots from lookups by the panel's SIM number, and stores
 * cursors in view tags for the handlers to read later.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(anywheresoftware.b4a.sql.SQL.CursorWrapper _rs) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
stringfunctions _s = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sl = null;
String _sim = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd1 = null;
int _ac_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd2 = null;
int _d1_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd3 = null;
int _d2_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd4 = null;
int _d3_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd7 = null;
int _d4_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd8 = null;
int _d5_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rd9 = null;
int _d6_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _re = null;
int _d7_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rf = null;
int _d8_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rg = null;
int _d9_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rh = null;
int _d10_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ri = null;
int _d11_status = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rj = null;
int _d12_status = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// Loading pnl_li rebinds the activity's view fields (_pnl_name, _togglebuttonmain, _labelmain and
// the rest) to this card's views, so each assignment below configures the new card; after the loop
// in _listtpanels they point at the last card.
_p.LoadLayout("pnl_li",mostCurrent.activityBA);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_s = new stringfunctions();
_bd1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The on and off images from the assets become the toggle's checked and unchecked backgrounds.
_bd1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"on.png").getObject()));
_bd2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"off.png").getObject()));
_bd1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_bd2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_sl = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sl.Initialize();
// The negative attribute in the second AddState matches the unchecked state, so the toggle swaps
// images when its checked state changes.
_sl.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bd1.getObject()));
_sl.AddState(-android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bd2.getObject()));
mostCurrent._togglebuttonmain.setBackground((android.graphics.drawable.Drawable)(_sl.getObject()));
anywheresoftware.b4a.keywords.Common.Log(_rs.GetString("panel_number"));
// the panel name label holds the panel cursor
mostCurrent._pnl_name.setTag(_rs.getObject());
// The toggle's tag keeps the panel number and the main label's tag keeps the SIM number as plain
// strings, independent of the cursor's position.
mostCurrent._togglebuttonmain.setTag((Object)(_rs.GetString("panel_number")));
mostCurrent._labelmain.setTag((Object)(_rs.GetString("pnl_sim_number")));
// Panel type 0 gets a Devices tab. Each AddTab loads sv1.bal, which rebinds _scrollview1 to the
// new tab's scroll view, so the following LoadLayout fills that tab.
if (_rs.GetInt("panel_type")==0) { 
mostCurrent._tabhosttoggle.AddTab(mostCurrent.activityBA,"Devices","sv1.bal");
mostCurrent._scrollview1.getPanel().LoadLayout("toggletab1",mostCurrent.activityBA);
 };
// Every panel type gets the More tab; type 1 cards therefore have only this tab.
mostCurrent._tabhosttoggle.AddTab(mostCurrent.activityBA,"More","sv1.bal");
mostCurrent._scrollview1.getPanel().LoadLayout("toggletab2",mostCurrent.activityBA);
// Type 1 panels hide the retrieve zones and sounder off buttons loaded with toggletab2.
if (_rs.GetInt("panel_type")==1) { 
mostCurrent._command_rtv_zn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._command_snd_of.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The labels and buttons use the font loaded by the starter module, so character codes in their
// text show as that font's symbols.
mostCurrent._labelmain.setTypeface(mostCurrent._starter._fontawesome.getObject());
mostCurrent._buttonarm.setTypeface(mostCurrent._starter._fontawesome.getObject());
mostCurrent._buttondisarm.setTypeface(mostCurrent._starter._fontawesome.getObject());
_s._right(_rs.GetString("pnl_sim_number"),(long) (10));
_sim = _rs.GetString("pnl_sim_number");
mostCurrent._pnl_name.setText(_rs.GetString("site_name"));
// Set before the lookup so a panel with no detail row still shows MAINS OFF.
mostCurrent._labelmain.setText("MAINS OFF");
_rd = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rd1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Looks up the panel's detail row by its SIM number; the arm and disarm buttons keep that cursor
// in their tags.
_rd = mostCurrent._common._getpaneldetailbymobile(mostCurrent.activityBA,_sim);
_rd.setPosition((int) (0));
if (_rd.getRowCount()>0) { 
mostCurrent._buttonarm.setTag(_rd.getObject());
mostCurrent._buttondisarm.setTag(_rd.getObject());
// Status 0 shows the toggle checked with green, empty status text; 1 shows NIGHT ARM in red and
// unchecked; 2 shows red, empty text and unchecked. Any other value leaves the layout defaults.
_ac_status = _rd.GetInt("status");
if (_ac_status==0) { 
mostCurrent._labelstatus.setText("");
mostCurrent._labelstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (153),(int) (0)));
mostCurrent._togglebuttonmain.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// 1 is night arm
if (_ac_status==1) { 
mostCurrent._labelstatus.setText("NIGHT ARM");
mostCurrent._labelstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._togglebuttonmain.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// 2 is full arm
if (_ac_status==2) { 
mostCurrent._labelstatus.setText("");
mostCurrent._labelstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._togglebuttonmain.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// The same variable is reused for the ac column: 0 shows MAINS OFF with image 1, 1 MAINS ON with
// image 2, 2 LOW BATT with image 3, each hiding the other two images.
_ac_status = _rd.GetInt("ac");
if (_ac_status==0) { 
mostCurrent._labelmain.setText("MAINS OFF");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_ac_status==1) { 
mostCurrent._labelmain.setText("MAINS ON");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_ac_status==2) { 
mostCurrent._labelmain.setText("LOW BATT");
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Device slots 1 to 12 are looked up by slot number and SIM. Slot 1's panic button keeps the
// cursor even for type 1 panels and even when it has no rows, so _panic1_click checks the row
// count.
_rd2 = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (1),_sim);
_rd2.setPosition((int) (0));
mostCurrent._panic1.setTag(_rd2.getObject());
// Device views are filled only for type 0 panels; for type 1 they keep their layout state.
if (_rs.GetInt("panel_type")==0) { 
if (_rd2.getRowCount()>0) { 
// Status is stored as text and parsed through a double, so "1" and "1.0" both give 1; a
// non-numeric value throws NumberFormatException and stops the build.
_d1_status = (int) ((double)(Double.valueOf(_rd2.GetString("status"))));
mostCurrent._dvlabel1.setText(_rd2.GetString("device_name"));
if (_d1_status==1) { 
mostCurrent._dvtogglebutton1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The toggle's tag keeps its device cursor, which the checked-change handler reads; these cursors
// stay open for that reason.
mostCurrent._dvtogglebutton1.setTag(_rd2.getObject());
mostCurrent._dv_cursor.setTag(_rd2.getObject());
 }else {
// An empty slot disables its toggle, panic button and label, so they raise no clicks and their
// tags stay unset.
mostCurrent._dvtogglebutton1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panic1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 2, same rules as slot 1, with _panic2 keeping the cursor.
_rd3 = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (2),_sim);
_rd3.setPosition((int) (0));
mostCurrent._panic2.setTag(_rd3.getObject());
if (_rs.GetInt("panel_type")==0) { 
if (_rd3.getRowCount()>0) { 
mostCurrent._dvlabel2.setText(_rd3.GetString("device_name"));
_d2_status = (int) ((double)(Double.valueOf(_rd3.GetString("status"))));
if (_d2_status==1) { 
mostCurrent._dvtogglebutton2.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton2.setTag(_rd3.getObject());
mostCurrent._dv_cursor.setTag(_rd3.getObject());
 }else {
mostCurrent._dvtogglebutton2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panic2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 3, same rules as slot 1, with _panic3 keeping the cursor.
_rd4 = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (3),_sim);
_rd4.setPosition((int) (0));
mostCurrent._panic3.setTag(_rd4.getObject());
if (_rs.GetInt("panel_type")==0) { 
if (_rd4.getRowCount()>0) { 
mostCurrent._dvlabel3.setText(_rd4.GetString("device_name"));
_d3_status = (int) ((double)(Double.valueOf(_rd4.GetString("status"))));
if (_d3_status==1) { 
mostCurrent._dvtogglebutton3.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton3.setTag(_rd4.getObject());
mostCurrent._dv_cursor.setTag(_rd4.getObject());
 }else {
mostCurrent._dvtogglebutton3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panic3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 4, the last slot that has a panic button; its cursor goes to _panic4.
_rd7 = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (4),_sim);
_rd7.setPosition((int) (0));
mostCurrent._panic4.setTag(_rd7.getObject());
if (_rs.GetInt("panel_type")==0) { 
if (_rd7.getRowCount()>0) { 
mostCurrent._dvlabel4.setText(_rd7.GetString("device_name"));
_d4_status = (int) ((double)(Double.valueOf(_rd7.GetString("status"))));
if (_d4_status==1) { 
mostCurrent._dvtogglebutton4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton4.setTag(_rd7.getObject());
mostCurrent._dv_cursor.setTag(_rd7.getObject());
 }else {
mostCurrent._dvtogglebutton4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panic4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slots 5 to 12 have no panic button, so an empty slot disables only its toggle and label.
_rd8 = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (5),_sim);
_rd8.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_rd8.getRowCount()>0) { 
mostCurrent._dvlabel5.setText(_rd8.GetString("device_name"));
_d5_status = (int) ((double)(Double.valueOf(_rd8.GetString("status"))));
if (_d5_status==1) { 
mostCurrent._dvtogglebutton5.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton5.setTag(_rd8.getObject());
mostCurrent._dv_cursor.setTag(_rd8.getObject());
 }else {
mostCurrent._dvtogglebutton5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 6, same rules as slot 5.
_rd9 = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (6),_sim);
_rd9.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_rd9.getRowCount()>0) { 
mostCurrent._dvlabel6.setText(_rd9.GetString("device_name"));
_d6_status = (int) ((double)(Double.valueOf(_rd9.GetString("status"))));
if (_d6_status==1) { 
mostCurrent._dvtogglebutton6.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton6.setTag(_rd9.getObject());
mostCurrent._dv_cursor.setTag(_rd9.getObject());
 }else {
mostCurrent._dvtogglebutton6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 7, same rules as slot 5.
_re = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (7),_sim);
_re.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_re.getRowCount()>0) { 
mostCurrent._dvlabel7.setText(_re.GetString("device_name"));
_d7_status = (int) ((double)(Double.valueOf(_re.GetString("status"))));
if (_d7_status==1) { 
mostCurrent._dvtogglebutton7.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton7.setTag(_re.getObject());
mostCurrent._dv_cursor.setTag(_re.getObject());
 }else {
mostCurrent._dvtogglebutton7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 8, same rules as slot 5.
_rf = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (8),_sim);
_rf.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_rf.getRowCount()>0) { 
mostCurrent._dvlabel8.setText(_rf.GetString("device_name"));
_d8_status = (int) ((double)(Double.valueOf(_rf.GetString("status"))));
if (_d8_status==1) { 
mostCurrent._dvtogglebutton8.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton8.setTag(_rf.getObject());
mostCurrent._dv_cursor.setTag(_rf.getObject());
 }else {
mostCurrent._dvtogglebutton8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 9, same rules as slot 5.
_rg = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (9),_sim);
_rg.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_rg.getRowCount()>0) { 
mostCurrent._dvlabel9.setText(_rg.GetString("device_name"));
_d9_status = (int) ((double)(Double.valueOf(_rg.GetString("status"))));
if (_d9_status==1) { 
mostCurrent._dvtogglebutton9.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton9.setTag(_rg.getObject());
mostCurrent._dv_cursor.setTag(_rg.getObject());
 }else {
mostCurrent._dvtogglebutton9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 10, same rules as slot 5.
_rh = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (10),_sim);
_rh.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_rh.getRowCount()>0) { 
mostCurrent._dvlabel10.setText(_rh.GetString("device_name"));
_d10_status = (int) ((double)(Double.valueOf(_rh.GetString("status"))));
if (_d10_status==1) { 
mostCurrent._dvtogglebutton10.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton10.setTag(_rh.getObject());
mostCurrent._dv_cursor.setTag(_rh.getObject());
 }else {
mostCurrent._dvtogglebutton10.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel10.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 11, same rules as slot 5.
_ri = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (11),_sim);
_ri.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_ri.getRowCount()>0) { 
mostCurrent._dvlabel11.setText(_ri.GetString("device_name"));
_d11_status = (int) ((double)(Double.valueOf(_ri.GetString("status"))));
if (_d11_status==1) { 
mostCurrent._dvtogglebutton11.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton11.setTag(_ri.getObject());
mostCurrent._dv_cursor.setTag(_ri.getObject());
 }else {
mostCurrent._dvtogglebutton11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel11.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Slot 12, the last slot; after it _dv_cursor holds the cursor of the highest-numbered slot that
// had a row.
_rj = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,(int) (12),_sim);
_rj.setPosition((int) (0));
if (_rs.GetInt("panel_type")==0) { 
if (_rj.getRowCount()>0) { 
mostCurrent._dvlabel12.setText(_rj.GetString("device_name"));
_d12_status = (int) ((double)(Double.valueOf(_rj.GetString("status"))));
if (_d12_status==1) { 
mostCurrent._dvtogglebutton12.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._dvtogglebutton12.setTag(_rj.getObject());
mostCurrent._dv_cursor.setTag(_rj.getObject());
 }else {
mostCurrent._dvtogglebutton12.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._dvlabel12.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
anywheresoftware.b4a.keywords.Common.Log(_rs.GetString("panel_number"));
// the item panel holds the panel cursor
_p.setTag(_rs.getObject());
// Raises the card 14 dip so it casts a shadow over the list background.
mostCurrent._ac.SetElevation((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
// The button text is the character with code 0xf107 followed by " More", drawn with the font set
// on the views.
mostCurrent._dvmenu.setText(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf107)))+" More");
mostCurrent._togglebuttonmain.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Type 1 panels also hide the panic label, the mains label and all three mains images, overriding
// what the ac status set above.
if (_rs.GetInt("panel_type")==1) { 
mostCurrent._labelpanic.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The panic label's tag keeps panic_id as text; _labelpanic_click reads panic_id again from the
// cursor instead.
mostCurrent._labelpanic.setTag((Object)(_rs.GetString("panic_id")));
return _p;
}
/**
 * Loads the dv_li layout into a new white panel; neither cursor argument is read.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitemdv(anywheresoftware.b4a.sql.SQL.CursorWrapper _rs,anywheresoftware.b4a.sql.SQL.CursorWrapper _rd) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.LoadLayout("dv_li",mostCurrent.activityBA);
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return _p;
}
/**
 * Opens the moreact screen for the tapped card's panel, passing the panel cursor and, when
 * present, a device cursor.
 */
public static String  _dvmenu_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (24)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(_pnl.getTag()));
// The shared panel cursor is moved to this card's row before moreact reads it.
_rs.setPosition(_positon);
mostCurrent._moreact._more_data = _rs;
// The label at child index 24 may hold no cursor in its tag; the check skips _dvdata in that case
// instead of failing on the cast.
if (_l.getTag() instanceof Cursor) { 
mostCurrent._moreact._dvdata.setObject((Cursor)(_l.getTag()));
 };
// StartActivity runs after both fields are set, so moreact can read them when it creates its
// screen.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._moreact.getObject()));
return "";
}
/**
 * Flips device slot 1: reads the device from the toggle's tag cursor, looks up its stored status,
 * saves the opposite status and sends the matching SWITCH command by SMS. The new checked value is
 * not consulted; the direction comes from the database.
 */
public static String  _dvtogglebutton1_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
// The sender is the toggle itself; _clv1 gives the card index, which is also the panel cursor's
// row.
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
// the toggle's own tag holds its device cursor
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
// The tag set in _createlistitem holds this slot's device cursor at row 0.
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
// This only writes to the log whether the tag held a cursor; the reads below run either way.
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
// The panel number comes from the shared panel cursor moved to this card's row, formatted as a
// whole number, for example 12 gives "12".
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
// A fresh lookup gives the current status; the variable now holds the new cursor, and the tag
// cursor is left open.
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
// If the device row is gone, a message is shown and no status is changed or SMS sent.
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
// status 1 is on, 0 is off
if (_sts==1) { 
// Stored status 1 means on, so the switch-off text is sent and 0 saved. For example panel 12,
// device_num "3": "12 SWITCH 3 OF END". Any other status sends "12 SWITCH 3 ON END" and saves 1.
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
// The SMS goes out after the database update, so the stored status already reflects the command
// even if sending fails.
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
// Closes the fresh lookup cursor in both branches; the cursor in the toggle's tag stays open for
// the next change.
_rs.Close();
return "";
}
/**
 * Flips device slot 10 the same way as slot 1, with the device read from this toggle's tag.
 */
public static String  _dvtogglebutton10_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 11 the same way as slot 1; for example stored status 0 with panel 4 and device
 * "11" sends "4 SWITCH 11 ON END".
 */
public static String  _dvtogglebutton11_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 12 the same way as slot 1, saving the opposite of the stored status before
 * sending.
 */
public static String  _dvtogglebutton12_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 2 the same way as slot 1; a missing device row shows "No Device details found"
 * and sends nothing.
 */
public static String  _dvtogglebutton2_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 3 the same way as slot 1.
 */
public static String  _dvtogglebutton3_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 4 the same way as slot 1.
 */
public static String  _dvtogglebutton4_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 5 the same way as slot 1; slots 5 to 12 have no panic buttons, but their
 * toggles work the same.
 */
public static String  _dvtogglebutton5_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 6 the same way as slot 1.
 */
public static String  _dvtogglebutton6_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 7 the same way as slot 1.
 */
public static String  _dvtogglebutton7_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 8 the same way as slot 1.
 */
public static String  _dvtogglebutton8_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Flips device slot 9 the same way as slot 1; for example stored status "1.0" parses to 1 and
 * sends the OF text.
 */
public static String  _dvtogglebutton9_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (3)).getObject()));
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (25)).getObject()));
_rs1 = new SQL.CursorWrapper();
_rs = new SQL.CursorWrapper();
_rs.setObject((Cursor)(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
_rs1.setObject((Cursor)(_pnl.getTag()));
_rs1.setPosition(_positon);
if (_rs.getObjectOrNull() instanceof Cursor) {
anywheresoftware.b4a.keywords.Common.Log("Is Cursor");
} else {
anywheresoftware.b4a.keywords.Common.Log("Not Cursor");
}
_sim = _rs.GetString("sim_number");
_d_n = _rs.GetString("device_num");
_d_o = _rs.GetInt("device_order");
_p_id = BA.NumberToString(_rs1.GetInt("panel_number"));
_rs = mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim);
if (_rs.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_rs.setPosition((int) (0));
_sts = (int) ((double)(Double.valueOf(_rs.GetString("status"))));
if (_sts==1) { 
_data = _p_id+" SWITCH "+_d_n+" OF END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (0),_d_o,_sim);
 }else {
_data = _p_id+" SWITCH "+_d_n+" ON END";
mostCurrent._common._updatedevicestatus(mostCurrent.activityBA,(int) (1),_d_o,_sim);
 };
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
_rs.Close();
return "";
}
/**
 * Runs from the globals event before activity_create, giving each view field of this instance a
 * new, empty wrapper that the later LoadLayout calls fill; without it the fields would still point
 * at views of an earlier instance or be null.
 */
public static String  _globals() throws Exception{
mostCurrent._imageoverflow = new ImageViewWrapper();
mostCurrent._logo_imageview = new ImageViewWrapper();
mostCurrent._imageview2 = new ImageViewWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._imageview3 = new ImageViewWrapper();
mostCurrent._actionbarpanel = new PanelWrapper();
mostCurrent._pcontent = new PanelWrapper();
mostCurrent._popupmenu = new RSPopupMenu();
mostCurrent._othermenu = new RSPopupMenu();
mostCurrent._ac = new AppCompatBase();
mostCurrent._clv1 = new com.jaltevik.jaltevik.customlistview();
mostCurrent._dv_cursor = new LabelWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._dvmenu = new ButtonWrapper();
mostCurrent._pnl_name = new LabelWrapper();
mostCurrent._labelstatus = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._labelmain = new LabelWrapper();
mostCurrent._labelarm = new LabelWrapper();
mostCurrent._togglebutton1 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._ac = new AppCompatBase();
mostCurrent._dvcustomlistview1 = new com.jaltevik.jaltevik.customlistview();
mostCurrent._dvlabel1 = new LabelWrapper();
mostCurrent._dvlabel2 = new LabelWrapper();
mostCurrent._dvlabel3 = new LabelWrapper();
mostCurrent._dvlabel4 = new LabelWrapper();
mostCurrent._dvlabel5 = new LabelWrapper();
mostCurrent._dvlabel6 = new LabelWrapper();
mostCurrent._dvlabel7 = new LabelWrapper();
mostCurrent._dvlabel8 = new LabelWrapper();
mostCurrent._dvlabel9 = new LabelWrapper();
mostCurrent._dvlabel10 = new LabelWrapper();
mostCurrent._dvlabel11 = new LabelWrapper();
mostCurrent._dvlabel12 = new LabelWrapper();
mostCurrent._dvtogglebutton1 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton2 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton3 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton4 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton5 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton6 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton7 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton8 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton9 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton10 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton11 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._dvtogglebutton12 = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._panic1 = new ButtonWrapper();
mostCurrent._panic2 = new ButtonWrapper();
mostCurrent._panic3 = new ButtonWrapper();
mostCurrent._panic4 = new ButtonWrapper();
mostCurrent._buttonback = new ButtonWrapper();
mostCurrent._buttonarm = new ButtonWrapper();
mostCurrent._buttondisarm = new ButtonWrapper();
mostCurrent._command_rtv_zn = new ButtonWrapper();
mostCurrent._command_snd_of = new ButtonWrapper();
mostCurrent._paneldv = new PanelWrapper();
mostCurrent._tabhosttoggle = new TabHostWrapper();
mostCurrent._sql1 = new SQL();
mostCurrent._togglebuttonmain = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._labelpanic = new LabelWrapper();
mostCurrent._jellytogglebuttonmain = new JellyToggleButtonWrapper();
mostCurrent._acswitch1 = new ACSwitchCompatWrapper();
return "";
}
public static String  _imageoverflow_click() throws Exception{
// Opens the menu built in _activity_create, anchored at the overflow image.
mostCurrent._popupmenu.Show();
return "";
}
/**
 * Handles state changes of the jelly toggle on a card: reads the panel from the label tag at child
 * index 1, moved to the card's row, and picks the command text from the new state.
 */
public static String  _jellytogglebuttonmain_onstatechange(float _status,Object _newstate) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
// this label's tag holds the panel cursor
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (1)).getObject()));
_rs = new SQL.CursorWrapper();
_rs1 = new SQL.CursorWrapper();
_rs.setObject((Cursor)(_l.getTag()));
_rs.setPosition(_positon);
_sim = _rs.GetString("pnl_sim_number");
_sts = _rs.GetInt("status");
_p_id = _rs.GetString("panel_number");
// Moving to the LEFT_TO_RIGHT state selects DISARM; any other state selects FULL ARM.
if ((_newstate).equals((Object)(mostCurrent._jellytogglebuttonmain.getStateLEFT_TO_RIGHT()))) { 
_data = _p_id+" DISARM END";
anywheresoftware.b4a.keywords.Common.Log("Checked.......");
 }else {
_data = _p_id+" FULL ARM END";
anywheresoftware.b4a.keywords.Common.Log("UnChecked.......");
 };
return "";
}
/**
 * Opens the other-commands screen for the tapped card, passing the cursor held in the tag of the
 * button at child index 17.
 */
public static String  _label1_click() throws Exception{
int _positon = 0;
ButtonWrapper _b2 = null;
PanelWrapper _pnl = null;
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
// this button's tag holds the panel details
_b2 = new ButtonWrapper();
_b2.setObject((Button)(_pnl.GetView((int) (17)).getObject()));
// The field is set before StartActivity so othercmdact finds the panel data when it starts.
mostCurrent._othercmdact._pnl_data.setObject((Cursor)(_b2.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._othercmdact.getObject()));
return "";
}
/**
 * Sends a PANIC command for the tapped card's panel, using the panel row read from the label tag
 * at child index 1.
 */
public static String  _labelpanic_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
LabelWrapper _l = null;
LabelWrapper _l2 = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (24)).getObject()));
_l2 = new LabelWrapper();
_l2.setObject((TextView)(_pnl.GetView((int) (1)).getObject()));
_rs = new SQL.CursorWrapper();
_rs1 = new SQL.CursorWrapper();
_rs.setObject((Cursor)(_l2.getTag()));
// The shared panel cursor is moved to the card's row before its columns are read.
_rs.setPosition(_positon);
_sim = _rs.GetString("pnl_sim_number");
_p_id = _rs.GetString("panic_id");
// panel_number is read as an integer and formatted, panic_id as text. For example 12 and "2" give
// "12 PANIC 2 END".
_data = BA.NumberToString(_rs.GetInt("panel_number"))+" PANIC "+_p_id+" END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
return "";
}
/**
 * Rebuilds the card list from all panel rows: clears _clv1, then adds one 115 dip card per row in
 * row order, so card index i matches cursor row i, which the handlers rely on.
 */
public static String  _listtpanels() throws Exception{
SQL.CursorWrapper _rs = null;
int _i = 0;
_rs = new SQL.CursorWrapper();
// An empty filter string is passed to the panel query; its meaning lies in _getpaneldetails.
_rs = mostCurrent._common._getpaneldetails(mostCurrent.activityBA,"");
// Cleared before the row check, so a query with no rows leaves an empty list and a toast.
mostCurrent._clv1._clear();
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
if (_rs.getRowCount()>0) { 
for (_i = 0; _i <= _rs.getRowCount()-1; _i++) {
_rs.setPosition(_i);
// The value stored with each card is "Item #" plus its index, for example "Item #0" for the first
// row.
mostCurrent._clv1._add(_createlistitem(_rs),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115)),"Item #"+BA.NumberToString(_i));
 }
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No Panel Added.",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Handles the other popup menu; only id 10 does anything, showing a toast. Returning false leaves
 * the click unconsumed.
 */
public static boolean  _othermenu_menuitemclick(int _itemid) throws Exception{
switch (_itemid) {
case 10: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Here",anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return false;
}
/**
 * Sends a PANIC command for device slot 1 of the tapped card, reading the device from the cursor
 * held in the tag of the button at child index 13.
 */
public static String  _panic1_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rd = null;
ButtonWrapper _b2 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
// this button's tag holds the device cursor
_b2 = new ButtonWrapper();
_b2.setObject((Button)(_pnl.GetView((int) (13)).getObject()));
_rs = new SQL.CursorWrapper();
_rd = new SQL.CursorWrapper();
_rd.setObject((Cursor)(_b2.getTag()));
_rs.setObject((Cursor)(_pnl.getTag()));
_rs.setPosition(_positon);
// The device cursor is read from row 0; the slot lookup returns at most the row for this slot and
// SIM.
_rd.setPosition((int) (0));
// An empty slot shows a message and sends nothing; the cursor tag is set even for empty slots, so
// this check is what stops the send.
if (_rd.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_sim = _rd.GetString("sim_number");
_sts = (int) ((double)(Double.valueOf(_rd.GetString("status"))));
_d_n = _rd.GetString("device_num");
_d_o = _rd.GetInt("device_order");
_p_id = BA.NumberToString(_rs.GetInt("panel_number"));
mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim).Close();
// For example panel 12 and device_num "1" give "12 PANIC 1 END", sent to the device's sim_number.
_data = _p_id+" PANIC "+_d_n+" END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
return "";
}
/**
 * Sends a PANIC command for device slot 2, reading the cursor from the button at child index 14;
 * an empty slot shows a message instead.
 */
public static String  _panic2_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rd = null;
ButtonWrapper _b2 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_b2 = new ButtonWrapper();
_b2.setObject((Button)(_pnl.GetView((int) (14)).getObject()));
_rs = new SQL.CursorWrapper();
_rd = new SQL.CursorWrapper();
_rd.setObject((Cursor)(_b2.getTag()));
_rs.setObject((Cursor)(_pnl.getTag()));
_rs.setPosition(_positon);
if (_rd.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_sim = _rd.GetString("sim_number");
_sts = (int) ((double)(Double.valueOf(_rd.GetString("status"))));
_d_n = _rd.GetString("device_num");
_d_o = _rd.GetInt("device_order");
_p_id = BA.NumberToString(_rs.GetInt("panel_number"));
mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim).Close();
_data = _p_id+" PANIC "+_d_n+" END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
return "";
}
/**
 * Sends a PANIC command for device slot 3, reading the cursor from the button at child index 15.
 */
public static String  _panic3_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rd = null;
ButtonWrapper _b2 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_b2 = new ButtonWrapper();
_b2.setObject((Button)(_pnl.GetView((int) (15)).getObject()));
_rs = new SQL.CursorWrapper();
_rd = new SQL.CursorWrapper();
_rd.setObject((Cursor)(_b2.getTag()));
_rs.setObject((Cursor)(_pnl.getTag()));
_rs.setPosition(_positon);
if (_rd.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_sim = _rd.GetString("sim_number");
_sts = (int) ((double)(Double.valueOf(_rd.GetString("status"))));
_d_n = _rd.GetString("device_num");
_d_o = _rd.GetInt("device_order");
_p_id = BA.NumberToString(_rs.GetInt("panel_number"));
mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim).Close();
_data = _p_id+" PANIC "+_d_n+" END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
return "";
}
/**
 * Sends a PANIC command for device slot 4, reading the cursor from the button at child index 16;
 * for example panel 3 and device "4" give "3 PANIC 4 END".
 */
public static String  _panic4_click() throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rd = null;
ButtonWrapper _b2 = null;
String _sim = "";
int _sts = 0;
String _d_n = "";
int _d_o = 0;
String _p_id = "";
String _data = "";
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_b2 = new ButtonWrapper();
_b2.setObject((Button)(_pnl.GetView((int) (16)).getObject()));
_rs = new SQL.CursorWrapper();
_rd = new SQL.CursorWrapper();
_rd.setObject((Cursor)(_b2.getTag()));
_rs.setObject((Cursor)(_pnl.getTag()));
_rs.setPosition(_positon);
if (_rd.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("No Device details found",mostCurrent._common._app_name,mostCurrent.activityBA);
 }else {
_sim = _rd.GetString("sim_number");
_sts = (int) ((double)(Double.valueOf(_rd.GetString("status"))));
_d_n = _rd.GetString("device_num");
_d_o = _rd.GetInt("device_order");
_p_id = BA.NumberToString(_rs.GetInt("panel_number"));
mostCurrent._common._getdevicebyid(mostCurrent.activityBA,_d_o,_sim).Close();
_data = _p_id+" PANIC "+_d_n+" END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
return "";
}
public static String  _pnl_name_click() throws Exception{
return "";
}
/**
 * Runs the overflow menu item chosen by id; the ids are those given in _activity_create. Returning
 * false leaves the click unconsumed.
 */
public static boolean  _popupmenu_menuitemclick(int _itemid) throws Exception{
switch (_itemid) {
case 0: {
// Id 0 opens the settings screen through the intent that the main module provides.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main._screen.CreateIntent()));
 break; }
case 1: {
// clear the stored login so the login screen is shown again
mostCurrent._main._manager.SetString("user_name","");
mostCurrent._main._manager.SetString("user_pwd","");
// The stored login is cleared before leaving, so main finds no saved user; this screen finishes
// and main is started.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
 break; }
case 2: {
// Id 2 hands the local database to the common module's sharing routine.
mostCurrent._common._share_db(mostCurrent.activityBA);
 break; }
case 4: {
// Id 4 starts the common module's scan of earlier SMS messages.
mostCurrent._common._track_sms(mostCurrent.activityBA);
 break; }
}
;
return false;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Arms or disarms the tapped card's panel. Checking asks for a code and sends DISARM only when the
 * code equals the panel number; unchecking sends FULL ARM at once.
 */
public static String  _togglebuttonmain_checkedchange(boolean _checked) throws Exception{
int _positon = 0;
PanelWrapper _pnl = null;
CompoundButtonWrapper.ToggleButtonWrapper _t = null;
LabelWrapper _l = null;
SQL.CursorWrapper _rs = null;
SQL.CursorWrapper _rs1 = null;
String _sim = "";
int _sts = 0;
String _p_id = "";
String _data = "";
String _input = "";
InputDialog _d1 = null;
// a refused disarm turns the toggle back off: that change sends nothing
if (mostCurrent._revertingtoggle) { 
return "";
 };
// The card index from _clv1 is also the row of the shared panel cursor read below.
_positon = mostCurrent._clv1._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))));
_pnl = mostCurrent._clv1._getpanel(_positon);
_t = new CompoundButtonWrapper.ToggleButtonWrapper();
_t.setObject((ToggleButton)(_pnl.GetView((int) (22)).getObject()));
// this label's tag holds the panel cursor
_l = new LabelWrapper();
_l.setObject((TextView)(_pnl.GetView((int) (1)).getObject()));
_rs = new SQL.CursorWrapper();
_rs1 = new SQL.CursorWrapper();
_d1 = new InputDialog();
_rs.setObject((Cursor)(_l.getTag()));
// The shared cursor from the label's tag is moved to this card's row before its columns are read.
_rs.setPosition(_positon);
_sim = _rs.GetString("pnl_sim_number");
_sts = _rs.GetInt("status");
_p_id = _rs.GetString("panel_number");
if (_checked) { 
// The dialog's response is read right after Show, so this relies on Show returning only once the
// user has answered.
_d1.Show("Enter admin code",mostCurrent._common._app_name,"OK","Cancel","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_d1.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Command Cancelled",anywheresoftware.b4a.keywords.Common.False);
// The flag brackets the uncheck so the CheckedChange it raises returns at the guard at the top
// instead of sending FULL ARM.
mostCurrent._revertingtoggle = anywheresoftware.b4a.keywords.Common.True;
_t.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._revertingtoggle = anywheresoftware.b4a.keywords.Common.False;
 }else {
_input = _d1.getInput().trim();
// Input is trimmed first, so a code of only spaces counts as empty and the toggle is turned back
// off.
if (_input.length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Invalid Input",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._revertingtoggle = anywheresoftware.b4a.keywords.Common.True;
_t.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._revertingtoggle = anywheresoftware.b4a.keywords.Common.False;
 }else if (!_input.equals(_p_id)) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Invalid panel code",mostCurrent._common._app_name,mostCurrent.activityBA);
mostCurrent._revertingtoggle = anywheresoftware.b4a.keywords.Common.True;
_t.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._revertingtoggle = anywheresoftware.b4a.keywords.Common.False;
 }else {
_data = _p_id+" DISARM END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
 };
 }else {
// Unchecking sends FULL ARM with no code. For example panel "12" sends "12 FULL ARM END" to
// pnl_sim_number.
_data = _p_id+" FULL ARM END";
mostCurrent._common._sendsms(mostCurrent.activityBA,_sim,_data);
 };
return "";
}

    /**
     * Runnable posted by onResume to raise activity_resume after the callback returns; it holds
     * the activity weakly so a queued message does not keep a dead activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Skipped when the activity paused again or another instance became current before the
            // message ran.
            if (mostCurrent == null || mostCurrent != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (panellistact) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Runs the activity_keypress handler for a key code, either posted (back key on API 18 and
     * later) or directly from onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key.
            if (handled == null || handled) {
                return true;
            }
            // An unhandled back key finishes the activity, matching the default back behaviour
            // that onKeyDown gave up by consuming the key.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Forwards a menu item click to the event "<eventname>_click", passing the item title as
     * sender; it reports every click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's layout has a width, then pins the layout
     * params to the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops when the layout work already ran or when no instance is current, for example
            // after a pause while polling.
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pinning the measured size keeps the layout from resizing while the layouts loaded in
            // activity_create are placed.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
