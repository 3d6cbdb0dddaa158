/*
 * Sets the LayoutBuilder scale rate to 0.3 and scales all views in the map, nothing more.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_homepage{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		
}
}
