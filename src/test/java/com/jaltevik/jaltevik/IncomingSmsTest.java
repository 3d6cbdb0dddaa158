/*
 * Feeds panel SMS into the app in two ways and checks the alert screen, notifications, panel rows
 * and list that result. Messages arrive either as delivered messages through deliverSms, or as
 * inbox rows that the Scan Old SMS menu entry reads through the Inbox provider. Alarm messages are
 * matched to a panel by sender number and to a zone by the zone number in their text. Status
 * messages update the panel's status and ac columns. A sender or a zone number the database does
 * not hold produces no screen and no notification.
 */
package com.jaltevik.jaltevik;

import static com.jaltevik.jaltevik.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SMS from the panels: delivered as the phone delivers them, or read from the inbox by Scan Old SMS. */
@RunWith(RobolectricTestRunner.class)
public class IncomingSmsTest {
    /**
     * An intrusion alarm as a panel sends it: a header line, then zone number, date and time; zone
     * 3 resolves to the seeded Back door zone of SIM_A.
     */
    static final String INTRUSION = "Intrusion Alarm MSG from Jaltevik Security System\nZone No - 3\nDate: 10/12/26\nTime: 22:15";

    @Before
    public void setUp() throws Exception {
        newProcess();
        seed();
    }

    static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    static TextView alertLabel(alertact alert, int id) {
        return alert.findViewById(android.R.id.content).findViewById(id);
    }

    @Test
    public void alarmSmsOpensARedAlertAndNotifies() {
        // A sender with a +91 prefix still resolves to SIM_A's panel.
        deliverSms("+91" + SIM_A, INTRUSION);
        alertact alert = open(alertact.class);
        assertEquals("Intrusion Alarm Alert From \nWarehouse", alertLabel(alert, R.id.labeltitle).getText().toString());
        // The body shown drops the header line and gains the zone name looked up for zone 3.
        assertEquals("Zone No - 3\nDate: 10/12/26\nTime: 22:15\nZone Name: Back door", alertLabel(alert, R.id.labelmsg).getText().toString());
        assertEquals(0xFFFF0000, alertLabel(alert, R.id.labeltitle).getCurrentTextColor());
        Notification n = notifications().get(0);
        assertEquals("Intrusion Alarm MSG from Jaltevik Security System", n.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens main, not the alert screen.
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        alert.findViewById(R.id.buttonclose).performClick();
        assertTrue(alert.isFinishing());
    }

    @Test
    public void statusSmsUpdatesThePanelAndOpensTheList() throws Exception {
        // Night Arm stores status 1 and AC ON stores ac 1, which the list renders as NIGHT ARM and
        // MAINS ON.
        deliverSms(SIM_B, "Status MSG from Jaltevik Security System\nNight Arm\nAC ON");
        assertEquals("1|1", query("SELECT status || '|' || ac FROM tbl_panels WHERE pnl_sim_number = '" + SIM_B + "'"));
        open(panellistact.class);
        assertEquals("NIGHT ARM", text(item(1), R.id.labelstatus));
        assertEquals("MAINS ON", text(item(1), R.id.labelmain));
        // A status message still posts one notification, but it leads to the list rather than to
        // an alert.
        assertEquals(1, notifications().size());
    }

    @Test
    public void otherTextFromAPanelIsShownAsIs() {
        deliverSms(SIM_A, "Battery test OK");
        alertact alert = open(alertact.class);
        assertEquals("Battery test OK", alertLabel(alert, R.id.labelmsg).getText().toString());
        // Unrecognised text is shown as is, in opaque black rather than the alarm colour.
        assertEquals(0xFF000000, alertLabel(alert, R.id.labelmsg).getCurrentTextColor());
    }

    /** The phone's SMS store at content://sms; type 1 received, 2 sent. */
    public static class Inbox extends ContentProvider {
        /**
         * Each row must line up with the columns the app requests, with the date in ms fourth,
         * because query compares row[3].
         */
        static Object[][] rows;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The selection string is ignored; only its first argument, a lower date bound in ms,
            // filters rows. Sent rows therefore pass through, and skipping them is left to the
            // app.
            MatrixCursor c = new MatrixCursor(columns);
            for (Object[] row : rows)
                if ((Long) row[3] >= Long.parseLong(args[0]))
                    c.addRow(row);
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void scanOldSmsReadsTheLastTwoDaysOfTheInbox() throws Exception {
        long now = System.currentTimeMillis();
        // The first row is a received alarm an hour old, the second a sent status a minute old,
        // and the third a received status three days old (3 * 86400000 ms, outside the two-day
        // window). Only the first row is both received and recent.
        Inbox.rows = new Object[][]{
                {SIM_A, INTRUSION, 1, now - 3600_000L},
                {SIM_B, "Status MSG from Jaltevik Security System\nFull Arm", 2, now - 60_000L},
                {SIM_B, "Status MSG from Jaltevik Security System\nFull Arm", 1, now - 3 * 86400_000L}};
        Robolectric.setupContentProvider(Inbox.class, "sms");
        startApp();
        clickMenu(4);
        alertact alert = open(alertact.class);
        assertEquals("Intrusion Alarm Alert From \nWarehouse", alertLabel(alert, R.id.labeltitle).getText().toString());
        assertEquals("outgoing and older messages are skipped", "0", query("SELECT status FROM tbl_panels WHERE pnl_sim_number = '" + SIM_B + "'"));
    }

    @Test
    public void scanOldSmsTakesPanicAndNightArmAsIncomingSmsDoes() throws Exception {
        long now = System.currentTimeMillis();
        Inbox.rows = new Object[][]{
                {SIM_B, "Status MSG from Jaltevik Security System\nNight Arm\nAC ON", 1, now - 3600_000L},
                {SIM_A, INTRUSION.replace("Intrusion", "Panic"), 1, now - 60_000L}};
        Robolectric.setupContentProvider(Inbox.class, "sms");
        startApp();
        clickMenu(4);
        alertact alert = open(alertact.class);
        assertEquals("Panic Alarm Alert From \nWarehouse", alertLabel(alert, R.id.labeltitle).getText().toString());
        assertEquals("1|1", query("SELECT status || '|' || ac FROM tbl_panels WHERE pnl_sim_number = '" + SIM_B + "'"));
    }

    @Test
    public void debugModeShowsTheCommandInsteadOfSendingIt() throws Exception {
        // debug_mode is read at send time: flipping it later without a restart changes what the
        // next click does.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("debug_mode", true).commit();
        startApp();
        item(0).findViewById(R.id.buttonarm).performClick();
        assertEquals("1111 FULL ARM END", lastDialogMessage());
        assertNull(lastSms());
        // Nothing is logged in debug mode, so query returns null for the empty table.
        assertNull(query("SELECT cmd FROM tbl_logs"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("debug_mode", false).commit();
        item(0).findViewById(R.id.buttonarm).performClick();
        assertEquals(SIM_A + ": 1111 FULL ARM END", lastSms());
        // Each log row keeps a timestamp in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(query("SELECT datetime FROM tbl_logs").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void smsFromAnUnknownSenderOrForAnUnknownZoneDoesNothing() {
        // An unknown number and a zone number with no zone row must each leave no started activity
        // and no notification.
        deliverSms("5550001111", INTRUSION);
        deliverSms(SIM_A, INTRUSION.replace("Zone No - 3", "Zone No - 99"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, notifications().size());
    }
}
