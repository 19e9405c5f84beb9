/*
 * Runs the app's main screen: a splash layout shown first, which a 500 ms timer replaces with a
 * tabbed screen holding a card-builder page, a news web view and an about web view, plus a
 * background version check. Android lifecycle callbacks are forwarded to the process-wide BA
 * object, which raises named events such as "activity_create" and "activity_resume" that are
 * dispatched to the matching static underscore methods below. Creation waits in WaitForLayout
 * until the root layout has a nonzero width. afterFirstLayout then builds the per-instance BA,
 * runs process and activity globals, and raises create followed by resume. The card-builder
 * handlers record the user's choices in static fields, and _btncreate_click passes them all to the
 * card module before opening the preview activity.
 */
package com.norretia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Also implements B4AActivity so the runtime can add menu items to it. Static fields are shared by
 * every instance in the process, while the instance view wrappers are replaced by _globals each
 * time an instance is created.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume, cleared in onPause. Static
	 * handlers reach views only through it, so they depend on it being non-null when they run.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout. onCreate resets it, so every new instance
	 * waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed as the
	 * firsttime argument, so the permission request in _activity_create happens only once per
	 * process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process-level state is built only once, however many
     * activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, created by the first onCreate and reused afterwards. Most callbacks
	 * dereference it without a null check, so they rely on onCreate having run first.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout, created in afterFirstLayout. It stays null
	 * before that, which is how onResume tells a freshly created instance from one coming back.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance, so at most one stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists. Null means not yet looked up,
     * so the lookup runs only on the first key press; onKeyUpSubExist below works the same way for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Phone.ContentChooser _contentchooser = null;
public static anywheresoftware.b4a.objects.Timer _startuptimer = null;
public static RuntimePermissions _permissions = null;
/**
 * Starts false in _process_globals and changes only when a storage permission answer arrives.
 */
public static boolean _storagepermissiongranted = false;
/**
 * Card object handed to the card module. It is created in _process_globals and then replaced by
 * each _createcard result.
 */
public static card._card _currentcard = null;
/**
 * Selected card slot, 1 to 29 as set by the card click handlers; _globals resets it to 1.
 */
public static int _cardslot = 0;
public static boolean _monster = false;
/**
 * Attack and defense are kept as text, while the red and blue values below are parsed into ints.
 */
public static String _attackvalue = "";
public static String _defensevalue = "";
public static int _redvalue = 0;
public static int _bluevalue = 0;
/**
 * 0 for normal level, 1 for rank, 2 for negative, as set by the three level image click handlers.
 */
public static int _leveltype = 0;
/**
 * One-based level: the seek bar value plus one.
 */
public static int _level = 0;
public static String _cardnametext = "";
public static String _attribute = "";
public static String _imagepath = "";
public static String _imagename = "";
/**
 * Seven attribute names, filled in _timer1_tick and used as the spinner's items.
 */
public static String[] _attributes = null;
/**
 * Inner width in pixels of the horizontal card strip, computed in _globals.
 */
public static int _scrollwidth = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _deftxt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _atktxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _levelnr = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _lvlbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _attrlbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _selectorimg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_6 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_7 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_8 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_10 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_11 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_12 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_13 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_14 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_15 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_16 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_17 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_18 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_19 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_20 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_21 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_22 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_23 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_24 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_25 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_26 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_27 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_28 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _card_29 = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _cardsscroll = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchoose = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cardimg = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _attribspinner = null;
public httpjob _httpjob = null;
public anywheresoftware.b4a.objects.LabelWrapper _redlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _bluelbl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _redtxt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _bluetxt = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhost1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollpanelv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncreate = null;
public anywheresoftware.b4a.objects.WebViewWrapper _newswebview = null;
public anywheresoftware.b4a.objects.WebViewWrapper _aboutwebview = null;
public anywheresoftware.b4a.objects.PanelWrapper _newspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _aboutpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _cardname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lvlnormal = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lvlrank = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lvlneg = null;
public anywheresoftware.b4a.objects.LabelWrapper _versionlbl = null;
public com.norretia.loadfeatures _loadfeaturesmodule = null;
public com.norretia.cardpreview _cardpreviewpage = null;
public com.norretia.about _aboutpage = null;
public com.norretia.card _cardmodule = null;
public com.norretia.httputils2service _httpservice = null;

