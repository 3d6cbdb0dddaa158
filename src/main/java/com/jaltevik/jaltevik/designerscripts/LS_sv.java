/*
 * Scales all views at rate 0.3, then resizes sv to exactly the parent's width and height,
 * overriding its scaled size.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_sv{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("sv").vw.setHeight((int)((height * 1)));
views.get("sv").vw.setWidth((int)((width * 1)));
		
}
}
