/*
 * Checks the Create button on the Features tab, the CardPreview screen it opens, and the preview's
 * Save button. JUnit runs AppTest's newProcess before fillIn, so each test starts in a fresh
 * process with the tab screen showing and the fields already filled in.
 */
package com.norretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Create on the Features tab, the CardPreview screen and its Save button. */
public class CreateCardTest extends AppTest {
	@Before
	public void fillIn() {
		pastSplash();
		app._atktxt.setText("3000");
		app._deftxt.setText("2500");
		app._txtname.setText("Blue Dragon");
		// The level bar starts at zero, so progress 7 selects level 8.
		app._lvlbar.getObject().setProgress(7);
		// One click on the rank image makes the level type rank.
		click(app._lvlrank);
		app._attribspinner.getObject().setSelection(2);
		idle(10);
	}

	/**
	 * Presses Create and starts the CardPreview activity that the click asked for.
	 */
	private cardpreview create() {
		click(app._btncreate);
		return follow(app, cardpreview.class);
	}

	private static int middle(ImageViewWrapper image) {
		Bitmap b = image.getBitmap();
		// Samples the pixel just left of the bitmap's center.
		return b.getPixel(b.getWidth() / 2 - 1, b.getHeight() / 2);
	}

	@Test
	public void previewShowsTheCardOfTheSlot() {
		click(app._card_5);
		cardpreview card = create();
		assertEquals(0xFFE8E8E8, middle(card._cardframe));
		assertEquals(0xFFE03C1E, middle(card._attribicon));
		Bitmap rank = card._levelicon.getBitmap();
		// Level 8 at 20 px per step gives a rank icon whose last drawn column is 159; column 160
		// must be transparent.
		assertEquals(0xFF202020, rank.getPixel(8 * 20 - 1, 10));
		assertEquals(0, rank.getPixel(8 * 20, 10));
		assertEquals("Blue Dragon", card._cardnamelbl.getText());
		assertEquals("3000", card._atkcard.getText());
		assertEquals("2500", card._defcard.getText());
		// Slot 5 is not a pendulum slot, so the scales stay hidden.
		assertFalse(card._redlbl.getObject().isShown());
		assertTrue(card._cardframe.getObject().isShown());

		click(app._card_21);
		app._redtxt.setText("4");
		card = create();
		assertEquals(0xFFD99A60, middle(card._cardframe));
		assertTrue(card._redlbl.getObject().isShown() && card._bluelbl.getObject().isShown());
		assertEquals("4", card._redlbl.getText());
	}

	@Test
	public void emptyRequiredFieldStartsNothing() {
		app._deftxt.setText("");
		// Drains every intent started earlier, so the null check below can only see one started by
		// this click.
		while (shadowOf(app).getNextStartedActivity() != null)
			;
		click(app._btncreate);
		assertEquals("Not all fields are filled in!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void saveWritesThePreviewOnlyWithPermission() throws Exception {
		File png = new File(Environment.getExternalStorageDirectory(), "Blue Dragon.png");
		cardpreview card = create();
		click(card._btnsave);
		assertFalse(png.exists());
		assertEquals("Storage permission is needed to save the card", ShadowToast.getTextOfLatestToast());
		// Grant result 0 is PERMISSION_GRANTED, and request code 1 is what main reacts to.
		app.onRequestPermissionsResult(1, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
		idle(10);
		click(card._btnsave);
		Bitmap saved;
		try (FileInputStream in = new FileInputStream(png)) {
			saved = BitmapFactory.decodeStream(in);
		}
		View preview = card._previewpanel.getObject();
		assertEquals(preview.getWidth(), saved.getWidth());
		assertEquals(preview.getHeight(), saved.getHeight());
		View frame = card._cardframe.getObject();
		// Reads 4 px inside the frame's bottom-left corner of the written file.
		assertEquals(0xFFD9B36A, saved.getPixel(frame.getLeft() + 4, frame.getBottom() - 4));
	}
}
