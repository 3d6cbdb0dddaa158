/*
 * Sizes the action bar by screen size, then fills the space below it with pcontent; only the rate
 * is set, no scaleAll call.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
// Screens larger than 6.5 get a 69*scale bar, while both smaller-screen branches, portrait or not,
// give 60*scale.
if (LayoutBuilder.getScreenSize()>6.5) {
views.get("actionbarpanel").vw.setHeight((int)(69d * scale));


}
else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
views.get("actionbarpanel").vw.setHeight((int)((60d * scale)));


}
else {
views.get("actionbarpanel").vw.setHeight((int)((60d*scale)));


}
// pcontent starts at the bar's bottom and takes the remaining height; with height 800, bar top 0
// and bar height 120, it gets top 120 and height 680.
views.get("pcontent").vw.setTop((int)((views.get("actionbarpanel").vw.getTop() + views.get("actionbarpanel").vw.getHeight())));
views.get("pcontent").vw.setHeight((int)((((double)(height * 1) - ((views.get("actionbarpanel").vw.getTop() + views.get("actionbarpanel").vw.getHeight()))))));
views.get("imageoverflow").vw.setLeft((int)((views.get("actionbarpanel").vw.getWidth() - 45d * scale)));
views.get("label1").vw.setLeft((int)((views.get("pcontent").vw.getLeft() + 0d * scale)));
		
}
}
