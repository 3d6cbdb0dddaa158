/*
 * Scales all views at rate 0.3, then gives uidtxt and pwdtxt the same horizontal placement, pinned
 * between fixed margins on both sides.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_content{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Left sits at 16*scale and width is width - 8*scale - 16*scale, so the right edge lands 8*scale
// short of the parent edge; with width 480 and scale 2 this gives left 32, width 432, right edge
// 464.
views.get("uidtxt").vw.setLeft((int)(Double.parseDouble(BA.NumberToString(16d * scale))));
views.get("uidtxt").vw.setWidth((int)((((double)(width * 1) - Double.parseDouble(BA.NumberToString(8d * scale)) - Double.parseDouble(BA.NumberToString(16d * scale))))));
views.get("pwdtxt").vw.setLeft((int)(Double.parseDouble(BA.NumberToString(16d * scale))));
views.get("pwdtxt").vw.setWidth((int)((((double)(width * 1) - Double.parseDouble(BA.NumberToString(8d * scale)) - Double.parseDouble(BA.NumberToString(16d * scale))))));
		
}
}
