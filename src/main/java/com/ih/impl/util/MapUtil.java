/*
 * Helpers for request parameter maps. One copies entries into another map with keys and values
 * percent-encoded; the other returns a copy whose entries follow the natural order of the keys.
 */
package com.ih.impl.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapUtil {
    /**
     * Percent-encodes every key and value of src and puts them into parameterMap.
     */
    public static void encodeAndAppendEntries(Map src, Map parameterMap) {
        Set keys = src.keySet();
        Iterator i = keys.iterator();
        while (i.hasNext()) {
            // Keys and values must be Strings; any other type makes these casts throw
            // ClassCastException.
            String name = (String) i.next();
            String value = (String) src.get(name);
            parameterMap.put(URLUtil.percentEncode(name), URLUtil.percentEncode(value));
        }
    }

    private static List getSortedKeys(Map map) {
        ArrayList keys = new ArrayList(map.keySet());
        // The keys must be mutually comparable, as Strings are, or the sort throws.
        Collections.sort(keys);
        return keys;
    }

    /**
     * 获得按键排序后的Map
     */
    public static final Map sort(Map params) {
        Map sortedParams = new LinkedHashMap();
        List sortedkeys = MapUtil.getSortedKeys(params);
        String key;
        // The for header stores each key after the body reads it, and the LinkedHashMap keeps that
        // order, so keys {b, a} come out as a then b.
        for (Iterator i = sortedkeys.iterator(); i.hasNext(); sortedParams.put(key, (String) params.get(key)))
            key = (String) i.next();

        return sortedParams;
    }
}
