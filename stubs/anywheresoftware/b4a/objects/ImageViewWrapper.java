// Stand-in for B4A's ImageViewWrapper (an ImageView).
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
