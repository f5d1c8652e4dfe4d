/*
 * Holds the image storage directory path and creates a directory tree on demand; a path that
 * already exists, as a file or a folder, is left untouched.
 */
package com.sellatec.guang.util;

import com.sellatec.guang.api.ImagePaths;

import java.io.File;

/**
 * 本地文件目录
 */
public class FileUtils {

	/** 图片保存目录，与 ImagePaths.IMAGE_DIR 相同 */
	public static final String storageDir = ImagePaths.IMAGE_DIR;

	/**
	 * 目录不存在时创建它（连同上级目录）
	 */
	public static void ensureDirectory(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}
}
