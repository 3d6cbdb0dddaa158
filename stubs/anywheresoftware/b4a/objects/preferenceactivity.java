// Stand-in for B4A's PreferenceActivity library activity: shows the PreferenceScreenWrapper that
// CreateIntent was called on; its check boxes are stored in the default shared preferences.
package anywheresoftware.b4a.objects;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class preferenceactivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreenWrapper wrapper = PreferenceScreenWrapper.shown;
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setTitle(wrapper.title);
        for (Object[] box : wrapper.checkBoxes) {
            CheckBoxPreference pref = new CheckBoxPreference(this);
            pref.setKey((String) box[0]);
            pref.setTitle((String) box[1]);
            pref.setSummary((String) box[2]);
            pref.setDefaultValue(box[3]);
            screen.addPreference(pref);
        }
        setPreferenceScreen(screen);
    }
}
