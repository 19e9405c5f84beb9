/*
 * Sizes the logo to the layout width less 48 and to 32% of the height. It then centres the logo
 * horizontally and at 48% of the height.
 */
package com.norretia.designerscripts;

public class LS_splashscreen
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder. ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("logo").vw.setLeft((int)(0d*width));
views.get("logo").vw.setWidth((int)(1d*width-48d));
views.get("logo").vw.setHeight((int)(0.32*height));
// Example: width 480 gives a logo width of 432 and a left of 240 - 216 = 24.
views.get("logo").vw.setLeft((int)(0.5*width-views.get("logo").vw.getWidth()/2));
views.get("logo").vw.setTop((int)(0.48*height-views.get("logo").vw.getHeight()/2));

}
}
