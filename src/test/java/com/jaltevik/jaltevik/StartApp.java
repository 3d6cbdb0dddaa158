/*
 * Runs the app under Robolectric and prints one line per entry of its panel list, then the latest
 * toast if one was shown. The database copy sits between newProcess and startApp, so the copied
 * file is in place when the app starts. describe reads each item through AppHarness helpers: its
 * name, main toggle, status and mains labels, and the enabled device labels in its tabs.
 */
package com.jaltevik.jaltevik;

import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the app in Robolectric on the local.db named by -Dlocal.db (an empty one if none) and prints the panel list. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHarness.newProcess();
        String db = System.getProperty("local.db", "");
        if (!db.isEmpty())
            Files.copy(new File(db).toPath(), AppHarness.dbFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        panellistact list = AppHarness.startApp();
        System.out.println("Alarm Monitor, panel list:");
        for (String line : describe(list))
            System.out.println("  " + line);
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("  (" + ShadowToast.getTextOfLatestToast() + ")");
    }

    /** One line per list item: site name, arm state, mains label and device slots. */
    static List<String> describe(panellistact list) throws Exception {
        List<String> lines = new ArrayList<>();
        // Items are counted as the views on the inner panel of the list's _sv scroll view.
        for (int i = 0; i < list._clv1._sv.getPanel().getNumberOfViews(); i++) {
            View item = AppHarness.item(i);
            StringBuilder line = new StringBuilder(AppHarness.text(item, R.id.pnl_name));
            // A checked main toggle is printed as disarmed and an unchecked one as armed.
            line.append(" | ").append(((android.widget.ToggleButton) item.findViewById(R.id.togglebuttonmain)).isChecked() ? "disarmed" : "armed");
            String status = AppHarness.text(item, R.id.labelstatus);
            if (!status.isEmpty())
                line.append(" ").append(status);
            line.append(" | ").append(AppHarness.text(item, R.id.labelmain));
            // Slots 1 to 12 are found through the R.id fields dvlabel1 to dvlabel12 by reflection,
            // and getField throws NoSuchFieldException for a name that R.id lacks.
            for (int d = 1; d <= 12; d++) {
                View label = AppHarness.inTabs(item, R.id.class.getField("dvlabel" + d).getInt(null));
                // Only labels that are found in the tabs and enabled are printed, so an enabled
                // slot 3 whose text is Door adds " | device 3: Door".
                if (label != null && label.isEnabled())
                    line.append(" | device ").append(d).append(": ").append(((android.widget.TextView) label).getText());
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
