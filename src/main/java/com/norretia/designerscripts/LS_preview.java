package com.norretia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_preview {
 
/**
 * Every named view must exist in _baselayoutvalues, or the lookup returns null and throws. Text
 * sizes follow _scale: at 2.0, 16 becomes 32.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _baselayoutvalues,int _width,int _height,float _scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
((LayoutBuilder.DesignerTextSizeMethod)_baselayoutvalues.get("atkcard").vw).setTextSize((float)(16*_scale));
((LayoutBuilder.DesignerTextSizeMethod)_baselayoutvalues.get("defcard").vw).setTextSize((float)(16*_scale));
((LayoutBuilder.DesignerTextSizeMethod)_baselayoutvalues.get("bluelbl").vw).setTextSize((float)(8*_scale));
((LayoutBuilder.DesignerTextSizeMethod)_baselayoutvalues.get("redlbl").vw).setTextSize((float)(8*_scale));
}
}
