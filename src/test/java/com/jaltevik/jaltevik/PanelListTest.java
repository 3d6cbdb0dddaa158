/*
 * Clicks each command on the panel list's items as a user would. It then checks the SMS text,
 * toast, log rows and toggle state for that item's own panel: SIM_A with code 1111 on item 0,
 * SIM_B with code 2222 on item 1. Commands go out as panel code, command words and END. The main
 * toggle asks for the panel code before it disarms, and every refusal must send and log nothing.
 * The log count taken before an action is compared after it to show whether anything went out.
 */
package com.jaltevik.jaltevik;

import static com.jaltevik.jaltevik.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each command on a list item, clicked as a user would, goes to that item's own panel. */
@RunWith(RobolectricTestRunner.class)
public class PanelListTest {
    @Before
    public void setUp() throws Exception {
        newProcess();
        seed();
        startApp();
    }

    static void click(View item, int id) {
        item.findViewById(id).performClick();
    }

    static String logCount() {
        // Each sent command adds one tbl_logs row, so an unchanged count means nothing was sent.
        return query("SELECT count(*) FROM tbl_logs");
    }

    @Test
    public void armAndDisarmSendToTheirOwnPanel() throws Exception {
        click(item(0), R.id.buttonarm);
        assertEquals(SIM_A + ": 1111 FULL ARM END", lastSms());
        // Each send also shows a toast naming the SIM and the command.
        assertEquals("Sent SMS Text to " + SIM_A + ", CMD: 1111 FULL ARM END", ShadowToast.getTextOfLatestToast());
        assertEquals("1111 FULL ARM END", query("SELECT cmd FROM tbl_logs"));
        click(item(1), R.id.buttondisarm);
        assertEquals(SIM_B + ": 2222 DISARM END", lastSms());
    }

    @Test
    public void mainToggleDisarmsWithThePanelCodeAndArmsWhenTurnedOff() throws Exception {
        // The toggle of an armed panel asks for the panel code, so the answer is queued before the
        // click opens the prompt.
        answerNextDialog("1111");
        click(item(0), R.id.togglebuttonmain);
        assertEquals(SIM_A + ": 1111 DISARM END", lastSms());
        // Item 1 is disarmed, so its toggle arms at once with no prompt.
        click(item(1), R.id.togglebuttonmain);
        assertEquals(SIM_B + ": 2222 FULL ARM END", lastSms());
    }

    /** Turns item 0's toggle on and answers its prompt; a second prompt, should one open, is cancelled. */
    static void turnOnFirstItem(String answer) throws Exception {
        answerNextDialog(answer);
        new Handler(Looper.getMainLooper()).post(() -> answerNextDialog(null)); // runs once the answer is taken
        click(item(0), R.id.togglebuttonmain);
        // Running the queued main-looper tasks lets the posted cancel and any further prompt
        // finish before the assertions.
        idle();
    }

    @Test
    public void adminCodeRefusalsSendNothing() throws Exception {
        click(item(1), R.id.togglebuttonmain); // the user arms the last item: its toggle goes off
        CompoundButton last = item(1).findViewById(R.id.togglebuttonmain);
        CompoundButton first = item(0).findViewById(R.id.togglebuttonmain);
        // Arming item 1 first leaves both toggles off, so every check below can show that no
        // refusal turned either of them on.
        String sent = logCount();
        // A null answer cancels the prompt.
        turnOnFirstItem(null);
        assertEquals("Command Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, logCount());
        assertFalse("a refused disarm leaves the panel shown armed", first.isChecked());
        assertFalse(last.isChecked());

        // Blank input counts as invalid input, not as a wrong code.
        turnOnFirstItem("  ");
        assertEquals("Invalid Input", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, logCount());
        assertFalse(first.isChecked());
        assertFalse(last.isChecked());

        // 2222 is item 1's code, so on item 0 it is refused: each toggle checks its own panel's
        // code.
        turnOnFirstItem("2222");
        assertEquals("Invalid panel code", lastDialogMessage());
        assertEquals(sent, logCount());
        assertFalse(first.isChecked());
        assertFalse(last.isChecked());
    }

    @Test
    public void moreTabCommandsSendToTheirPanel() throws Exception {
        inTabs(item(0), R.id.command_alm_reset).performClick();
        assertEquals(SIM_A + ": 1111 ALARM RESET END", lastSms());
        inTabs(item(0), R.id.command_rtv_zn).performClick();
        assertEquals(SIM_A + ": 1111 RETRIEVE ZONES END", lastSms());
        inTabs(item(0), R.id.command_snd_of).performClick();
        assertEquals(SIM_A + ": 1111 SOUNDER OFF END", lastSms());
        inTabs(item(1), R.id.command_alm_reset).performClick();
        assertEquals(SIM_B + ": 2222 ALARM RESET END", lastSms());
        assertEquals(View.GONE, inTabs(item(1), R.id.command_rtv_zn).getVisibility());
        assertEquals(View.GONE, inTabs(item(1), R.id.command_snd_of).getVisibility());
    }

    @Test
    public void panicSendsThePanelsPanicIdOrTheDevicesNumber() throws Exception {
        // labelpanic sends the panel's panic id 7, while panic1 and panic2 send the device numbers
        // 21 and 22.
        click(item(0), R.id.labelpanic);
        assertEquals(SIM_A + ": 1111 PANIC 7 END", lastSms());
        click(item(0), R.id.panic1);
        assertEquals(SIM_A + ": 1111 PANIC 21 END", lastSms());
        click(item(0), R.id.panic2);
        assertEquals(SIM_A + ": 1111 PANIC 22 END", lastSms());
    }

    @Test
    public void panicSlotWithoutADeviceSaysSo() throws Exception {
        // Item 1 has no devices, yet its panic slot stays enabled and reports the missing device
        // in a dialog instead of sending.
        View panic = item(1).findViewById(R.id.panic1);
        assertTrue(panic.isEnabled());
        String sent = logCount();
        panic.performClick();
        assertEquals("No Device details found", lastDialogMessage());
        assertEquals(sent, logCount());
    }

    @Test
    public void eachDeviceSwitchActsOnItsOwnDevice() throws Exception {
        inTabs(item(0), R.id.dvtogglebutton1).performClick();
        assertEquals(SIM_A + ": 1111 SWITCH 21 ON END", lastSms());
        assertEquals("1", query("SELECT status FROM tbl_devices WHERE device_order = 1"));
        inTabs(item(0), R.id.dvtogglebutton1).performClick(); // and back off
        assertEquals(SIM_A + ": 1111 SWITCH 21 OF END", lastSms());
        assertEquals("0", query("SELECT status FROM tbl_devices WHERE device_order = 1"));
        // Lights starts on, so the first click on toggle 2 sends OF and stores 0.
        inTabs(item(0), R.id.dvtogglebutton2).performClick();
        assertEquals(SIM_A + ": 1111 SWITCH 22 OF END", lastSms());
        assertEquals("0", query("SELECT status FROM tbl_devices WHERE device_order = 2"));
        assertFalse(inTabs(item(0), R.id.dvtogglebutton3).isEnabled());
    }
}