/**
 * Runs this activity's process globals, then those of the five other modules. The flag is set
 * before the calls, so if one throws it is not retried on a later call. Checked exceptions are
 * rethrown wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            loadfeatures._process_globals();
            cardpreview._process_globals();
            about._process_globals();
            card._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
 @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before WaitForLayout runs, because both it and afterFirstLayout check that
        // they still act on the current instance.
        mostCurrent = this;
		// The first instance in the process creates processBA, loads the handler methods of this
		// class and records the display density for layout scaling. Later instances instead finish
		// a still-living paused predecessor, unless that predecessor is this same object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norretia", "com.norretia.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to come before setContentView, so the title bar is
        // removed before the layout is attached.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the old instance's BA reference so nothing reaches it until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper also receives wl; the 5 ms layout poll is posted here only when the
        // helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the layout has a nonzero width, then fixes the
	 * layout params at the measured size and calls afterFirstLayout exactly once. It stops quietly
	 * if layout already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the root keeps those
			// pixel sizes from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns early if another instance became current while waiting. The order matters: build
	 * activityBA and publish it weakly, reset view ids, wrap the activity, run process globals and
	 * then _globals, and only after that raise activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.norretia", "com.norretia.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so the views created for this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.norretia.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity_create, which uses _permissions and
        // _startuptimer.
        initializeProcessGlobals();		
        // Raises "globals", which runs _globals. That resets the card fields to their defaults and
        // gives mostCurrent fresh view wrappers each time an instance is created.
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create left a different instance current, resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create show up. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use and duplicates are kept. Items become real menu entries
		// only when onCreateOptionsMenu runs.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            // The action-bar home button is enabled only when an activity_actionbarhomeclick
	            // handler exists. Reflection errors are printed and ignored.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }            
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items flagged addToBar are asked through reflection to show in
            // the action bar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased so that "AboutMenu" raises "aboutmenu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}
	 /**
	  * Raises the item's event name with "_click" appended, passing the item title as the sender,
	  * so the "AboutMenu" item added in _activity_create ends in _aboutmenu_click. It always
	  * consumes the click.
	  */
	 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // When the selected item's id equals this fixed value, activity_actionbarhomeclick is
        // raised and the selection is consumed. Every other item goes to the default handling.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        
    }
    @Override
     public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored, and returning true keeps the menu shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    @Override
     protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
     protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and the focus flag is passed through.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Returns the class used as the event target. _startversioncheck passes it to the HTTP job, so
     * the job's completion is raised on this module.
     */
    public static Class<?> getObject() {
        return main.class;
    }
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result for the
	 * back key finishes the activity, and any other false result returns false so default handling
	 * runs. For example, back followed by "Yes" makes _activity_keypress return false, and
	 * finish() is called.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		@Override
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled by posting to the main handler, so the
			// keypress handler and its Msgbox2 run after onKeyDown has already returned true.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled inline, and the result decides whether default handling
				// follows.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true answer from activity_keyup consumes the key.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	 public void onPause() {
		super.onPause();
        // Skips instances that never finished layout or are no longer current. Otherwise it
        // dismisses message boxes, raises activity_pause with UserClosed set from isFinishing,
        // marks the activity paused and clears mostCurrent.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // Only an instance that is pausing without finishing is remembered, so a later onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	 public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // An instance that is already laid out gets activity_resume through a posted message after
        // onResume returns. A new instance gets its first resume from afterFirstLayout instead.
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     Intent data) {
         // processBA receives activity results so it can deliver them for activities it started.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
         
	}
	 /**
	  * Holds its target weakly so a queued message does not keep a finished instance alive. When
	  * run, it does nothing unless that instance is still the current one.
	  */
	 private static class ResumeMessage implements Runnable {
		 private final WeakReference<Activity> activity;
		 public ResumeMessage(Activity activity) {
			 this.activity = new WeakReference<Activity>(activity);
		 }
		 @Override
		 public void run() {
			 main mc = mostCurrent;
			 if (mc == null || mc != activity.get())
				 return;
			 processBA.setActivityPaused(false);
			 BA.LogInfo("** Activity (main) Resume **");
			 if (mc == mostCurrent)
		         processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		 }
	 }
     /**
      * Raises "globals", which dispatches to _globals, synchronously on the calling thread.
      */
     private static void initializeGlobals() {
         processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
     }

