// Stand-in for B4A's ScrollViewWrapper: a vertical ScrollView whose single child is its inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /**
     * Raises no ScrollChanged event, unlike B4A.
     */
    public void Initialize(BA ba, int height) {
        setObject(new ScrollView(ba.context));
        getPanel().setHeight(height);
    }

    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0)
            sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) sv.getChildAt(0));
        return panel;
    }
}
