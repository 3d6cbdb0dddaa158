/*
 * After scaling all views at rate 0.3, it stretches panelsv over the whole parent and stacks the
 * form fields in a vertical chain.
 */
package com.jaltevik.jaltevik.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layoutregistration{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panelsv").vw.setLeft((int)(0d));
views.get("panelsv").vw.setWidth((int)(((double)(width * 1) - 0d)));
views.get("panelsv").vw.setTop((int)((0d * scale)));
views.get("panelsv").vw.setHeight((int)((((double)(height * 1) - (0d * scale)))));
// These calls run after the earlier ones and leave panelsv at left 0, top 0, exactly width by
// height.
views.get("panelsv").vw.setHeight((int)((height * 1)));
views.get("panelsv").vw.setWidth((int)((width * 1)));
views.get("label1").vw.setTop((int)((views.get("panelsv").vw.getTop() + 6d * scale)));
// Each top is read from the view placed just before it, so these lines must stay in this order;
// with scale 1.5, edittextpn sits 75 below edittextcn.
views.get("edittextpn").vw.setTop((int)((views.get("edittextcn").vw.getTop() + 50d*scale)));
views.get("edittexteml").vw.setTop((int)((views.get("edittextpn").vw.getTop() + 50d*scale)));
views.get("edittextaddr").vw.setTop((int)((views.get("edittexteml").vw.getTop() + 50d*scale)));
views.get("edittextun").vw.setTop((int)((views.get("edittextaddr").vw.getTop() + 75d*scale)));
views.get("edittextpwd").vw.setTop((int)((views.get("edittextun").vw.getTop() + 50d*scale)));
views.get("button1").vw.setTop((int)((views.get("edittextpwd").vw.getTop() + 75d*scale)));
		
}
}
