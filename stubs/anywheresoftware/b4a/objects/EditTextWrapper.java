// Stand-in for the B4A (Basic4Android) runtime library: a text field; raises _textchanged(old, new).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(final BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		// Only TextChanged is wired here, while B4A's EditText also raises EnterPressed and
		// FocusChanged.
		final String e = eventName.toLowerCase(BA.cul) + "_textchanged";
		if (ba.subExists(e))
			getObject().addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(EditTextWrapper.this, e, old, s.toString());
				}
			});
	}
}
