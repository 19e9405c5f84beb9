/*
 * A single-screen activity that shows one web page filling the whole screen. onCreate builds the
 * process-wide BA once, finishes any instance left paused, installs a BALayout and starts
 * WaitForLayout. Once the layout has a size, afterFirstLayout creates the activity BA and raises
 * globals, activity_create and activity_resume through processBA, which reach the static subs at
 * the bottom. onPause and onResume raise activity_pause and activity_resume, and the static
 * mostCurrent links these callbacks to the subs.
 */
package com.norretia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/** The About screen: the copyright page that main's About tab shows. */
public class about extends Activity {
	/**
	 * The foreground instance: set in onCreate and onResume, cleared in onPause; the static subs
	 * reach their views only through it.
	 */
	public static about mostCurrent;
	/**
	 * Reset in onCreate and set once WaitForLayout sees a width, which ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed on as _firsttime.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept by every later instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;

 @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norretia", "com.norretia.about");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (about).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Must come before setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Cleared until afterFirstLayout publishes the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	/** Polls every 5 ms until the layout has a size, then fixes it and runs activity_create. */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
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
        // A newer instance may have become current while the layout was pending.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.norretia", "com.norretia.about");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // globals runs before activity_create because _globals creates the _webview1 wrapper that
        // _activity_create uses; otherwise it would still be null.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may hand the foreground to another instance, and then resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (about) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
    @Override 
	 public void onPause() {
		super.onPause();
        // A null _activity means the pause came before the first layout finished, so there is
        // nothing to pause.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (about) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // With mostCurrent null, pending WaitForLayout and resume runnables return without acting.
        mostCurrent = null;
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
        // A null activityBA means afterFirstLayout has not run yet, and it will raise resume
        // itself; otherwise resume is posted and rechecks that this is still current.
        if (activityBA != null) { 
            BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != about.this)
						return;
					processBA.setActivityPaused(false);
					BA.LogInfo("** Activity (about) Resume **");
					processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
				}
			});
        }
	}
    public static Class<?> getObject() {
        return about.class;
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"webview1");
// Zero offset and 100% of width and height make the page cover the whole activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._webview1.LoadUrl("https://site.example/html/copyrightinfo.html");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
