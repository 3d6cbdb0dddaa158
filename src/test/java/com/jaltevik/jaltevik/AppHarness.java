package com.jaltevik.jaltevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/** Starts the app the way the phone does and reads what it shows; each test begins a new process. */
final class AppHarness {
    static final String SIM_A = "9876543210", SIM_B = "9123456789";

    /** The B4A modules keep their process state in statics: clear it, as a new process would. */
    static void newProcess() throws Exception {
        // Every screen module is listed. A field a module lacks is skipped by set, so the list can
        // mix activities, services and other modules.
        for (String m : new String[]{"main", "starter", "panellistact", "moreact", "alertact", "addpanelact", "othercmdact", "sms_parser"}) {
            Class<?> c = Class.forName("com.jaltevik.jaltevik." + m);
            set(c, "isFirst", true);
            set(c, "processGlobalsRun", false);
            set(c, "afterFirstLayout", false);
            set(c, "mostCurrent", null);
            set(c, "processBA", null);
            set(c, "previousOne", null);
        }
        set(ServiceHelper.StarterHelper.class, "starterRun", false);
        set(anywheresoftware.b4a.Msgbox.class, "visible", null);
        // Queued delayed calls from the previous test would otherwise run inside the next one.
        Field calls = BA.class.getDeclaredField("delayedCalls");
        calls.setAccessible(true);
        ((java.util.List<?>) calls.get(null)).clear();
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        screens.clear();
    }

