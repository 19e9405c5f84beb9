/*
 * Lays out the card list as one horizontal row. After the scaling pass, card_2 through card_29 are
 * each placed where the previous card ends, plus a gap of 6 times scale. Only left edges change.
 * card_1 keeps its position and anchors the row.
 */
package com.norretia.designerscripts;

public class LS_cardslist
{

/**
 * Only views and scale are read here. If a card name is missing, get returns null and the .vw
 * access throws NullPointerException.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder. ViewWrapperAndAnchor> views, int width, int height, float scale)
{
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the placement lines, so the widths they read are the sizes left after
// scaling.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Example: card_1 at left 10 with width 100 and scale 2 gives card_2 a left of (int)(10 + 100 +
// 12) = 122. The cast drops any fraction left by the scaled gap.
views.get("card_2").vw.setLeft((int)(views.get("card_1").vw.getLeft()+views.get("card_1").vw.getWidth()+6d*scale));
// Each line reads the left edge just written by the line above, so these lines must keep this
// order. A moved line would read its neighbour's old position.
views.get("card_3").vw.setLeft((int)(views.get("card_2").vw.getLeft()+views.get("card_2").vw.getWidth()+6d*scale));
views.get("card_4").vw.setLeft((int)(views.get("card_3").vw.getLeft()+views.get("card_3").vw.getWidth()+6d*scale));
views.get("card_5").vw.setLeft((int)(views.get("card_4").vw.getLeft()+views.get("card_4").vw.getWidth()+6d*scale));
views.get("card_6").vw.setLeft((int)(views.get("card_5").vw.getLeft()+views.get("card_5").vw.getWidth()+6d*scale));
views.get("card_7").vw.setLeft((int)(views.get("card_6").vw.getLeft()+views.get("card_6").vw.getWidth()+6d*scale));
views.get("card_8").vw.setLeft((int)(views.get("card_7").vw.getLeft()+views.get("card_7").vw.getWidth()+6d*scale));
views.get("card_9").vw.setLeft((int)(views.get("card_8").vw.getLeft()+views.get("card_8").vw.getWidth()+6d*scale));
views.get("card_10").vw.setLeft((int)(views.get("card_9").vw.getLeft()+views.get("card_9").vw.getWidth()+6d*scale));
views.get("card_11").vw.setLeft((int)(views.get("card_10").vw.getLeft()+views.get("card_10").vw.getWidth()+6d*scale));
views.get("card_12").vw.setLeft((int)(views.get("card_11").vw.getLeft()+views.get("card_11").vw.getWidth()+6d*scale));
views.get("card_13").vw.setLeft((int)(views.get("card_12").vw.getLeft()+views.get("card_12").vw.getWidth()+6d*scale));
views.get("card_14").vw.setLeft((int)(views.get("card_13").vw.getLeft()+views.get("card_13").vw.getWidth()+6d*scale));
views.get("card_15").vw.setLeft((int)(views.get("card_14").vw.getLeft()+views.get("card_14").vw.getWidth()+6d*scale));
views.get("card_16").vw.setLeft((int)(views.get("card_15").vw.getLeft()+views.get("card_15").vw.getWidth()+6d*scale));
views.get("card_17").vw.setLeft((int)(views.get("card_16").vw.getLeft()+views.get("card_16").vw.getWidth()+6d*scale));
views.get("card_18").vw.setLeft((int)(views.get("card_17").vw.getLeft()+views.get("card_17").vw.getWidth()+6d*scale));
views.get("card_19").vw.setLeft((int)(views.get("card_18").vw.getLeft()+views.get("card_18").vw.getWidth()+6d*scale));
views.get("card_20").vw.setLeft((int)(views.get("card_19").vw.getLeft()+views.get("card_19").vw.getWidth()+6d*scale));
views.get("card_21").vw.setLeft((int)(views.get("card_20").vw.getLeft()+views.get("card_20").vw.getWidth()+6d*scale));
views.get("card_22").vw.setLeft((int)(views.get("card_21").vw.getLeft()+views.get("card_21").vw.getWidth()+6d*scale));
views.get("card_23").vw.setLeft((int)(views.get("card_22").vw.getLeft()+views.get("card_22").vw.getWidth()+6d*scale));
views.get("card_24").vw.setLeft((int)(views.get("card_23").vw.getLeft()+views.get("card_23").vw.getWidth()+6d*scale));
views.get("card_25").vw.setLeft((int)(views.get("card_24").vw.getLeft()+views.get("card_24").vw.getWidth()+6d*scale));
views.get("card_26").vw.setLeft((int)(views.get("card_25").vw.getLeft()+views.get("card_25").vw.getWidth()+6d*scale));
views.get("card_27").vw.setLeft((int)(views.get("card_26").vw.getLeft()+views.get("card_26").vw.getWidth()+6d*scale));
views.get("card_28").vw.setLeft((int)(views.get("card_27").vw.getLeft()+views.get("card_27").vw.getWidth()+6d*scale));
// card_29 closes the chain; nothing here compares the row's right edge with width.
views.get("card_29").vw.setLeft((int)(views.get("card_28").vw.getLeft()+views.get("card_28").vw.getWidth()+6d*scale));

}
}
