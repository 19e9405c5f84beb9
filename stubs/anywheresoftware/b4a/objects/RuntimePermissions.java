// Stand-in for the B4A (Basic4Android) runtime library: runtime permissions; the answer comes as activity_permissionresult.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** Answers at once when the permission is held, else asks the current activity. */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			ba.raiseEvent2(null, true, "activity_permissionresult", false, permission, true);
		else
			ba.currentActivity().requestPermissions(new String[] {permission}, 1);
	}
}
