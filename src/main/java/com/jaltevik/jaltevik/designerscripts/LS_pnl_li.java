/*
 * After scaling at rate 0.3, it right-aligns the four panic views against dvtogglebutton1 and
 * widens tabhosttoggle to the full parent width.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_pnl_li{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each panic view ends 5*scale left of the toggle; with toggle left 300, scale 2 and width 50,
// left = 300 - 10 - 50 = 240.
views.get("panic1").vw.setLeft((int)((views.get("dvtogglebutton1").vw.getLeft() - 5d * scale - views.get("panic1").vw.getWidth())));
views.get("panic2").vw.setLeft((int)((views.get("dvtogglebutton1").vw.getLeft() - 5d * scale - views.get("panic2").vw.getWidth())));
views.get("panic3").vw.setLeft((int)((views.get("dvtogglebutton1").vw.getLeft() - 5d * scale - views.get("panic3").vw.getWidth())));
views.get("panic4").vw.setLeft((int)((views.get("dvtogglebutton1").vw.getLeft() - 5d * scale - views.get("panic4").vw.getWidth())));
views.get("tabhosttoggle").vw.setWidth((int)((width * 1)));
		
}
}
