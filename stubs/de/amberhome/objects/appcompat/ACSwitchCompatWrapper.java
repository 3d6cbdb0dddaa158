// Stand-in for the AppCompat library's SwitchCompat wrapper (here a framework Switch).
package de.amberhome.objects.appcompat;

import android.widget.Switch;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

public class ACSwitchCompatWrapper extends CompoundButtonWrapper<Switch> {
}
