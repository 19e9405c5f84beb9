/*
 * Drives main's Features tab field by field after the splash has passed: the card-slot strip, the
 * text fields and their limits, the level bar and level-type images, and the attribute spinner. It
 * also checks the back key's exit dialog, the News and About tabs, the options menu, picking and
 * rotating an image, and the storage-permission answer. Each assertion reads main's static fields
 * or the wrappers of the app instance that AppTest started.
 */
package com.norretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Features tab's fields, the back key, the menu and the other tabs. */
public class MainTest extends AppTest {
	@Before
	public void features() {
		pastSplash();
	}

	@Test
	public void cardStripSetsSlotSelectorAndScaleFields() {
		// Slots with red and blue scale fields; the array must stay sorted for the binarySearch
		// below.
		int[] pendulum = {20, 21, 25, 26, 27, 28, 29};
		for (int slot = 1; slot <= 29; slot++) {
			click(field("_card_" + slot));
			assertEquals(slot, main._cardslot);
			// The selector image must move to the left edge of the slot that was clicked.
			assertEquals(((anywheresoftware.b4a.objects.ImageViewWrapper) field("_card_" + slot)).getLeft(), app._selectorimg.getLeft());
			boolean shown = java.util.Arrays.binarySearch(pendulum, slot) >= 0;
			assertEquals(shown, view(app._redtxt).getVisibility() == View.VISIBLE);
			assertEquals(shown, view(app._bluelbl).getVisibility() == View.VISIBLE);
		}
		// The slot images must run left to right in numeric order.
		assertTrue(app._card_5.getLeft() > app._card_4.getLeft());
		view(app._card_21).performLongClick();
		assertEquals("Effect Pendulum Monster", ShadowToast.getTextOfLatestToast());
	}

