/*
 * Drives the panel editor, the other-commands screen and the list's overflow menu as a user would.
 * It then checks the database rows, preferences, SMS text, dialogs and started intents that
 * result. openEditor starts the app and taps More on the first item, so the form arrives filled
 * with the first seeded panel. A save must finish the editor, while a refused save must leave it
 * open and the row unchanged.
 */
package com.jaltevik.jaltevik;

import static com.jaltevik.jaltevik.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.objects.preferenceactivity;

/** The panel editor, the other-commands screen and the overflow menu, opened from the panel list. */
@RunWith(RobolectricTestRunner.class)
public class EditorAndMenuTest {
    @Before
    public void setUp() throws Exception {
        newProcess();
        seed();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static EditText field(View root, int id) {
        return root.findViewById(id);
    }

    static View openEditor() throws Exception {
        startApp();
        // Item 0 holds the Warehouse panel on SIM_A, so the editor opens on that panel.
        inTabs(item(0), R.id.command_more).performClick();
        return open(addpanelact.class).findViewById(android.R.id.content);
    }

    @Test
    public void editorSavesThePanelAndTheListShowsIt() throws Exception {
        View form = openEditor();
        // The five fields hold site name, SIM number, panel code, panel type and panic id, joined
        // with | so that one comparison covers them all.
        assertEquals("Warehouse|" + SIM_A + "|1111|0|7", field(form, R.id.txtsitename).getText() + "|" + field(form, R.id.txtsimnumber).getText()
                + "|" + field(form, R.id.txtpanelnumber).getText() + "|" + field(form, R.id.txtpaneltype).getText() + "|" + field(form, R.id.txtpanicid).getText());
        field(form, R.id.txtsitename).setText("Depot");
        field(form, R.id.txtpanelnumber).setText("3333");
        form.findViewById(R.id.buttonsave).performClick();
        assertTrue(addpanelact.mostCurrent.isFinishing());
        // A fresh panel list is built so that the name it shows comes from the saved row.
        show(Robolectric.buildActivity(panellistact.class));
        assertEquals("Depot", text(item(0), R.id.pnl_name));
        // Sending alarm reset afterwards shows that the new code 3333 was saved along with the
        // name.
        inTabs(item(0), R.id.command_alm_reset).performClick();
        assertEquals(SIM_A + ": 3333 ALARM RESET END", lastSms());
    }

    @Test
    public void editorRefusesAnEmptyField() throws Exception {
        View form = openEditor();
        // A field holding only a space is refused like an empty one.
        field(form, R.id.txtpanicid).setText(" ");
        form.findViewById(R.id.buttonsave).performClick();
        assertEquals("Please fill in all the fields", lastDialogMessage());
        assertFalse(addpanelact.mostCurrent.isFinishing());
        // The panic id keeps its seeded value 7, showing that a refused save writes nothing.
        assertEquals("7", query("SELECT panic_id FROM tbl_panels WHERE pnl_sim_number = '" + SIM_A + "'"));
    }

    @Test
    public void addPanelScreenStoresANewPanelAndLeavesTheLastEditedOne() throws Exception {
        openEditor();
        back(); // the user leaves the editor of Warehouse unsaved
        // Built directly rather than from a list item, the editor has no panel to edit, so saving
        // adds a new row and the Warehouse row stays as it was.
        View form = show(Robolectric.buildActivity(addpanelact.class)).findViewById(android.R.id.content);
        field(form, R.id.txtsitename).setText("Cabin");
        field(form, R.id.txtsimnumber).setText("9000000001");
        field(form, R.id.txtpanelnumber).setText("4444");
        field(form, R.id.txtpaneltype).setText("1");
        field(form, R.id.txtpanicid).setText("5");
        form.findViewById(R.id.buttonsave).performClick();
        assertTrue(addpanelact.mostCurrent.isFinishing());
        assertEquals("Cabin|4444|1|5", query("SELECT site_name || '|' || panel_number || '|' || panel_type || '|' || panic_id FROM tbl_panels WHERE pnl_sim_number = '9000000001'"));
        assertEquals("Warehouse", query("SELECT site_name FROM tbl_panels WHERE pnl_sim_number = '" + SIM_A + "'"));
    }

    @Test
    public void otherCommandsScreenSendsToItsPanel() throws Exception {
        startApp();
        // label1 on an item opens the other-commands screen for that item's panel.
        item(0).findViewById(R.id.label1).performClick();
        othercmdact screen = open(othercmdact.class);
        screen.findViewById(R.id.command_rtv_zn).performClick();
        assertEquals(SIM_A + ": 1111 RETRIEVE ZONES END", lastSms());
        back();
        // Reopening from item 1 shows that the screen follows the newly chosen panel, not the one
        // from the first visit.
        item(1).findViewById(R.id.label1).performClick();
        screen = open(othercmdact.class);
        // Item 1 is a type one panel, so sounder off is hidden on this screen too.
        assertEquals(View.GONE, screen.findViewById(R.id.command_snd_of).getVisibility());
        screen.findViewById(R.id.command_alm_reset).performClick();
        assertEquals(SIM_B + ": 2222 ALARM RESET END", lastSms());
    }

    @Test
    public void settingsTurnOnDebugMode() throws Exception {
        startApp();
        // Menu entries are picked by index: 0 settings, 1 logout, 2 send log, 4 scan old SMS.
        clickMenu(0);
        preferenceactivity settings = open(preferenceactivity.class);
        ListView list = settings.getListView();
        // The first preference row is the debug mode switch, and clicking it stores debug_mode as
        // true.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(prefs().getBoolean("debug_mode", false));
        back();
        item(0).findViewById(R.id.buttonarm).performClick();
        // In debug mode, arming shows the command in a dialog instead of sending it, and that text
        // carries no SIM number.
        assertEquals("1111 FULL ARM END", lastDialogMessage());
    }

    @Test
    public void logoutClearsTheLoginAndStartsMain() throws Exception {
        // With credentials stored, the logout entry names the stored user.
        prefs().edit().putString("user_name", "alice").putString("user_pwd", "pw1").commit();
        panellistact list = startApp();
        assertEquals("Logout(alice)", clickMenu(1));
        // Both values must be empty strings rather than removed: two missing values would
        // concatenate to "nullnull" and fail.
        assertEquals("", prefs().getString("user_name", null) + prefs().getString("user_pwd", null));
        assertTrue(list.isFinishing());
        // Logout must finish the list and start main.
        open(main.class);
    }

    @Test
    public void sendLogMailsTheDatabase() throws Exception {
        startApp();
        clickMenu(2);
        // Send log starts a send intent with several attachments, and the database file is its
        // first stream.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("owner@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(dbFile().getPath(), files.get(0).getPath());
    }
}
