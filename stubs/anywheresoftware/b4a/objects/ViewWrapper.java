// Stand-in for the B4A (Basic4Android) runtime library: a view, placed by its BALayout left, top, width and height.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The last id given to a view made in code. */
	public static int lastId;

	/** Takes a view made in code; AddView gives it its place. */
	protected void init(BA ba, T view, String eventName) {
		view.setId(++lastId);
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, -1, -1));
		setObject(view);
		innerInitialize(ba, eventName);
	}

	/** Raises the view's events under the event name, for the subs that exist. */
	public void innerInitialize(final BA ba, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		if (ba.subExists(e + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(this, e + "_click"));
		if (ba.subExists(e + "_longclick"))
			getObject().setOnLongClickListener(v -> {
				ba.raiseEvent(this, e + "_longclick");
				return true;
			});
	}

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp().left;
	}

	public void setLeft(int left) {
		lp().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return lp().top;
	}

	public void setTop(int top) {
		lp().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
}
