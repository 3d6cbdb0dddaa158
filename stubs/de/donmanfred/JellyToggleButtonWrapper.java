// Stand-in for DonManfred's JellyToggleButton wrapper (here a framework ToggleButton); its states
// are named as the library names them.
package de.donmanfred;

import android.widget.ToggleButton;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class JellyToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
    public Object getStateLEFT_TO_RIGHT() {
        return "LEFT_TO_RIGHT";
    }
}