@Override
public void onRequestPermissionsResult(int requestCode,
	String permissions[], int[] grantResults) {
	// Raises one activity_permissionresult per permission, in array order, with true only when the
	// matching grant result is 0. It reads grantResults by the same index, so the two arrays are
	// expected to have equal length.
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}

/**
 * Resume and pause handlers do nothing: card choices live in static fields, and nothing is saved
 * or reloaded here.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the About activity by name. It is reached from the Settings menu item added in
 * _activity_create.
 */
public static String  _aboutmenu_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("About"));
return "";
}

/**
 * ORs together whether each of the three activities has a current instance. For example, with only
 * the preview screen in front, the result is true.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (cardpreview.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
return vis;}
/**
 * The storage permission is requested only on the first creation, and its answer arrives later in
 * _activity_permissionresult. Every creation loads the font, shows the splash layout, adds the
 * Settings menu item, starts the 500 ms timer and begins the version check.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_permissions.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
 };
// Loads the typeface from the assets; the returned object is not kept.
TypefaceWrapper.LoadFromAssets("font.ttf");
mostCurrent._activity.LoadLayout("SplashScreen",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Settings"),"AboutMenu");
// the splash screen is replaced by the tab screen when this timer ticks
_startuptimer.Initialize(processBA,"Timer1",(long) (500));
_startuptimer.setEnabled(true);
// The download runs in the background, and its outcome arrives in _jobdone.
_startversioncheck();
return "";
}
/**
 * Stores the answer only for the storage permission and ignores any other.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// The answer for the storage permission sets the flag. Results for other permissions are ignored.
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
_storagepermissiongranted = _result;
 };
return "";
}
/**
 * Msgbox2 is modal and returns the chosen button. Pressing back and choosing "Yes" gives POSITIVE,
 * so the method returns false. Choosing "No" returns true, which consumes the key and keeps the
 * activity open.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _res = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Are you sure you want to exit?"),BA.ObjectToCharSequence(""),"Yes","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// returning false lets the activity close
return _res != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
// Every other key is left unhandled, so it reaches the default onKeyDown handling.
return false;
}
/**
 * Caps the field at four characters by putting back the old text when an edit makes it longer. For
 * example, typing a fifth digit after "2500" restores "2500". Empty text is stored as "0", and
 * anything else is stored as typed, without a number check.
 */
public static String  _atktxt_textchanged(String _old,String _new) throws Exception{
if (_new.length()>4) { 
mostCurrent._atktxt.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()==0) { 
_attackvalue = BA.NumberToString(0);
 }else {
_attackvalue = _new;
 };
return "";
}
/**
 * Stores the chosen item text. Until the user picks one, _attribute keeps "Earth" from _globals.
 */
public static String  _attribspinner_itemclick(int _position,Object _value) throws Exception{
_attribute = BA.ObjectToString(_value);
return "";
}
/**
 * Same four-character cap as the attack field, but the text is parsed: "12.7" becomes 12 through
 * the int cast, empty text becomes 0, and text that is not a number makes parseDouble throw
 * NumberFormatException.
 */
