/*
 * Picks and loads card artwork from the app's assets folder. Each of the three loaders turns its
 * input into an asset file name through a switch and hands it to Common.LoadBitmap, returning a
 * new bitmap wrapper. The methods are static and this code caches nothing and keeps no state
 * between calls, so they can be called in any order and each call loads the file again. The BA
 * argument is passed to every method but none of them reads it.
 */
package com.norretia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class loadfeatures{

/**
 * A single instance created when the class loads.
 */
private static loadfeatures mostCurrent = new loadfeatures();

public loadfeatures() {
}
public static Object getObject() {
    // Always throws, so callers cannot get the module as an object; its members are reached
    // through the static methods instead.
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public main _mainform = null;
public cardpreview _cardpreviewform = null;
public about _aboutform = null;
public card _cardmodule = null;
public httputils2service _httpservice = null;
// Returns the attribute icon; unknown attributes fall back to the earth icon.
public static CanvasWrapper.BitmapWrapper  _loadattributeicon(anywheresoftware.b4a.BA _ba,String _attribute) throws Exception{
CanvasWrapper.BitmapWrapper _result;
// switchObjectToInt gives the position of the first listed string that matches, and the case
// numbers follow that order. For example, "Fire" is at position 2 and gives fire.png. Inserting a
// name shifts every later case. A value that matches none goes to default.
switch (BA.switchObjectToInt(_attribute,"Earth","Water","Fire","Wind","Dark","Light","Divine")) {
case 0: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"earth.png");
 break; }
case 1: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"water.png");
 break; }
case 2: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"fire.png");
 break; }
case 3: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"wind.png");
 break; }
case 4: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"dark.png");
 break; }
case 5: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"light.png");
 break; }
case 6: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"divine.png");
 break; }
default: {
// Same file as case 0, so "Earth" and an unknown attribute look the same.
_result = Common.LoadBitmap(Common.File.getDirAssets(),"earth.png");
 break; }
}
return _result;
}
// Returns the card frame for card ids 1 to 30; any other id gets the normal frame.
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadcardtypeicon(anywheresoftware.b4a.BA _ba,card._card _c1) throws Exception{
CanvasWrapper.BitmapWrapper _result;
// Ids are listed from 1 to 30, so the case number is the id minus one. For example, id 7 gives
// case 6 and ra.png, and id 30 gives case 29 and "LINK Monster V2.png". Ids 0, 31 and negatives
// reach default.
switch (BA.switchObjectToInt(_c1.cardid,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12),(int) (13),(int) (14),(int) (15),(int) (16),(int) (17),(int) (18),(int) (19),(int) (20),(int) (21),(int) (22),(int) (23),(int) (24),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29),(int) (30))) {
case 0: {
// Id 1 loads the same image as the default, so an out-of-range id cannot be told apart from id 1
// by its frame.
_result = Common.LoadBitmap(Common.File.getDirAssets(),"normal.png");
 break; }
case 1: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"effect.png");
 break; }
case 2: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"ritual.png");
 break; }
case 3: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"fusion.png");
 break; }
case 4: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"synchro.png");
 break; }
case 5: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"xyz.png");
 break; }
case 6: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"ra.png");
 break; }
case 7: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"obelisk.png");
 break; }
case 8: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"slifer.png");
 break; }
case 9: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"spell.png");
 break; }
case 10: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"trap.png");
 break; }
case 11: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"legendary.png");
 break; }
case 12: {
// Several names contain spaces or capitals. They must match the asset file names exactly, or the
// load fails.
_result = Common.LoadBitmap(Common.File.getDirAssets(),"normal card.png");
 break; }
case 13: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"orange card.png");
 break; }
case 14: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"ritual1.png");
 break; }
case 15: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"fusion1.png");
 break; }
case 16: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"token.png");
 break; }
case 17: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"raeh.png");
 break; }
case 18: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"soo.png");
 break; }
case 19: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_normal.png");
 break; }
case 20: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_effect.png");
 break; }
case 21: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"token2.png");
 break; }
case 22: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"dark synchro.png");
 break; }
case 23: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"custom normal.png");
 break; }
case 24: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_ritual.png");
 break; }
case 25: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_fusion.png");
 break; }
case 26: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_synchro.png");
 break; }
case 27: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_xyz.png");
 break; }
case 28: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"pendulum_darksynchro.png");
 break; }
case 29: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"LINK Monster V2.png");
 break; }
default: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"normal.png");
 break; }
}
return _result;
}
// Returns the level (0), rank (1) or negative level (2) icon for the given value.
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadleveliconvalue(anywheresoftware.b4a.BA _ba,int _lvl,int _lvltype) throws Exception{
CanvasWrapper.BitmapWrapper _result;
// _lvltype picks only the file-name prefix ("level", "Rank" or "Neg"). _lvl is then appended in
// the same way for all three prefixes.
switch (_lvltype) {
case 0: {
// The file name is built from the number with no range check. For example, _lvl 4 gives
// "level4.png", and _lvl 12 with _lvltype 1 gives "Rank12.png". Every value passed in needs a
// matching asset.
_result = Common.LoadBitmap(Common.File.getDirAssets(),"level"+BA.NumberToString(_lvl)+".png");
 break; }
case 1: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"Rank"+BA.NumberToString(_lvl)+".png");
 break; }
case 2: {
// For example, _lvl 3 with _lvltype 2 gives "Neg3.png".
_result = Common.LoadBitmap(Common.File.getDirAssets(),"Neg"+BA.NumberToString(_lvl)+".png");
 break; }
// Any other _lvltype ignores _lvl and always gives level1.png.
default: {
_result = Common.LoadBitmap(Common.File.getDirAssets(),"level1.png");
 break; }
}
return _result;
}
public static String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Does no setup and always returns an empty string, so calling it before the loaders changes
// nothing.
return "";
}
public static String  _emptytextwithflag(anywheresoftware.b4a.BA _ba,boolean _flag) throws Exception{
// Ignores _flag and always returns an empty string.
return "";
}
public static boolean  _echoboolean(anywheresoftware.b4a.BA _ba,boolean _flag) throws Exception{
// Returns _flag unchanged.
return _flag;
}
public static String  _process_globals() throws Exception{
// Declares no process-wide globals and returns an empty string.
return "";
}
}
