/*
 * Starts the app on seeded data and checks the lines the panel list shows: for each panel, its arm
 * state, its mains state and its devices. Building that list must send no SMS and open no dialog.
 */
package com.jaltevik.jaltevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        AppHarness.newProcess();
        AppHarness.seed();
    }

    @Test
    public void mainOpensThePanelListShowingEachPanelAndItsDevices() throws Exception {
        panellistact list = AppHarness.startApp();
        assertEquals(Arrays.asList(
                "Warehouse | armed | MAINS ON | device 1: Gate | device 2: Lights",
                "Office | disarmed | MAINS OFF"), StartApp.describe(list));
        assertNull("building the list sends nothing", AppHarness.lastSms());
        assertNull("and opens no dialog", AppHarness.lastDialogMessage());
    }
}
