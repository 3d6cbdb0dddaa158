// Stand-in for B4A's PreferenceActivity library PreferenceManager: the app's default shared preferences.
package anywheresoftware.b4a.objects;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;

public class PreferenceManager {
    static SharedPreferences prefs() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
    }

    public String GetString(String key) {
        return prefs().getString(key, "");
    }

    public boolean GetBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void SetString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }
}
