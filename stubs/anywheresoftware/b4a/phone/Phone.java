// Stand-in for the B4A (Basic4Android) runtime library: phone features: intents and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	/** Lets the user pick content; raises _result(success, dir, fileName). */
	public static class ContentChooser {
		private String result;

		public void Initialize(String eventName) {
			result = eventName.toLowerCase(BA.cul) + "_result";
		}

		/** A file comes back as its folder and name; other content as "ContentDir" and its address. */
		public void Show(final BA ba, String mime, String title) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mime).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((resultCode, data) -> {
				Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
				if (uri == null)
					ba.raiseEventFromUI(this, result, false, "", "");
				else if ("file".equals(uri.getScheme())) {
					java.io.File f = new java.io.File(uri.getPath());
					ba.raiseEventFromUI(this, result, true, f.getParent(), f.getName());
				} else
					ba.raiseEventFromUI(this, result, true, "ContentDir", uri.toString());
			}, Intent.createChooser(pick, title));
		}
	}
}
