package com.norretia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_preview {
 
/**
 * Every named view must exist in the views map, or the lookup returns null and throws. Text
 * sizes follow scale: at 2.0, 16 becomes 32.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
((LayoutBuilder.DesignerTextSizeMethod)views.get("atkcard").vw).setTextSize(16*scale);
((LayoutBuilder.DesignerTextSizeMethod)views.get("defcard").vw).setTextSize(16*scale);
((LayoutBuilder.DesignerTextSizeMethod)views.get("bluelbl").vw).setTextSize(8*scale);
((LayoutBuilder.DesignerTextSizeMethod)views.get("redlbl").vw).setTextSize(8*scale);
}
}