    static void set(Class<?> c, String name, Object value) throws Exception {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not a field of this module
        }
    }

    static File dbFile() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "local.db");
    }

    /** local.db in place before the app starts: panel A (type 0, full arm, mains on) with devices 1 and 2 and zone 3,
     *  panel B (type 1, disarmed, mains off), one customer. */
    static void seed() {
        // Plain CREATE TABLE fails on a file that already has these tables, so this needs a fresh
        // local.db. tbl_logs is left for the starter's IF NOT EXISTS to add.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile(), null);
        for (String sql : new String[]{
                "CREATE TABLE tbl_panels (pnl_sim_number TEXT, panel_number INTEGER, site_name TEXT, panel_type INTEGER, status INTEGER, ac INTEGER, panic_id TEXT)",
                "CREATE TABLE tbl_devices (sim_number TEXT, device_order INTEGER, device_num TEXT, device_name TEXT, status INTEGER)",
                "CREATE TABLE tbl_zones (sim_number TEXT, zone_order INTEGER, zone_num TEXT, zone_name TEXT)",
                "CREATE TABLE tbl_fires (sim_number TEXT, fire_order INTEGER, fire_status INTEGER)",
                "CREATE TABLE tbl_intrusions (sim_number TEXT, intr_order INTEGER, intr_status INTEGER)",
                "CREATE TABLE tbl_customers (id INTEGER, cust_user_name TEXT, cust_pwd TEXT)",
                "INSERT INTO tbl_panels VALUES ('" + SIM_A + "', 1111, 'Warehouse', 0, 2, 1, '7')",
                "INSERT INTO tbl_panels VALUES ('" + SIM_B + "', 2222, 'Office', 1, 0, 0, '9')",
                "INSERT INTO tbl_devices VALUES ('" + SIM_A + "', 1, '21', 'Gate', 0)",
                "INSERT INTO tbl_devices VALUES ('" + SIM_A + "', 2, '22', 'Lights', 1)",
                "INSERT INTO tbl_zones VALUES ('" + SIM_A + "', 1, '3', 'Back door')",
                "INSERT INTO tbl_fires VALUES ('" + SIM_A + "', 1, 0)",
                "INSERT INTO tbl_intrusions VALUES ('" + SIM_A + "', 1, 0)",
                "INSERT INTO tbl_customers VALUES (1, 'alice', 'pw1')"})
            db.execSQL(sql);
        db.close();
    }

    static String query(String sql) {
        // Opened read-only and closed each time. Only the first column of the first row comes
        // back, or null when there are no rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (android.database.Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The activities on screen, the top one resumed, as the system keeps them. */
    static final java.util.ArrayDeque<ActivityController<? extends Activity>> screens = new java.util.ArrayDeque<>();

    /** Builds the activity that the app asked to start last, as the system would, and lets it lay out. */
    static <T extends Activity> T open(Class<T> cls) {
        idle();
        // getNextStartedActivity consumes the intent, so each started activity can be opened only
        // once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return show(Robolectric.buildActivity(cls, next));
    }

    /** Puts an activity on top: the one below is paused, or destroyed if it finished. */
    static <T extends Activity> T show(ActivityController<T> controller) {
        ActivityController<? extends Activity> below = screens.peek();
        // An activity that finished is destroyed when the next one is shown; otherwise it is only
        // paused and stopped.
        if (below != null && below.get().isFinishing())
            screens.pop().pause().stop().destroy();
        else if (below != null)
            below.pause().stop();
        // setup runs create, start and resume; the idle then lets the 5 ms layout polls and posted
        // resume events run.
        screens.push(controller.setup());
        idle();
        return controller.get();
    }

    /** The user goes back: the top activity closes and the one below resumes. */
    static void back() {
        // finish comes before pause, so activity_pause sees UserClosed true and the instance is
        // not kept as previousOne.
        screens.peek().get().finish();
        screens.pop().pause().stop().destroy();
        screens.peek().restart().resume();
        idle();
    }

    /** The launcher activity, then the panel list it opens. */
    static panellistact startApp() {
        show(Robolectric.buildActivity(main.class));
        return open(panellistact.class);
    }

    static View item(int index) throws Exception {
        return panellistact.mostCurrent._clv1._getpanel(index).getObject();
    }

    static View inTabs(View item, int id) {
        return item.findViewById(R.id.tabhosttoggle).findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** "number: text" of the last SMS the SMS manager was asked to send, or null. */
    static String lastSms() {
        ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return p == null ? null : p.getDestinationAddress() + ": " + p.getText();
    }

    static String lastDialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /** Answers the next modal input dialog as the user would: types the code and presses OK, or presses Cancel (null);
     *  does nothing if no input dialog is open by then. */
    static void answerNextDialog(final String code) {
        // Posted so that it runs while the modal dialog's own loop is waiting for input, not
        // before the dialog opens.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (!d.isShowing() || d.findViewById(android.R.id.edit) == null)
                return;
            if (code == null) {
                // Cancel is pressed through the neutral button of these dialogs.
                d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            } else {
                ((EditText) d.findViewById(android.R.id.edit)).setText(code);
                d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        });
    }

    /** Delivers an SMS the way the phone does: an SMS_RECEIVED broadcast of GSM PDUs, one per 70-character part. */
    static void deliverSms(String from, String body) {
        java.util.List<Object> pdus = new java.util.ArrayList<>();
        // 70 UTF-16 units make at most 140 bytes, so each part's length fits the one length byte
        // below. An empty body yields no PDU at all.
        for (int i = 0; i < body.length(); i += 70)
            pdus.add(pdu(from, body.substring(i, Math.min(body.length(), i + 70))));
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", pdus.toArray()).putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        idle();
    }

    /** An SMS-DELIVER PDU: no SMSC, sender address, UCS-2 text. */
    static byte[] pdu(String from, String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        String digits = from.replace("+", "");
        out.write(0);
        out.write(4);
        // The address length counts digits, not bytes: "9876543210" gives 10.
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);
        // Digits are packed in swapped pairs, with F padding an odd count. "9876543210" becomes
        // 0x89 0x67 0x45 0x23 0x01, and "12345" becomes 0x21 0x43 0xF5.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2)
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        out.write(0);
        out.write(8);
        for (int b : new int[]{0x62, 0x21, 0x01, 0x21, 0, 0, 0})
            out.write(b);
        byte[] ud = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
        out.write(ud.length);
        out.write(ud, 0, ud.length);
        return out.toByteArray();
    }

    /** Opens the panel list's overflow menu and picks an item, as the user does; returns the item's title. */
    static String clickMenu(int itemId) {
        panellistact.mostCurrent.findViewById(R.id.imageoverflow).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        android.view.MenuItem item = menu.getMenu().findItem(itemId);
        // The listener is called directly with the found item, rather than by clicking a view
        // inside the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        return item.getTitle().toString();
    }

    private AppHarness() {
    }
}
