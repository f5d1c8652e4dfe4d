/*
 * Returns a LinkedHashMap copy whose iteration order follows the natural order of the original
 * keys. The keys must be non-null Strings, or sorting or the loop throws.
 */
package com.sellatec.guang.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按键排序 Map
 */
public class MapSorter {

	public final static Map sortByKey(Map oriMap) {
		Map resultMap = new LinkedHashMap();
		List<String> sortedKeys = sortedKeys(oriMap);
		for (String key : sortedKeys) {
			Object value = oriMap.get(key);
			resultMap.put(key, value);
		}

		return resultMap;
	}

	private static List sortedKeys(Map oriMap) {
		List<String> keyArrayList = new ArrayList<String>(oriMap.keySet());

		// Keys {"b","a","C"} come out as "C","a","b", because String order compares UTF-16 code
		// units.
		Collections.sort(keyArrayList);
		
		return keyArrayList;
	}
}
