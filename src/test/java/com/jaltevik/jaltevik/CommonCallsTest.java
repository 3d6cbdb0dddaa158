/*
 * Calls common's public data and view helpers directly, after a normal start on freshly seeded
 * data. It checks which rows each query returns for a given SIM number or id, and that the update
 * and delete helpers change the expected columns. It also checks that the login checks follow the
 * stored credentials, and that the view helpers leave the expected animation and gradient
 * settings. setUp reseeds before every test, so the writes in the first test are not seen by the
 * second.
 */
package com.jaltevik.jaltevik;

import static com.jaltevik.jaltevik.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

/** common's public calls that no module of this source calls yet, on the app's local.db. */
@RunWith(RobolectricTestRunner.class)
public class CommonCallsTest {
    @Before
    public void setUp() throws Exception {
        newProcess();
        seed();
        // The app is started first so the helpers run as they would inside a running app.
        startApp();
    }

    @Test
    public void dataCallsReadAndChangeTheRightRows() throws Exception {
        // The seed gives SIM_A two devices and SIM_B none, so the counts 2 and 0 show that the
        // query filters by SIM number.
        assertEquals(2, common._getalldevices(null, SIM_A).getRowCount());
        assertEquals(0, common._getalldevices(null, SIM_B).getRowCount());
        assertEquals(1, common._getallzones(null, SIM_A).getRowCount());
        anywheresoftware.b4a.sql.SQL.CursorWrapper zone = common._getzonebyid(null, 1, SIM_A);
        // The cursor has to be moved onto its first row before a column can be read.
        zone.setPosition(0);
        assertEquals("Back door", zone.GetString("zone_name"));
        // Zone id 2 has no row for SIM_A, so a missing id yields an empty cursor rather than an
        // error.
        assertEquals(0, common._getzonebyid(null, 2, SIM_A).getRowCount());
        assertEquals(1, common._getfirebyid(null, 1, SIM_A).getRowCount());
        assertEquals(0, common._getintrusionbyid(null, 1, SIM_B).getRowCount());
        assertEquals(1, common._getintrusiondetails(null).getRowCount());
        anywheresoftware.b4a.sql.SQL.CursorWrapper customer = common._getcustomerdata(null, 1);
        customer.setPosition(0);
        assertEquals("alice", customer.GetString("cust_user_name"));
        assertEquals(0, common._getcustomerdata(null, 2).getRowCount());

        common._updatefirestatus(null, 1, 1, SIM_A);
        common._updateintrusionstatus(null, 1, 1, SIM_A);
        common._updatepanelcode(null, "4444", SIM_A);
        // The three tables are joined with no condition between them, so one result combines fire
        // status, intrusion status and panel code, giving 1|1|4444 after the three updates.
        assertEquals("1|1|4444", query("SELECT fire_status || '|' || intr_status || '|' || panel_number FROM tbl_fires, tbl_intrusions, tbl_panels WHERE pnl_sim_number = '" + SIM_A + "'"));
        common._delete_fire(null, SIM_A);
        common._delete_intr(null, SIM_A);
        // Both delete helpers take only the SIM number; the summed count of 0 shows that every
        // fire and intrusion row of the seed is gone.
        assertEquals("0", query("SELECT (SELECT count(*) FROM tbl_fires) + (SELECT count(*) FROM tbl_intrusions)"));

        assertTrue(common._validate_login(null, "alice", "pw1"));
        assertFalse(common._validate_login(null, "alice", "pw2"));
        // A successful _validate_login does not by itself log the user in. _isloggedin turns true
        // only once a valid user_name and user_pwd pair is stored in main._manager.
        assertFalse(common._isloggedin(null));
        main._manager.SetString("user_name", "alice");
        main._manager.SetString("user_pwd", "pw1");
        assertTrue(common._isloggedin(null));
    }

    @Test
    public void viewHelpersAnimateAndShadeViews() throws Exception {
        ImageViewWrapper image = new ImageViewWrapper();
        image.setObject(new ImageView(RuntimeEnvironment.getApplication()));
        common._animateimage(null, image);
        ScaleAnimation animation = (ScaleAnimation) image.getObject().getAnimation();
        // _animateimage attaches a scale animation that runs for 1500 ms and keeps its end state.
        assertEquals(1500, animation.getDuration());
        assertTrue(animation.getFillAfter());

        GradientDrawable gradient = new GradientDrawable();
        // The drawable starts as a linear top-to-bottom gradient, so finding a radial type
        // afterwards shows that the helper changed it.
        gradient.setObject(new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFF0000, 0xFF0000FF}));
        common._setradialgradient(null, gradient, 12.5f);
        assertEquals(android.graphics.drawable.GradientDrawable.RADIAL_GRADIENT, gradient.getObject().getGradientType());
        // A delta of 0 requires the radius to be passed through exactly.
        assertEquals(12.5f, gradient.getObject().getGradientRadius(), 0);
    }
}
