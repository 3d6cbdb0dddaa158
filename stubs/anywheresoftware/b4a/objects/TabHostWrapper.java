// Stand-in for B4A's TabHostWrapper: tabs whose pages are panels loaded from a layout.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Raises no TabChanged event when the tab changes, unlike B4A.
 */
public class TabHostWrapper extends ViewWrapper<TabHost> {
    /** Adds a tab whose page is a new panel with the layout loaded into it at once. */
    public void AddTab(BA ba, String title, String layoutFile) throws Exception {
        TabHost host = getObject();
        if (host.getChildCount() == 0) {
            LinearLayout column = new LinearLayout(host.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            TabWidget tabs = new TabWidget(host.getContext());
            tabs.setId(android.R.id.tabs);
            FrameLayout content = new FrameLayout(host.getContext());
            content.setId(android.R.id.tabcontent);
            column.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            host.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            host.setup();
        }
        PanelWrapper page = new PanelWrapper();
        page.setObject(new BALayout(host.getContext()));
        page.getObject().setId(android.view.View.generateViewId());
        ((FrameLayout) host.findViewById(android.R.id.tabcontent)).addView(page.getObject(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.LoadLayout(layoutFile, ba);
        host.addTab(host.newTabSpec(title).setIndicator(title).setContent(page.getObject().getId()));
    }
}
