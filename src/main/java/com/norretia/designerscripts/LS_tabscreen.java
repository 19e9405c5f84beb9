/*
 * Stretches tabhost1 to the full layout width and height after the scaling pass, so it covers the
 * whole area the layout is given.
 */
package com.norretia.designerscripts;

public class LS_tabscreen
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder. ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("tabhost1").vw.setWidth((int)(1d*width));
views.get("tabhost1").vw.setHeight((int)(1d*height));

}
}
