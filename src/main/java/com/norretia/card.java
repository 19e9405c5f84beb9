/*
 * Defines a plain card record and a static factory that fills it. The factory makes a new _card,
 * calls Initialize to set defaults and mark it initialized, then overwrites every field with its
 * arguments. The module reference fields start as null and nothing here assigns them.
 */
package com.norretia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class card {
    /**
     * A single instance is created when the class loads; none of the code here reads it.
     */
    private static card mostCurrent = new card();
    public Common common = null;
    public main mainModule = null;
    public loadfeatures loadFeaturesModule = null;
    public cardpreview cardPreviewModule = null;
    public about aboutModule = null;
    public httputils2service httpUtilsService = null;

	public static Object getObject() {
		// This always throws, so no object can be obtained for this module.
		throw new RuntimeException("Code module does not support this method.");
	}

    /** Creates a card record and fills it with the given values. */
	public static _card _createcard(
			BA ba,
			int cardid,
			boolean monster,
			String atkval,
			String defval,
			int redVal,
			int blueVal,
			int lvlval,
			int lvlType,
			String attribval,
			String exportName,
			boolean hasImg,
			CanvasWrapper.BitmapWrapper img
	) throws Exception {
		_card newCard = new _card();
		// Initialize must run first so IsInitialized is true; every other default it sets is then
		// overwritten by the arguments.
		newCard.Initialize();
		newCard.cardid = cardid;
		newCard.monster = monster;
		newCard.atkval = atkval;
		newCard.defval = defval;
		newCard.redVal = redVal;
		newCard.blueVal = blueVal;
		newCard.lvlval = lvlval;
		newCard.lvlType = lvlType;
		newCard.attribval = attribval;
		newCard.exportName = exportName;
		newCard.hasImg = hasImg;
		newCard.img = img;
		return newCard;
	}

	public static class _card {
        /**
         * This stays false until Initialize runs, and a bare new _card() leaves the string fields
         * and img null.
         */
        public boolean IsInitialized;
        public int cardid;
        public boolean monster;
        public String atkval;
        public String defval;
        public int redVal;
        public int blueVal;
        public int lvlval;
        public int lvlType;
        public String attribval;
        public String exportName;
        public boolean hasImg;
        public CanvasWrapper.BitmapWrapper img;

		public void Initialize() {
            IsInitialized = true;
            cardid = 0;
            monster = false;
            atkval = "";
            defval = "";
            redVal = 0;
            blueVal = 0;
            lvlval = 0;
            lvlType = 0;
            attribval = "";
            exportName = "";
            hasImg = false;
            // After Initialize, img is never null, but _createcard replaces it with whatever img
            // argument the caller passes.
            img = new CanvasWrapper.BitmapWrapper();
		}

        @Override
		public String toString() {
			// The text comes from BA.TypeToString rather than from a field list written here.
			return BA.TypeToString(this, false);
		}
	}
	public static String _process_globals() throws Exception {
		// No globals are declared here, so this only returns an empty string.
		return "";
	}

}
