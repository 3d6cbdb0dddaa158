/*
 * Scales all views at rate 0.3, then makes listpnl full width and places the other views relative
 * to its edges.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_li{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// listpnl gets its final width first because the right-aligned lefts below read that width.
views.get("listpnl").vw.setWidth((int)((width * 1)));
views.get("incname").vw.setTop((int)((views.get("listpnl").vw.getTop() + 35d * scale)));
// imageviewbar becomes a strip 8*scale wide running the full height of listpnl at its left edge.
views.get("imageviewbar").vw.setLeft((int)((views.get("listpnl").vw.getLeft())));
views.get("imageviewbar").vw.setHeight((int)((views.get("listpnl").vw.getHeight())));
views.get("imageviewbar").vw.setWidth((int)((8d * scale)));
// Right-aligns the label 15*scale in from the panel's right edge; with panel left 0, width 400,
// scale 2 and label width 100, left = 400 - 30 - 100 = 270.
views.get("datetimelabel").vw.setLeft((int)((views.get("listpnl").vw.getLeft() + views.get("listpnl").vw.getWidth() - 15d * scale - views.get("datetimelabel").vw.getWidth())));
views.get("datetimelabel").vw.setTop((int)((views.get("listpnl").vw.getTop() - 6d*scale)));
views.get("bldbuildingname").vw.setLeft((int)((views.get("listpnl").vw.getLeft() + 12d * scale)));
views.get("bldbuildingname").vw.setTop((int)((views.get("listpnl").vw.getTop() + 58d*scale)));
views.get("startbutton").vw.setLeft((int)((views.get("listpnl").vw.getLeft() + views.get("listpnl").vw.getWidth() - 10d*scale - views.get("startbutton").vw.getWidth())));
		
}
}
