// Stand-in for B4A's LayoutBuilder: loads a layout (here res/layout/<name>.xml) into a panel, binds
// the module's view fields and event subs to its views and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        // Inflates an Android XML layout resource with the file's name, minus any .bal ending; B4A
        // reads the .bal layout file from the assets instead.
        name = name.toLowerCase(BA.cul).replace(".bal", "");
        Context context = parent.getContext();
        Resources res = context.getResources();
        int first = parent.getChildCount();
        LayoutInflater.from(context).inflate(res.getIdentifier(name, "layout", context.getPackageName()), parent, true);
        int width = size(parent, ba, true), height = size(parent, ba, false);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (int i = first; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && width > 0)
                lp.width = width;
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && height > 0)
                lp.height = height;
            bind(v, ba, views);
        }
        try {
            Class.forName(context.getPackageName() + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, BALayout.getDeviceScale());
        } catch (ClassNotFoundException e) {
            // this layout has no designer script
        }
    }

    /** The size that the designer script sees: the panel's own, or the activity's while the panel has none. */
    static int size(ViewGroup parent, BA ba, boolean width) {
        int s = width ? parent.getWidth() : parent.getHeight();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        if (s == 0 && lp != null)
            s = width ? lp.width : lp.height;
        if (s <= 0 && ba.vg != null && ba.vg != parent)
            s = width ? ba.vg.getWidth() : ba.vg.getHeight();
        return Math.max(s, 0);
    }

    @SuppressWarnings("unchecked")
    static void bind(final View v, final BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getId() != View.NO_ID && v.getResources().getResourcePackageName(v.getId()).equals(v.getContext().getPackageName())) {
            final String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            ConcreteViewWrapper wrapper = new ConcreteViewWrapper();
            wrapper.setObject(v);
            views.put(name, new ViewWrapperAndAnchor(wrapper));
            // Fields are set only on an activity in this stub; B4A also fills a class module's
            // matching global variables when the class loads a layout.
            if (ba.activity != null) {
                try {
                    Field field = ba.activity.getClass().getField("_" + name);
                    Object fieldWrapper = field.getType().getDeclaredConstructor().newInstance();
                    ((AbsObjectWrapper<Object>) fieldWrapper).setObject(v);
                    field.set(ba.activity, fieldWrapper);
                } catch (NoSuchFieldException e) {
                    // the module does not keep this view
                }
            }
            // Only Click and CheckedChange are wired here, named after the view's id; B4A binds
            // every event the view's type raises, under the event name set in the designer.
            if (ba.subExists(name + "_click")) {
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ba.raiseEvent(view, name + "_click");
                    }
                });
            }
            if (v instanceof CompoundButton && ba.subExists(name + "_checkedchange")) {
                ((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        ba.raiseEvent2(button, false, name + "_checkedchange", false, checked);
                    }
                });
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                bind(((ViewGroup) v).getChildAt(i), ba, views);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = metrics();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }

    public static boolean isPortrait() {
        return metrics().heightPixels >= metrics().widthPixels;
    }

    /** Scales every view by 1 + rate * ((screen width + height) / (320 + 480 dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = metrics();
        double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (800d * dm.density) - 1);
        // Only position and size are scaled in this stub; B4A's AutoScaleAll also scales the text
        // size of views that show text.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewGroup.LayoutParams lp = v.vw.getObject().getLayoutParams();
            if (lp instanceof AbsoluteLayout.LayoutParams) {
                ((AbsoluteLayout.LayoutParams) lp).x *= scale;
                ((AbsoluteLayout.LayoutParams) lp).y *= scale;
            }
            if (lp.width > 0)
                lp.width *= scale;
            if (lp.height > 0)
                lp.height *= scale;
            v.vw.getObject().setLayoutParams(lp);
        }
    }
}
