// Stand-in for the B4A (Basic4Android) runtime library: the modal dialog that is showing.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	public static void dismiss(boolean onlyVisible) {
		if (visible != null)
			visible.dismiss();
	}

	/** Shows the dialog and runs the main queue's messages until it is dismissed. */
	public static void showModal(Dialog dialog) {
		dialog.show();
		visible = dialog;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (dialog.isShowing()) {
				Message m = (Message) next.invoke(Looper.myQueue());
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			visible = null;
		}
	}
}
