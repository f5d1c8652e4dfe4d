// Stand-in for the UnionPay plug-in's form.FormLayout: a vertical form with one text field per
// spec of a JSON array (name, value, placeholder, type "password", regexp); it reads back the
// values and checks them against their regexp.
package com.unionpay.mobile.android.form;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.widget.ui.BaseFieldView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class FormLayout extends LinearLayout {
	private final BaseFieldView owner;
	private final Map<String, EditText> fields = new LinkedHashMap<String, EditText>();
	private final Map<String, JSONObject> specs = new LinkedHashMap<String, JSONObject>();

	public FormLayout(Context context, JSONArray fieldSpecs, BaseFieldView owner) {
		super(context);
		this.owner = owner;
		setOrientation(VERTICAL);
		for (int i = 0; fieldSpecs != null && i < fieldSpecs.length(); i++) {
			JSONObject spec = fieldSpecs.optJSONObject(i);
			if (spec == null) {
				continue;
			}
			String name = spec.optString("name", "field" + i);
			EditText field = new EditText(context);
			field.setSingleLine(true);
			field.setHint(spec.optString("placeholder", ""));
			field.setText(spec.optString("value", ""));
			if ("password".equals(spec.optString("type"))) {
				field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			fields.put(name, field);
			specs.put(name, spec);
		}
	}

	/** The field view this form belongs to. */
	public BaseFieldView getOwner() {
		return owner;
	}

	/** The text of the named field, "" when there is no such field. */
	public String getFieldValue(String name) {
		EditText field = fields.get(name);
		return field != null ? field.getText().toString() : "";
	}

	public FormResult getResult() {
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String name : fields.keySet()) {
			values.put(name, getFieldValue(name));
		}
		return new FormResult(values);
	}

	/** Each field matches its regexp; a field without one must not be empty. */
	public boolean isValid() {
		for (Map.Entry<String, JSONObject> entry : specs.entrySet()) {
			String value = getFieldValue(entry.getKey());
			String regexp = entry.getValue().optString("regexp", "");
			if (regexp.length() > 0 ? !value.matches(regexp) : value.length() == 0) {
				return false;
			}
		}
		return true;
	}

	/** Wipes the password fields' text. */
	public void release() {
		for (Map.Entry<String, JSONObject> entry : specs.entrySet()) {
			if ("password".equals(entry.getValue().optString("type"))) {
				fields.get(entry.getKey()).setText("");
			}
		}
	}
}
