// Stand-in for the B4A (Basic4Android) runtime library: a spinner over a list of items; raises _itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<Object> items;

	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		items = new ArrayAdapter<Object>(ba.context, android.R.layout.simple_spinner_item, new ArrayList<Object>());
		getObject().setAdapter(items);
		final String e = eventName.toLowerCase(BA.cul) + "_itemclick";
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(SpinnerWrapper.this, e, position, items.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void setPrompt(CharSequence prompt) {
		getObject().setPrompt(prompt);
	}

	public void AddAll(List<?> list) {
		items.addAll(list);
	}
}
