// Stand-in for the UnionPay plug-in's form.FormResult: the values of a form's fields by name.
package com.unionpay.mobile.android.form;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormResult {
	private final Map<String, String> values;

	public FormResult(Map<String, String> values) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<String, String>(values));
	}

	public String getValue(String name) {
		return values.get(name);
	}

	public Map<String, String> getValues() {
		return values;
	}
}
