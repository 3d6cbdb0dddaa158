/*
 * Opens moreact from a list item's menu button and checks that the screen acts on that item's
 * panel. Its device tab mirrors the seeded devices, and its toggles and commands send SMS to that
 * panel's SIM. A type one panel has no device tab and fewer commands. The More command passes the
 * panel to the editor through changecodeact._codedata before addpanelact opens.
 */
package com.jaltevik.jaltevik;

import static com.jaltevik.jaltevik.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "More" on a list item opens moreact on that item's panel. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {
    @Before
    public void setUp() throws Exception {
        newProcess();
        seed();
        startApp();
    }

    static moreact openMore(int index) throws Exception {
        // dvmenu on an item is the way into moreact for that item's panel.
        item(index).findViewById(R.id.dvmenu).performClick();
        return open(moreact.class);
    }

    @Test
    public void devicesTabShowsThePanelsDevices() throws Exception {
        moreact more = openMore(0);
        assertEquals("Gate", text(more, R.id.dvlabel1));
        // Gate is seeded off and Lights on, so the first toggle starts unchecked and the second
        // checked.
        assertFalse(((ToggleButton) more.findViewById(R.id.dvtogglebutton1)).isChecked());
        assertEquals("Lights", text(more, R.id.dvlabel2));
        assertTrue(((ToggleButton) more.findViewById(R.id.dvtogglebutton2)).isChecked());
        // SIM_A has only two seeded devices, so slot 3's label, toggle and panic button are
        // disabled.
        for (int id : new int[]{R.id.dvlabel3, R.id.dvtogglebutton3, R.id.panic3})
            assertFalse(more.findViewById(id).isEnabled());
        assertNull("opening sends nothing", lastSms());
    }

    /**
     * Reads a label's text from the moreact content view through AppHarness.text.
     */
    static String text(moreact more, int id) {
        return AppHarness.text(more.findViewById(android.R.id.content), id);
    }

    @Test
    public void togglingADeviceTwiceSwitchesItOnThenOff() throws Exception {
        View toggle = openMore(0).findViewById(R.id.dvtogglebutton1);
        toggle.performClick();
        // Device 1 is addressed as 21 in the command; the second click sends OF, not OFF.
        assertEquals(SIM_A + ": 1111 SWITCH 21 ON END", lastSms());
        toggle.performClick();
        assertEquals(SIM_A + ": 1111 SWITCH 21 OF END", lastSms());
        // After two clicks the stored status is back at 0.
        assertEquals("0", query("SELECT status FROM tbl_devices WHERE device_order = 1"));
    }

    @Test
    public void moreTabCommandsSendToThePanel() throws Exception {
        moreact more = openMore(0);
        more.findViewById(R.id.command_alm_reset).performClick();
        assertEquals(SIM_A + ": 1111 ALARM RESET END", lastSms());
        more.findViewById(R.id.command_rtv_zn).performClick();
        assertEquals(SIM_A + ": 1111 RETRIEVE ZONES END", lastSms());
        more.findViewById(R.id.command_snd_of).performClick();
        assertEquals(SIM_A + ": 1111 SOUNDER OFF END", lastSms());
    }

    @Test
    public void typeOnePanelHasNoDevicesTabAndFewerCommands() throws Exception {
        moreact more = openMore(1);
        // A type one panel's screen has no device tab at all, so the label is absent rather than
        // hidden.
        assertNull(more.findViewById(R.id.dvlabel1));
        assertEquals(View.GONE, more.findViewById(R.id.command_rtv_zn).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.command_snd_of).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.imageoverflow).getVisibility());
        more.findViewById(R.id.command_alm_reset).performClick();
        assertEquals(SIM_B + ": 2222 ALARM RESET END", lastSms());
        more.findViewById(R.id.buttonback).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void moreHandsThePanelToTheEditor() throws Exception {
        openMore(0).findViewById(R.id.command_more).performClick();
        // The editor reads its panel from changecodeact._codedata, which must hold SIM_A's row
        // before addpanelact opens.
        assertEquals(SIM_A, changecodeact._codedata.GetString("pnl_sim_number"));
        addpanelact editor = open(addpanelact.class);
        assertEquals("Warehouse", AppHarness.text(editor.findViewById(android.R.id.content), R.id.txtsitename));
    }
}
