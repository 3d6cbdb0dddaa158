// Stand-in for B4A's ViewWrapper: the members common to every view, placed on its BALayout parent.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Has no Initialize and raises no Click or LongClick events, unlike B4A's views.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    AbsoluteLayout.LayoutParams placement() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (!(lp instanceof AbsoluteLayout.LayoutParams)) {
            lp = lp == null ? new AbsoluteLayout.LayoutParams(0, 0, 0, 0)
                    : new AbsoluteLayout.LayoutParams(lp.width, lp.height, getObject().getLeft(), getObject().getTop());
            getObject().setLayoutParams(lp);
        }
        return (AbsoluteLayout.LayoutParams) lp;
    }

    void place() {
        getObject().requestLayout();
    }

    public int getLeft() {
        return placement().x;
    }

    public void setLeft(int left) {
        placement().x = left;
        place();
    }

    public int getTop() {
        return placement().y;
    }

    public void setTop(int top) {
        placement().y = top;
        place();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null ? getObject().getWidth() : lp.width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            lp = placement();
        lp.width = width;
        place();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null ? getObject().getHeight() : lp.height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            lp = placement();
        lp.height = height;
        place();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }
}
