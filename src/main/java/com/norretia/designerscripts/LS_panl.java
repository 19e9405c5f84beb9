/*
 * Places the save button along the bottom edge at full layout width. Unlike the other layouts,
 * this one does not pass its views to scaleAll.
 */
package com.norretia.designerscripts;

public class LS_panl
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder. ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("btnsave").vw.setTop((int)(1d*height-views.get("btnsave").vw.getHeight()));
views.get("btnsave").vw.setWidth((int)(1d*width));

}
}
