// Stand-in for the AppCompat library's AppCompatBase: the material elevation of a view.
package de.amberhome.objects.appcompat;

import android.view.View;

public class AppCompatBase {
    public void SetElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
