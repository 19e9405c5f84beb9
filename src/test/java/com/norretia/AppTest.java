package com.norretia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as a new process would: main from the launcher, past its splash timer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	main app;

	/** Robolectric keeps static fields between tests; a new process starts without them. */
	@Before
	public void newProcess() throws Exception {
		main.processBA = null;
		main.isFirst = true;
		main.previousOne = null;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		cardpreview.processBA = null;
		cardpreview.isFirst = true;
		about.processBA = null;
		about.isFirst = true;
		app = Robolectric.buildActivity(main.class).setup().get();
		idle(100);
	}

	/** Lets the splash timer tick: the tab screen comes. */
	static void pastSplash() {
		idle(500);
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts the activity that the last one asked for, and lets it lay out. */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		T started = Robolectric.buildActivity(expected, next).setup().get();
		idle(100);
		return started;
	}

	static View view(Object wrapper) {
		return (View) ((AbsObjectWrapper<?>) wrapper).getObject();
	}

	static void click(Object wrapper) {
		view(wrapper).performClick();
		idle(10);
	}

	/** Presses the button of the modal dialog once it shows, within ten seconds. */
	static void answer(final int button) {
		final long until = System.nanoTime() + 10_000_000_000L;
		BA.handler.post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing())
					d.getButton(button).performClick();
				else if (System.nanoTime() < until)
					BA.handler.post(this);
			}
		});
	}
}