public static String  _bluetxt_textchanged(String _old,String _new) throws Exception{
if (_new.length()>4) { 
mostCurrent._bluetxt.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()==0) { 
_bluevalue = (int) (0);
 }else {
_bluevalue = (int)(Double.parseDouble(_new));
 };
return "";
}
public static String  _btnchoose_click() throws Exception{
_contentchooser.Initialize("imgChooser");
_contentchooser.Show(processBA,"image/*","Choose image");
return "";
}
public static String  _btnchoose_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Select Card Image"),false);
return "";
}
/**
 * Only the attack, defense and name fields are checked for emptiness. When all three have text,
 * every recorded choice goes to _createcard, followed by the preview activity.
 */
public static String  _btncreate_click() throws Exception{
if (mostCurrent._atktxt.getText().equals("") || mostCurrent._deftxt.getText().equals("") || mostCurrent._txtname.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Not all fields are filled in!"),false);
 }else {
// The card is initialized only once. It is then replaced by whatever _createcard returns.
if (!_currentcard.IsInitialized) { 
_currentcard.Initialize();};
// The card image's enabled flag tells _createcard whether a picture was chosen; _imgchooser_result
// sets it to true after a successful pick. The displayed bitmap is wrapped and passed along.
_currentcard = mostCurrent._cardmodule._createcard(mostCurrent.activityBA,_cardslot,_monster,_attackvalue,_defensevalue,_redvalue,_bluevalue,_level,_leveltype,_attribute,_cardnametext,mostCurrent._cardimg.getEnabled(),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), mostCurrent._cardimg.getBitmap())));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("CardPreview"));
 };
return "";
}
/**
 * Each of the 29 card click handlers follows this pattern: store its slot number, move the
 * selector image to that card's left edge, and set the red and blue fields. Slots 20, 21 and 25 to
 * 29 show those fields, and every other slot hides them.
 */
