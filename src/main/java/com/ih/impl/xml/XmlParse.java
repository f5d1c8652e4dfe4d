/*
 * Maps names to class names that are read once from an asset and cached in a static map, which get
 * fills lazily under the class lock. Each public getter looks up a fixed name, and an unknown name
 * gives null.
 */
package com.ih.impl.xml;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the screens the host app names for the library (assets/impl_config.xml: an
 * &lt;intent name="…"&gt;class&lt;/intent&gt; per screen, and the progress dialog class).
 */
public class XmlParse {
	private static final String CONFIG = "impl_config.xml";
	private static Map<String, String> values;

	public static String getIntentHomeAction(Context context) {
		return get(context, "home");
	}

	public static String getIntentLoginAction(Context context) {
		return get(context, "login");
	}

	public static String getIntentPayAction(Context context) {
		return get(context, "pay");
	}

	/** A class with a public no-argument constructor and getProgressDialog(Context, String). */
	public static String getDialogProgress(Context context) {
		return get(context, "progress_dialog");
	}

	private static synchronized String get(Context context, String name) {
		// After a failed read, values stays null, so the next call reads the asset again; after a
		// successful read the cache is kept, even when another context is passed.
		if (values == null) {
			values = read(context);
		}
		return values.get(name);
	}

	private static Map<String, String> read(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			InputStream in = context.getAssets().open(CONFIG);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Any element with a name attribute counts, not only intent; nextText requires the
				// element to hold text only, otherwise the parse throws.
				if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "name") != null) {
					map.put(parser.getAttributeValue(null, "name"), parser.nextText().trim());
				}
			}
			in.close();
		} catch (Exception e) {
			throw new IllegalStateException("can't read assets/" + CONFIG, e);
		}
		return map;
	}
}
