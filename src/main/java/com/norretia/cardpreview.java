/*
 * An activity that previews main's current card and saves that preview as a PNG. Its lifecycle is
 * the same as the About screen's: the first layout raises globals, activity_create and
 * activity_resume through processBA, and onPause and onResume raise the pause and resume events.
 * _activity_create reads main._currentcard, so main must set that field before it starts this
 * screen. Views are reached only through the static mostCurrent. _btnsave_click renders
 * _previewpanel into a bitmap and writes it to the external storage root, but only when main has
 * recorded a granted storage permission.
 */
package com.norretia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/** Shows the card that main left in _currentcard, and saves it as a PNG. */
public class cardpreview extends Activity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; _activity_create and _btnsave_click use
	 * it to reach every view.
	 */
	public static cardpreview mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Points to an instance paused without finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _btnsave and the views below are created by _globals but never initialized here; they become
 * usable only after _activity_create has loaded the layouts.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.PanelWrapper _previewpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cardframe = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cardpicture = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _attribicon = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _levelicon = null;
public anywheresoftware.b4a.objects.LabelWrapper _cardnamelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _atkcard = null;
public anywheresoftware.b4a.objects.LabelWrapper _defcard = null;
public anywheresoftware.b4a.objects.LabelWrapper _redlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _bluelbl = null;

 @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norretia", "com.norretia.cardpreview");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cardpreview).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Polls at 5 ms until the layout has a width, then pins its size and runs
		// afterFirstLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/** Polls every 5 ms until the layout has a size, then fixes it and runs activity_create. */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of zero means Android has not laid the view out yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.norretia", "com.norretia.cardpreview");
        // Published only now, and only for the instance still current.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // Raising globals first replaces the null view fields with fresh wrappers before
        // activity_create touches them.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (cardpreview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can give the foreground to another instance, and then resume is not
		// raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cardpreview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // A pause before the first layout, or by an instance no longer current, raises nothing.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (cardpreview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not remembered, so no later onCreate tries to finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	 public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout there is no activityBA, and afterFirstLayout raises resume
        // itself.
        if (activityBA != null) { 
            BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != cardpreview.this)
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (cardpreview) Resume **");
					processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
				}
			});
        }
	}
    public static Class<?> getObject() {
        return cardpreview.class;
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// The card is whatever main last stored; a null card fails at the first field read below.
card._card _c = main._currentcard;
// Panl puts btnsave along the bottom; the preview panel takes the space above it.
mostCurrent._activity.LoadLayout("Panl",mostCurrent.activityBA);
mostCurrent._previewpanel.Initialize(mostCurrent.activityBA,"");
// Panl is loaded first so that _btnsave already has a height; the panel then takes the full height
// minus that, so an 800 px screen with an 80 px button gives a 720 px panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._previewpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btnsave.getHeight()));
// Preview is loaded into the panel, so the image views and labels filled below sit inside
// _previewpanel and end up in the saved image.
mostCurrent._previewpanel.LoadLayout("Preview",mostCurrent.activityBA);
// The frame, attribute and level images are all built by loadfeatures from the card's type,
// attribute, and level value and type.
mostCurrent._cardframe.setBitmap(loadfeatures._loadcardtypeicon(mostCurrent.activityBA,_c).getObject());
mostCurrent._attribicon.setBitmap(loadfeatures._loadattributeicon(mostCurrent.activityBA,_c.attribval).getObject());
mostCurrent._levelicon.setBitmap(loadfeatures._loadleveliconvalue(mostCurrent.activityBA,_c.lvlval,_c.lvlType).getObject());
// Without a chosen image, _cardpicture keeps whatever the Preview layout gave it.
if (_c.hasImg) { 
mostCurrent._cardpicture.setBitmap(_c.img.getObject());
 };
mostCurrent._cardnamelbl.setText(BA.ObjectToCharSequence(_c.exportName));
mostCurrent._atkcard.setText(BA.ObjectToCharSequence(_c.atkval));
mostCurrent._defcard.setText(BA.ObjectToCharSequence(_c.defval));
mostCurrent._redlbl.setText(BA.ObjectToCharSequence(_c.redVal));
mostCurrent._bluelbl.setText(BA.ObjectToCharSequence(_c.blueVal));
// The scales show for the same pendulum slots for which main shows the red and blue fields.
boolean _pendulum = BA.switchObjectToInt(_c.cardid,(int) (20),(int) (21),(int) (25),(int) (26),(int) (27),(int) (28),(int) (29)) > -1;
mostCurrent._redlbl.setVisible(_pendulum);
mostCurrent._bluelbl.setVisible(_pendulum);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnsave_click() throws Exception{
// Without the flag main keeps, the click only shows a toast and writes no file.
if (!main._storagepermissiongranted) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Storage permission is needed to save the card"),false);
return "";
 };
// The file is named after the card, so "Blue Dragon" becomes "Blue Dragon.png", and a later save
// with the same name overwrites it because append is false.
String _filename = main._currentcard.exportName+".png";
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas is built on the panel view, so its bitmap holds the panel's drawing at the panel's
// width and height.
_cvs.Initialize((android.view.View)(mostCurrent._previewpanel.getObject()));
java.io.OutputStream _out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_filename,false);
// The quality of 100 has no effect on the PNG format, which is lossless.
_cvs.getBitmap().WriteToStream(_out,(int) (100),"PNG");
_out.close();
// The long toast gives the full path that was written.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Card saved to "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_filename),true);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._previewpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cardframe = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cardpicture = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._attribicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._levelicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cardnamelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._atkcard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._defcard = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._redlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bluelbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
