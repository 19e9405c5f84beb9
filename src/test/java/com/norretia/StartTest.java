/*
 * Starts the app, checks that the splash logo shows, then after the splash checks the three tab
 * titles and the version label. Finally it draws the whole window into target/screen.png.
 */
package com.norretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;

/** Also the README's start command: what the screen shows goes to target/screen.png. */
public class StartTest extends AppTest {
	@Test
	public void splashThenTabs() throws Exception {
		// Before the splash timer runs, the layout's first child must be the logo and must already
		// have a width.
		View logo = app.layout.getChildAt(0);
		assertEquals("logo", app.getResources().getResourceEntryName(logo.getId()));
		assertTrue(logo.isShown() && logo.getWidth() > 0);
		pastSplash();
		TabWidget tabs = app._tabhost1.getObject().getTabWidget();
		assertEquals(3, tabs.getTabCount());
		String[] titles = {"Features", "News", "About"};
		for (int i = 0; i < 3; i++)
			assertEquals(titles[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
		assertEquals("Version: 1.0", app._versionlbl.getText());
		View screen = app.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing the decor view captures the title bar and tabs as well as the content.
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory of the test run.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
