// Stand-in for B4A's PreferenceActivity library PreferenceScreenWrapper: a settings screen of
// check boxes, shown by the preferenceactivity activity.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class PreferenceScreenWrapper {
    static PreferenceScreenWrapper shown;
    String title;
    final ArrayList<Object[]> checkBoxes = new ArrayList<Object[]>();

    public void Initialize(String title, String summary) {
        this.title = title;
        checkBoxes.clear();
    }

    public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
        checkBoxes.add(new Object[]{key, title, summary, defaultValue});
    }

    public Intent CreateIntent() {
        shown = this;
        return new Intent(BA.applicationContext, preferenceactivity.class);
    }
}
