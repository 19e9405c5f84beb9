// Stand-in for the B4A (Basic4Android) runtime library: loads a layout file into a panel, binds its
// views to the module's fields and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public interface DesignerTextSizeMethod {
		void setTextSize(float size);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The layouts are made for a 320 x 470 dip screen; other screens scale them by the rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double f = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (dm.density * (320 + 470)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * f));
			v.vw.setTop((int) (v.vw.getTop() * f));
			v.vw.setWidth((int) (v.vw.getWidth() * f));
			v.vw.setHeight((int) (v.vw.getHeight() * f));
		}
	}

	/**
	 * Inflates res/layout/(name in lower case) into the panel. Each view whose id names a module
	 * field "_" + id goes into that field's wrapper, with its events raised under the id.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static void loadLayout(String name, BA ba, ViewGroup panel) throws Exception {
		String file = name.toLowerCase(BA.cul);
		Resources res = ba.context.getResources();
		int first = panel.getChildCount();
		LayoutInflater.from(ba.context).inflate(res.getIdentifier(file, "layout", ba.context.getPackageName()), panel, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < panel.getChildCount(); i++) {
			View v = panel.getChildAt(i);
			String id = res.getResourceEntryName(v.getId());
			ViewWrapper vw;
			try {
				vw = (ViewWrapper) ba.activity.getClass().getField("_" + id).get(ba.activity);
			} catch (NoSuchFieldException e) {
				vw = new ViewWrapper();
			}
			v.setEnabled(((BALayout.LayoutParams) v.getLayoutParams()).enabled);
			vw.setObject(v);
			vw.innerInitialize(ba, id);
			views.put(id, new ViewWrapperAndAnchor(vw));
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, size(panel, true), size(panel, false), BALayout.deviceScale);
	}

	/** The panel's width or height as set, else its parent's, else as laid out. */
	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		if (s >= 0)
			return s;
		if (v.getParent() instanceof View)
			return size((View) v.getParent(), width);
		return width ? v.getWidth() : v.getHeight();
	}
}
