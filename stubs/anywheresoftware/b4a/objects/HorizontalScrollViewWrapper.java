// Stand-in for the B4A (Basic4Android) runtime library: a horizontal scroll view with a panel of the given width inside.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, int width, String eventName) {
		HorizontalScrollView view = new HorizontalScrollView(ba.context);
		view.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(width, -1));
		init(ba, view, eventName);
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}
