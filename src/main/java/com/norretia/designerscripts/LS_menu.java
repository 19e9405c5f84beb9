/*
 * Arranges the menu as stacked rows. Most tops and lefts are computed from a neighbour placed just
 * before, so the statements depend on this order. The rows run from top to bottom: attack and
 * defence, level, attribute, card image, red and blue, with the version label pinned to the
 * bottom.
 */
package com.norretia.designerscripts;

public class LS_menu
{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder. ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// A fixed top of 90 times scale (180 at scale 2) is shared by all four attack and defence views,
// so they sit on one line.
views.get("atklbl").vw.setTop((int)(90d*scale));
views.get("atktxt").vw.setTop((int)(90d*scale));
views.get("deflbl").vw.setTop((int)(90d*scale));
views.get("deftxt").vw.setTop((int)(90d*scale));
views.get("atktxt").vw.setLeft((int)(views.get("atklbl").vw.getLeft()+views.get("atklbl").vw.getWidth()));
// The 20 is added without scale, so this gap stays the same pixel count at every density. The same
// holds for the other unscaled offsets below.
views.get("deflbl").vw.setLeft((int)(views.get("atktxt").vw.getLeft()+views.get("atktxt").vw.getWidth()+20d));
views.get("deftxt").vw.setLeft((int)(views.get("deflbl").vw.getLeft()+views.get("deflbl").vw.getWidth()));
views.get("lvllbl").vw.setTop((int)(views.get("atklbl").vw.getTop()+views.get("atklbl").vw.getHeight()+2d));
views.get("lvlbar").vw.setTop((int)(views.get("lvllbl").vw.getTop()+15d));
views.get("lvlbar").vw.setLeft((int)(views.get("lvllbl").vw.getLeft()+views.get("lvllbl").vw.getWidth()));
// The bar sits 15 pixels below the label's top, and levelnr goes 5 above the bar, which puts it 10
// below the label's top.
views.get("levelnr").vw.setTop((int)(views.get("lvlbar").vw.getTop()-5d));
views.get("levelnr").vw.setLeft((int)(views.get("lvlbar").vw.getLeft()+views.get("lvlbar").vw.getWidth()));
views.get("lvlnormal").vw.setTop((int)(views.get("levelnr").vw.getTop()));
views.get("lvlnormal").vw.setLeft((int)(views.get("levelnr").vw.getLeft()+views.get("levelnr").vw.getWidth()));
views.get("lvlrank").vw.setTop((int)(views.get("lvlnormal").vw.getTop()));
views.get("lvlrank").vw.setLeft((int)(views.get("lvlnormal").vw.getLeft()+views.get("lvlnormal").vw.getWidth()));
views.get("lvlneg").vw.setTop((int)(views.get("lvlrank").vw.getTop()));
views.get("lvlneg").vw.setLeft((int)(views.get("lvlrank").vw.getLeft()+views.get("lvlrank").vw.getWidth()));
views.get("attrlbl").vw.setTop((int)(views.get("lvllbl").vw.getTop()+views.get("lvllbl").vw.getHeight()+2d));
views.get("attribspinner").vw.setLeft((int)(views.get("attrlbl").vw.getLeft()+views.get("attrlbl").vw.getWidth()));
views.get("attribspinner").vw.setTop((int)(views.get("attrlbl").vw.getTop()));
views.get("cardimglbl").vw.setTop((int)(views.get("attrlbl").vw.getTop()+views.get("attrlbl").vw.getHeight()+16d*scale));
views.get("btnchoose").vw.setTop((int)(views.get("cardimglbl").vw.getTop()+views.get("cardimglbl").vw.getHeight()+5d*scale));
views.get("cardimg").vw.setLeft((int)(views.get("cardimglbl").vw.getLeft()+views.get("cardimglbl").vw.getWidth()+16d*scale));
// cardimg is lifted 8 pixels above its label's top and sits to the right of it with a scaled gap
// of 16.
views.get("cardimg").vw.setTop((int)(views.get("cardimglbl").vw.getTop()-8d));
views.get("redlbl").vw.setTop((int)(views.get("btnchoose").vw.getTop()+views.get("btnchoose").vw.getHeight()+10d));
views.get("bluelbl").vw.setTop((int)(views.get("redlbl").vw.getTop()+views.get("redlbl").vw.getHeight()+10d));
views.get("bluetxt").vw.setTop((int)(views.get("bluelbl").vw.getTop()));
views.get("bluetxt").vw.setLeft((int)(views.get("bluelbl").vw.getLeft()+views.get("bluelbl").vw.getWidth()));
views.get("redtxt").vw.setTop((int)(views.get("redlbl").vw.getTop()));
views.get("redtxt").vw.setLeft((int)(views.get("redlbl").vw.getLeft()+views.get("redlbl").vw.getWidth()));
// Example: height 800 and a label 40 high give a top of 760, which puts the label's bottom on the
// layout's bottom edge.
views.get("versionlbl").vw.setTop((int)(1d*height-views.get("versionlbl").vw.getHeight()));

}
}
