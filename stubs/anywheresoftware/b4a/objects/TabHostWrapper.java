// Stand-in for the B4A (Basic4Android) runtime library: a tab host whose tabs hold a layout or a view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setup();
	}

	/** The layout is loaded at the size the tab's content gets. */
	public void AddTab(BA ba, String title, String layout) throws Exception {
		BALayout panel = new BALayout(ba.context);
		AddTab2(title, panel);
		View content = getObject().getTabContentView();
		getObject().measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
		panel.setLayoutParams(new FrameLayout.LayoutParams(content.getMeasuredWidth(), content.getMeasuredHeight()));
		LayoutBuilder.loadLayout(layout, ba, panel);
	}

	public void AddTab2(String title, final View view) {
		getObject().addTab(getObject().newTabSpec(title).setIndicator(title).setContent(tag -> view));
	}
}
