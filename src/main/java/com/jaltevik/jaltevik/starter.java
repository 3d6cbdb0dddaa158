/*
 * Service that prepares process-wide state for the screens. On its first creation in the process
 * it builds processBA, loads the handlers and runs main's process globals, then it raises
 * service_create, which opens local.db, creates the tables and loads a font. mostCurrent points at
 * the running instance so _service_create can reach the main module through it.
 */
package com.jaltevik.jaltevik;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
	public static starter mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives a single service instance within the process, so this setup and the
        // globals run only once.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.jaltevik.jaltevik", "com.jaltevik.jaltevik.starter");
            processBA.loadHtSubs(this.getClass());
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means no client can bind; the service does only its creation work.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared font wrapper, empty until _service_create loads the asset into it.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontawesome = null;
public com.jaltevik.jaltevik.main _main = null;

public static String  _process_globals() throws Exception{
_fontawesome = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
public static String  _service_create() throws Exception{
// the database is opened, and its tables made, before any screen or receiver uses it
mostCurrent._main._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"local.db",anywheresoftware.b4a.keywords.Common.True);
// Each table is created only if missing, so a later service_create keeps existing rows; tbl_panels
// holds the columns that othercmdact reads.
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_panels (pnl_sim_number TEXT, panel_number INTEGER, site_name TEXT, panel_type INTEGER, status INTEGER, ac INTEGER, panic_id TEXT)");
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_devices (sim_number TEXT, device_order INTEGER, device_num TEXT, device_name TEXT, status INTEGER)");
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_zones (sim_number TEXT, zone_order INTEGER, zone_num TEXT, zone_name TEXT)");
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_fires (sim_number TEXT, fire_order INTEGER, fire_status INTEGER)");
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_intrusions (sim_number TEXT, intr_order INTEGER, intr_status INTEGER)");
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_customers (id INTEGER, cust_user_name TEXT, cust_pwd TEXT)");
mostCurrent._main._sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS tbl_logs (id TEXT, cmd TEXT, datetime TEXT)");
// Loads the font into the wrapper that _process_globals creates, so process globals have to run
// before this.
_fontawesome.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("fontawesome-webfont.ttf")));
return "";
}
}
