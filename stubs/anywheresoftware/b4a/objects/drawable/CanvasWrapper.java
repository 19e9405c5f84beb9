// Stand-in for the B4A (Basic4Android) runtime library: drawing: a picture of a view, and bitmaps.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	private Bitmap bitmap;

	/** Draws the view, as it shows now, into a new bitmap. */
	public void Initialize(View view) {
		bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
	}

	public BitmapWrapper getBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				setObject(BitmapFactory.decodeStream(in));
			}
		}

		public BitmapWrapper Rotate(float degrees) {
			Matrix m = new Matrix();
			m.postRotate(degrees);
			Bitmap b = getObject();
			return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
		}

		/** format is a Bitmap.CompressFormat name, such as "PNG". */
		public void WriteToStream(OutputStream out, int quality, String format) {
			getObject().compress(Bitmap.CompressFormat.valueOf(format), quality, out);
		}
	}
}
