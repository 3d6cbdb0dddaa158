// Stand-in for the RSPopupMenu library: android.widget.PopupMenu raising <event>_MenuItemClick(itemId).
package com.rootsoft.rspopupmenu;

import android.view.MenuItem;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class RSPopupMenu {
    PopupMenu menu;

    public void Initialize(final BA ba, final String eventName, ConcreteViewWrapper anchor) {
        menu = new PopupMenu(ba.context, anchor.getObject());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                Object handled = ba.raiseEvent(menu, eventName.toLowerCase(BA.cul) + "_menuitemclick", item.getItemId());
                return Boolean.TRUE.equals(handled);
            }
        });
    }

    public void AddMenuItem(int itemId, int order, String title) {
        menu.getMenu().add(0, itemId, order, title);
    }

    public void Show() {
        menu.show();
    }
}
