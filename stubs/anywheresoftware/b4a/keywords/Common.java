// Stand-in for the B4A (Basic4Android) runtime library: the keywords that the modules call.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Common {
	public static final Object Null = null;
	public static float Density = 1;

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = 4;
	}

	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A modal dialog: returns the DialogResponse of the button pressed. Empty texts give no button. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon argument is ignored here, unlike B4A's Msgbox2, which draws the bitmap near the
		// dialog's title.
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		Msgbox.showModal(b.create());
		return result[0];
	}

	/** Starts an Intent, or the activity module of that name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent = activity instanceof Intent ? (Intent) activity
				: new Intent(BA.applicationContext, Class.forName(ba.packageName + "." + ((String) activity).toLowerCase(BA.cul)));
		Activity current = ba.currentActivity();
		if (current != null)
			current.startActivity(intent);
		else
			BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Raises the sub in the component's module (a module class) later on the main thread. */
	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object argument) {
		// This only posts the sub to the module's process BA, unlike B4A's CallSubDelayed, which
		// first starts the target activity or service when it is not running.
		BA.handler.post(() -> {
			try {
				((BA) ((Class<?>) component).getField("processBA").get(null)).raiseEvent2(null, true, sub, false, argument);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static List<Object> ArrayToList(Object[] array) {
		return new ArrayList<Object>(Arrays.asList(array));
	}

	public static class Application {
		public static String getVersionName() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
		}
	}

	/** Files by folder: the assets, content from a chooser, or a real folder. */
	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().getPath();
		}

		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			if (dir.equals("ContentDir"))
				return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName));
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		public static OutputStream OpenOutput(String dir, String fileName, boolean append) throws IOException {
			return new FileOutputStream(new java.io.File(dir, fileName), append);
		}

		public static String ReadString(String dir, String fileName) throws IOException {
			try (InputStream in = OpenInput(dir, fileName)) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
	}
}
