package com.norretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;

public class MainTest extends AppTest {
	/** Also the README's start command: what the screen shows goes to target/screen.png. */
	@Test
	public void start() throws Exception {
		assertEquals(3, app._tabhost1.getObject().getTabWidget().getTabCount());
		assertEquals("Version: 1.0", app._versionlbl.getText());
		View screen = app.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
