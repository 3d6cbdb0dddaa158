// Stand-in for B4A's TypefaceWrapper.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Holds only a Typeface, without B4A's typeface members such as LoadFromAssets.
 */
public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
}
