/*
 * Builds the screen from the bottom up: the create button fills the bottom edge, and the name row
 * sits right above it. The scroll panel's height is whatever remains.
 */
package com.norretia.designerscripts;

public class LS_scrollpnl
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder. ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("btncreate").vw.setTop((int)(1d*height-views.get("btncreate").vw.getHeight()));
views.get("btncreate").vw.setWidth((int)(1d*width));
views.get("cardname").vw.setTop((int)(views.get("btncreate").vw.getTop()-views.get("cardname").vw.getHeight()));
views.get("txtname").vw.setTop((int)(views.get("cardname").vw.getTop()));
views.get("txtname").vw.setWidth((int)(1d*width-views.get("cardname").vw.getWidth()));
views.get("scrollpanelv").vw.setWidth((int)(1d*width));
// Example: height 800 with a button 60 high and a name row 50 high leaves 690; the panel's top is
// not set here.
views.get("scrollpanelv").vw.setHeight((int)(1d*height-views.get("btncreate").vw.getHeight()-views.get("cardname").vw.getHeight()));

}
}