public static String  _card_1_click() throws Exception{
_cardslot = (int) (1);
mostCurrent._selectorimg.setLeft(mostCurrent._card_1.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
/**
 * Long clicks only show a short toast naming the card type; they do not change the selection.
 */
public static String  _card_1_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Normal Monster"),false);
return "";
}
public static String  _card_10_click() throws Exception{
_cardslot = (int) (10);
mostCurrent._selectorimg.setLeft(mostCurrent._card_10.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_10_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Spell Card"),false);
return "";
}
public static String  _card_11_click() throws Exception{
_cardslot = (int) (11);
mostCurrent._selectorimg.setLeft(mostCurrent._card_11.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_11_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Trap Card"),false);
return "";
}
public static String  _card_12_click() throws Exception{
_cardslot = (int) (12);
mostCurrent._selectorimg.setLeft(mostCurrent._card_12.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_12_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Legendary Card"),false);
return "";
}
public static String  _card_13_click() throws Exception{
_cardslot = (int) (13);
mostCurrent._selectorimg.setLeft(mostCurrent._card_13.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_13_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Normal 1-Box"),false);
return "";
}
public static String  _card_14_click() throws Exception{
_cardslot = (int) (14);
mostCurrent._selectorimg.setLeft(mostCurrent._card_14.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_14_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Effect 1-Box"),false);
return "";
}
public static String  _card_15_click() throws Exception{
_cardslot = (int) (15);
mostCurrent._selectorimg.setLeft(mostCurrent._card_15.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_15_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Alternative Ritual Monster"),false);
return "";
}
public static String  _card_16_click() throws Exception{
_cardslot = (int) (16);
mostCurrent._selectorimg.setLeft(mostCurrent._card_16.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_16_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Alternative Fusion Monster"),false);
return "";
}
public static String  _card_17_click() throws Exception{
_cardslot = (int) (17);
mostCurrent._selectorimg.setLeft(mostCurrent._card_17.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_17_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Token Card"),false);
return "";
}
public static String  _card_18_click() throws Exception{
_cardslot = (int) (18);
mostCurrent._selectorimg.setLeft(mostCurrent._card_18.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_18_longclick() throws Exception{
// Unlike the other long clicks, this toast uses the long duration.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ra with Egyptian Hieroglyphics"),true);
return "";
}
public static String  _card_19_click() throws Exception{
_cardslot = (int) (19);
mostCurrent._selectorimg.setLeft(mostCurrent._card_19.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_19_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Spell of Orichalcos"),false);
return "";
}
public static String  _card_2_click() throws Exception{
_cardslot = (int) (2);
mostCurrent._selectorimg.setLeft(mostCurrent._card_2.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_2_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Effect Monster"),false);
return "";
}
public static String  _card_20_click() throws Exception{
_cardslot = (int) (20);
mostCurrent._selectorimg.setLeft(mostCurrent._card_20.getLeft());
// One of the slots that shows the red and blue fields.
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_20_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Normal Pendulum Monster"),false);
return "";
}
public static String  _card_21_click() throws Exception{
_cardslot = (int) (21);
mostCurrent._selectorimg.setLeft(mostCurrent._card_21.getLeft());
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_21_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Effect Pendulum Monster"),false);
return "";
}
public static String  _card_22_click() throws Exception{
_cardslot = (int) (22);
mostCurrent._selectorimg.setLeft(mostCurrent._card_22.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_22_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ATK/DEF Token Card"),false);
return "";
}
public static String  _card_23_click() throws Exception{
_cardslot = (int) (23);
mostCurrent._selectorimg.setLeft(mostCurrent._card_23.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_23_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Dark Synchro Monster"),false);
return "";
}
public static String  _card_24_click() throws Exception{
_cardslot = (int) (24);
mostCurrent._selectorimg.setLeft(mostCurrent._card_24.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_24_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Custom Normal Monster"),false);
return "";
}
public static String  _card_25_click() throws Exception{
_cardslot = (int) (25);
mostCurrent._selectorimg.setLeft(mostCurrent._card_25.getLeft());
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_25_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ritual Pendulum Monster"),false);
return "";
}
public static String  _card_26_click() throws Exception{
_cardslot = (int) (26);
mostCurrent._selectorimg.setLeft(mostCurrent._card_26.getLeft());
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_26_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fusion Pendulum Monster"),false);
return "";
}
public static String  _card_27_click() throws Exception{
_cardslot = (int) (27);
mostCurrent._selectorimg.setLeft(mostCurrent._card_27.getLeft());
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_27_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Synchro Pendulum Monster"),false);
return "";
}
public static String  _card_28_click() throws Exception{
_cardslot = (int) (28);
mostCurrent._selectorimg.setLeft(mostCurrent._card_28.getLeft());
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_28_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("XYZ Pendulum Monster"),false);
return "";
}
public static String  _card_29_click() throws Exception{
_cardslot = (int) (29);
mostCurrent._selectorimg.setLeft(mostCurrent._card_29.getLeft());
_setcolorfieldsvisible(true,false);
return "";
}
public static String  _card_29_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Dark Synchro Pendulum Monster"),false);
return "";
}
public static String  _card_3_click() throws Exception{
_cardslot = (int) (3);
mostCurrent._selectorimg.setLeft(mostCurrent._card_3.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_3_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ritual Monster"),false);
return "";
}
public static String  _card_4_click() throws Exception{
_cardslot = (int) (4);
mostCurrent._selectorimg.setLeft(mostCurrent._card_4.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_4_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fusion Monster"),false);
return "";
}
public static String  _card_5_click() throws Exception{
_cardslot = (int) (5);
mostCurrent._selectorimg.setLeft(mostCurrent._card_5.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_5_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Synchro Monster"),false);
return "";
}
public static String  _card_6_click() throws Exception{
_cardslot = (int) (6);
mostCurrent._selectorimg.setLeft(mostCurrent._card_6.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_6_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ZYX Monster"),false);
return "";
}
public static String  _card_7_click() throws Exception{
_cardslot = (int) (7);
mostCurrent._selectorimg.setLeft(mostCurrent._card_7.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_7_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Winged Dragon of Ra"),false);
return "";
}
public static String  _card_8_click() throws Exception{
_cardslot = (int) (8);
mostCurrent._selectorimg.setLeft(mostCurrent._card_8.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_8_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Obelisk The Tormentor"),false);
return "";
}
public static String  _card_9_click() throws Exception{
_cardslot = (int) (9);
mostCurrent._selectorimg.setLeft(mostCurrent._card_9.getLeft());
_setcolorfieldsvisible(false,false);
return "";
}
public static String  _card_9_longclick() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Slifer The Sky Dragon"),false);
return "";
}
/**
 * Each tap replaces the displayed bitmap with a copy rotated 90 degrees, so four taps bring the
 * picture back to its first orientation.
 */
public static String  _cardimg_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _rotated = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rotated.setObject(mostCurrent._cardimg.getBitmap());
mostCurrent._cardimg.setBitmap(_rotated.Rotate((float) (90)).getObject());
return "";
}
/**
 * Same rules as the attack field: four-character cap, empty stored as "0", and any other text kept
 * as typed.
 */
public static String  _deftxt_textchanged(String _old,String _new) throws Exception{
if (_new.length()>4) { 
mostCurrent._deftxt.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()==0) { 
_defensevalue = BA.NumberToString(0);
 }else {
_defensevalue = _new;
 };
return "";
}
/**
 * Sets the card defaults: slot 1, monster, attack and defense "0", level 1, normal level type, and
 * attribute "Earth". It also gives mostCurrent new, empty view wrappers. It runs on each instance
 * creation, so earlier choices are reset.
 */
public static String  _globals() throws Exception{
_cardslot = (int) (1);
_monster = true;
_attackvalue = "0";
_defensevalue = "0";
_redvalue = (int) (0);
_bluevalue = (int) (0);
_leveltype = (int) (0);
_level = (int) (1);
_cardnametext = "";
_attribute = "Earth";
_imagepath = "";
_imagename = "";
mostCurrent._deftxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._atktxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._levelnr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvlbar = new anywheresoftware.b4a.objects.SeekBarWrapper();
// Seven empty names, overwritten with the attribute names in _timer1_tick.
_attributes = new String[(int) (7)];
java.util.Arrays.fill(_attributes,"");
mostCurrent._attrlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._selectorimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_7 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_8 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_9 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_10 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_12 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_13 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_14 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_15 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_16 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_17 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_18 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_19 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_20 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_21 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_22 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_23 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_24 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_25 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_26 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_27 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_28 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._card_29 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cardsscroll = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._btnchoose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cardimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Converts 1535 dip to pixels for the current density; at a density of 2 that gives 3070 pixels.
_scrollwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1535));
mostCurrent._attribspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._httpjob = new httpjob();
mostCurrent._redlbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bluelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._redtxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._bluetxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tabhost1 = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._scrollpanelv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btncreate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._newswebview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._aboutwebview = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._newspanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._aboutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cardname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lvlnormal = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lvlrank = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lvlneg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._versionlbl = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * On success it enables the card image, records the folder and file name, and loads the bitmap at
 * full size. On failure nothing changes, so any earlier picture stays.
 */
public static String  _imgchooser_result(boolean _success,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpwrapper = null;
if (_success) { 
mostCurrent._cardimg.setEnabled(true);
_imagepath = _dir;
_imagename = _filename;
_bmpwrapper = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpwrapper.Initialize(_imagepath,_imagename);
mostCurrent._cardimg.setBitmap(_bmpwrapper.getObject());
 };
return "";
}
/**
 * Logs the outcome and handles only a job named "Job1". switchObjectToInt gives 0 for that name,
 * and any other name falls to the default branch. On failure only the error message is logged.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4851969","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Job1")) {
case 0: {
// compare the version published on the server with the bundled version.txt
String _serverversion = _job._getstring();
String _curversion = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"version.txt");
// The versions are compared as numbers, not text. Server "1.3" against bundled "1.2" brings up the
// prompt, but "1.10" against "1.9" compares 1.1 with 1.9, so no prompt appears.
if (Double.parseDouble(_serverversion)>Double.parseDouble(_curversion)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4851977","Current version is higher than newest",0);
int _choice = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Would you like to visit the update page now?"),BA.ObjectToCharSequence("Update Available!"),"Yes","","No",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// "Yes" opens the update page in the browser, and "No" does nothing more.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://homepage.example"));
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4851980","App up to date",0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("4851982",_job._getstring(),0);
break;
}
default:
break;
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4851985","Error: "+_job._errormessage,0);
 };
// The job is released on both the success and the failure path.
_job._release();
return "";
}
/**
 * The seek bar is zero-based, so value 0 shows and stores level 1, and value 11 shows level 12.
 */
public static String  _lvlbar_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._levelnr.setText(BA.ObjectToCharSequence(Integer.valueOf(_value+1)));
_level = _value+1;
return "";
}
/**
 * The three level handlers each light their own image through _setlevelimages and store the type:
 * negative 2, normal 0, rank 1.
 */
public static String  _lvlneg_click() throws Exception{
_setlevelimages(false,false,true);
_leveltype = (int) (2);
return "";
}
public static String  _lvlnormal_click() throws Exception{
_setlevelimages(true,false,false);
_leveltype = (int) (0);
return "";
}
public static String  _lvlrank_click() throws Exception{
_setlevelimages(false,true,false);
_leveltype = (int) (1);
return "";
}
/**
 * Runs once per process, so the chooser, timer, permissions and current card outlive individual
 * activity instances.
 */
public static String  _process_globals() throws Exception{
// These objects are created once per process and outlive activity instances.
_contentchooser = new Phone.ContentChooser();
_startuptimer = new anywheresoftware.b4a.objects.Timer();
_permissions = new RuntimePermissions();
_storagepermissiongranted = false;
_currentcard = new card._card();
return "";
}
/**
 * Same rules as the blue field: four-character cap, int truncation, 0 when empty, and an exception
 * on text that is not a number.
 */
public static String  _redtxt_textchanged(String _old,String _new) throws Exception{
if (_new.length()>4) { 
mostCurrent._redtxt.setText(BA.ObjectToCharSequence(_old));
 }else if(_new.length()==0) { 
_redvalue = (int) (0);
 }else {
_redvalue = (int)(Double.parseDouble(_new));
 };
return "";
}
/**
 * The timer is disabled first, so the splash layout is swapped only once. The view at index 0 is
 * removed, the tab screen is loaded, the news and about tabs are built around full-size web views,
 * and the card-builder controls are filled.
 */
public static String  _timer1_tick() throws Exception{
_startuptimer.setEnabled(false);
mostCurrent._activity.RemoveViewAt((int) (0));
mostCurrent._activity.LoadLayout("TabScreen",mostCurrent.activityBA);
// The first tab, "Features", loads the ScrollPnl layout, which has to supply _scrollpanelv before
// it is used below.
mostCurrent._tabhost1.AddTab(mostCurrent.activityBA,"Features","ScrollPnl");
mostCurrent._newspanel.Initialize(mostCurrent.activityBA,"newsPnl");
mostCurrent._aboutpanel.Initialize(mostCurrent.activityBA,"aboutPnl");
mostCurrent._newswebview.Initialize(mostCurrent.activityBA,"");
mostCurrent._aboutwebview.Initialize(mostCurrent.activityBA,"");
// Only the about view runs JavaScript, and zoom is turned off on both views.
mostCurrent._aboutwebview.setJavaScriptEnabled(true);
mostCurrent._newswebview.setZoomEnabled(false);
mostCurrent._aboutwebview.setZoomEnabled(false);
mostCurrent._newswebview.LoadUrl("https://site.example/HTML/MobileNews.html");
mostCurrent._aboutwebview.LoadUrl("https://site.example/html/copyrightinfo.html");
mostCurrent._newspanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._newspanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._newspanel.AddView((android.view.View)(mostCurrent._newswebview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._aboutpanel.AddView((android.view.View)(mostCurrent._aboutwebview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("41048599",BA.NumberToString(mostCurrent._aboutpanel.getNumberOfViews()),0);
mostCurrent._tabhost1.AddTab2("News",(android.view.View)(mostCurrent._newspanel.getObject()));
mostCurrent._tabhost1.AddTab2("About",(android.view.View)(mostCurrent._aboutpanel.getObject()));
// The scroll panel height is the full screen height minus 3.25 create-button heights. For example,
// 1000 px with an 80 px button gives 1000 - 260 = 740 px. The button's height is read before the
// Menu layout loads, so it must already be laid out by then.
mostCurrent._scrollpanelv.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._btncreate.getHeight()*3.25));
mostCurrent._scrollpanelv.getPanel().LoadLayout("Menu",mostCurrent.activityBA);
mostCurrent._cardsscroll.Initialize(mostCurrent.activityBA,_scrollwidth,"HorizontalScrollView1");
// The card strip is placed 5 dip from the top, spans the full width and is 75 dip tall. Its inner
// width comes from _scrollwidth.
mostCurrent._scrollpanelv.getPanel().AddView((android.view.View)(mostCurrent._cardsscroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
mostCurrent._cardsscroll.getPanel().LoadLayout("CardsList",mostCurrent.activityBA);
// The array order sets the spinner order, and "Earth" comes first to match the default _attribute.
_attributes[(int) (0)] = "Earth";
_attributes[(int) (1)] = "Water";
_attributes[(int) (2)] = "Fire";
_attributes[(int) (3)] = "Wind";
_attributes[(int) (4)] = "Dark";
_attributes[(int) (5)] = "Light";
_attributes[(int) (6)] = "Divine";
mostCurrent._attribspinner.setPrompt(BA.ObjectToCharSequence("Select Attribute"));
mostCurrent._attribspinner.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_attributes));
mostCurrent._versionlbl.setText(BA.ObjectToCharSequence("Version: "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()));
// Starts with the normal level image lit, matching the default level type 0.
_setlevelimages(true,false,false);
return "";
}

/**
 * True shows all four red and blue controls. False hides them only when _skipcheck is false, and
 * false with _skipcheck true leaves them as they are. The card handlers always pass false for
 * _skipcheck.
 */
public static String  _setcolorfieldsvisible(boolean _state,boolean _skipcheck) throws Exception{
// the red and blue fields are only shown for pendulum cards
if (_state) { 
mostCurrent._redlbl.setVisible(true);
mostCurrent._redtxt.setVisible(true);
mostCurrent._bluelbl.setVisible(true);
mostCurrent._bluetxt.setVisible(true);
 };
if (!_state && !_skipcheck) { 
mostCurrent._redlbl.setVisible(false);
mostCurrent._redtxt.setVisible(false);
mostCurrent._bluelbl.setVisible(false);
mostCurrent._bluetxt.setVisible(false);
 };
return "";
}
/**
 * Each of the three level images gets either its plain asset or its "_2" asset, loaded again from
 * the assets on every call. Callers pass exactly one true, so one icon differs from the other two.
 */
public static String  _setlevelimages(boolean _normal,boolean _rank,boolean _neg) throws Exception{
if (_normal) { 
mostCurrent._lvlnormal.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lvl.png").getObject());
 }else {
mostCurrent._lvlnormal.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lvl_2.png").getObject());
 };
if (_rank) { 
mostCurrent._lvlrank.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rank.png").getObject());
 }else {
mostCurrent._lvlrank.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rank_2.png").getObject());
 };
if (_neg) { 
mostCurrent._lvlneg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"negative.png").getObject());
 }else {
mostCurrent._lvlneg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"negative_2.png").getObject());
 };
return "";
}
/**
 * The job name "Job1" is what _jobdone matches on, and this module's class is the target that
 * receives the completion.
 */
public static String  _startversioncheck() throws Exception{
mostCurrent._httpjob._initialize(processBA,"Job1",main.getObject());
mostCurrent._httpjob._download("https://site.example/TXT/mobileversion.txt");
return "";
}
/**
 * Every edit is stored as typed, including empty text; _btncreate_click checks the name field
 * itself for emptiness.
 */
public static String  _txtname_textchanged(String _old,String _new) throws Exception{
_cardnametext = _new;
return "";
}
}
