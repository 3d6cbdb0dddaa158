// Stand-in for B4A's BALayout: the panel of absolutely placed views that every B4A screen and panel is.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends AbsoluteLayout {
    static float scale = 1f;

    public BALayout(Context context) {
        super(context);
    }

    public BALayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDeviceScale(float deviceScale) {
        scale = deviceScale;
        Common.Density = deviceScale;
    }

    public static float getDeviceScale() {
        return scale;
    }
}