	private Object field(String name) {
		try {
			// getField finds only public fields, which is how main exposes its _card_ wrappers.
			return main.class.getField(name).get(app);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void textFieldsKeepFourCharactersAndEmptyIsZero() {
		app._atktxt.setText("2500");
		// A fifth character is refused, so both the text and main._attackvalue keep "2500".
		app._atktxt.setText("25001");
		assertEquals("2500", app._atktxt.getText());
		assertEquals("2500", main._attackvalue);
		app._deftxt.setText("2100");
		app._deftxt.setText("");
		// An emptied defense field stores the string "0", not an empty string.
		assertEquals("0", main._defensevalue);
		// Slot 20 is chosen first so that the red and blue fields are visible while they are typed
		// into.
		view(app._card_20).performClick();
		app._redtxt.setText("7");
		app._redtxt.setText("12345");
		assertEquals("7", app._redtxt.getText());
		// Unlike attack and defense, the red scale is kept as a number.
		assertEquals(7, main._redvalue);
		app._bluetxt.setText("5");
		app._bluetxt.setText("");
		assertEquals(0, main._bluevalue);
		app._txtname.setText(" Dark Magician ");
		// The name is stored exactly as typed, without trimming.
		assertEquals(" Dark Magician ", main._cardnametext);
	}

	@Test
	public void levelBarAndLevelTypeButtons() {
		// Progress is zero-based: 11 shows and stores level 12.
		app._lvlbar.getObject().setProgress(11);
		assertEquals("12", app._levelnr.getText());
		assertEquals(12, main._level);
		// Each row gives the expected normal, rank and negative selection after clicking rank,
		// then negative, then normal; the type goes 1, 2, 0, which is (t + 1) % 3.
		int[][] types = {{0, 1, 0}, {0, 0, 1}, {1, 0, 0}};
		Object[] buttons = {app._lvlrank, app._lvlneg, app._lvlnormal};
		for (int t = 0; t < 3; t++) {
			click(buttons[t]);
			assertEquals((t + 1) % 3, main._leveltype);
			assertEquals(types[t][0] == 1, selected(app._lvlnormal));
			assertEquals(types[t][1] == 1, selected(app._lvlrank));
			assertEquals(types[t][2] == 1, selected(app._lvlneg));
		}
	}

	/** The unselected images are grey. */
	private static boolean selected(anywheresoftware.b4a.objects.ImageViewWrapper button) {
		// Pixel (2, 2) of an unselected image must be the grey color; any other value counts as
		// selected.
		return button.getBitmap().getPixel(2, 2) != 0xFFC8C8C8;
	}

	@Test
	public void attributeSpinnerListsSevenAndSetsTheAttribute() {
		Spinner spinner = app._attribspinner.getObject();
		assertEquals(7, spinner.getCount());
		assertEquals("Divine", spinner.getItemAtPosition(6));
		spinner.setSelection(4);
		// The selection event is delivered through the looper, so it must idle before
		// main._attribute changes.
		idle(10);
		assertEquals("Dark", main._attribute);
	}

	@Test
	public void backKeyAsksBeforeClosing() {
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The answer is posted before idling, so it presses the button as soon as the dialog
		// shows; cancelling leaves the app open.
		answer(DialogInterface.BUTTON_NEGATIVE);
		idle(10);
		assertEquals("Are you sure you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(app.isFinishing());
		app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(10);
		assertTrue(app.isFinishing());
	}

	@Test
	public void otherKeysReachTheDefaultHandling() {
		// Returning false hands any key other than back on to Android's default handling.
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}

	@Test
	public void newsAndAboutTabsHoldTheirPages() {
		app._tabhost1.getObject().setCurrentTab(1);
		assertEquals(app._newspanel.getObject(), app._tabhost1.getObject().getCurrentView());
		assertEquals(app._newswebview.getObject(), app._newspanel.getObject().getChildAt(0));
		assertEquals("https://site.example/HTML/MobileNews.html", shadowOf(app._newswebview.getObject()).getLastLoadedUrl());
		app._tabhost1.getObject().setCurrentTab(2);
		assertEquals(app._aboutwebview.getObject(), ((android.view.ViewGroup) app._tabhost1.getObject().getCurrentView()).getChildAt(0));
		assertEquals("https://site.example/html/copyrightinfo.html", shadowOf(app._aboutwebview.getObject()).getLastLoadedUrl());
	}

	@Test
	public void menuItemOpensAbout() {
		RoboMenu menu = new RoboMenu(app);
		// The menu's first item opens the About activity.
		assertTrue(app.onCreateOptionsMenu(menu));
		((RoboMenuItem) menu.getItem(0)).click();
		idle(10);
		about page = follow(app, about.class);
		assertEquals("https://site.example/html/copyrightinfo.html", shadowOf(page._webview1.getObject()).getLastLoadedUrl());
		assertEquals(page.layout, page._webview1.getObject().getParent());
	}

	private void choose(int resultCode, Intent data) {
		click(app._btnchoose);
		ShadowActivity.IntentForResult asked = shadowOf(app).getNextStartedActivityForResult();
		// The picked image must come through a chooser whose inner intent asks for any image type.
		assertEquals("image/*", ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		shadowOf(app).receiveResult(asked.intent, resultCode, data);
		idle(10);
	}

	@Test
	public void chosenImageShowsRotatesAndGoesIntoTheCard() throws Exception {
		view(app._btnchoose).performLongClick();
		assertEquals("Select Card Image", ShadowToast.getTextOfLatestToast());
		File png = new File(app.getCacheDir(), "picture.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 40×20 image makes the rotation below visible as swapped sides.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertFalse(app._cardimg.getEnabled());
		choose(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertTrue(app._cardimg.getEnabled());
		Bitmap shown = app._cardimg.getBitmap();
		assertEquals(40, shown.getWidth());
		choose(Activity.RESULT_CANCELED, null);
		// A cancelled pick keeps the image shown before.
		assertEquals(shown, app._cardimg.getBitmap());
		click(app._cardimg);
		// A click on the image turns it a quarter turn, so 40×20 becomes 20×40.
		assertEquals(20, app._cardimg.getBitmap().getWidth());
		assertEquals(40, app._cardimg.getBitmap().getHeight());
		app._atktxt.setText("1");
		app._deftxt.setText("2");
		app._txtname.setText("Kuriboh");
		click(app._btncreate);
		assertTrue(main._currentcard.hasImg);
		// Create must copy the rotated bitmap into main._currentcard.
		assertEquals(app._cardimg.getBitmap(), main._currentcard.img.getObject());
	}

	@Test
	public void storagePermissionTakesTheAnswer() {
		String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		// main asks for storage write permission at startup.
		assertEquals(storage, shadowOf(app).getLastRequestedPermission().requestedPermissions[0]);
		int code = shadowOf(app).getLastRequestedPermission().requestCode;
		// -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED; main must follow each answer in
		// turn.
		app.onRequestPermissionsResult(code, new String[] {storage}, new int[] {-1});
		idle(10);
		assertFalse(main._storagepermissiongranted);
		app.onRequestPermissionsResult(code, new String[] {storage}, new int[] {0});
		idle(10);
		assertTrue(main._storagepermissiongranted);
	}
}
