/*
 * Deletes file trees recursively and reads whole files into memory.
 */
package com.n22.android.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作
 */
public class FileUtil {

	/**
	 * 删除文件，或删除文件夹及其中的内容
	 */
	public static void deleteDirs(String path) {
		File file = new File(path);
		// listFiles() returns null for a plain file or a missing path, which ends the recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// Children are deleted first because File.delete() fails on a non-empty directory.
				deleteDirs(child.getPath());
			}
		}
		file.delete();
	}

	/**
	 * 读取文件的全部字节，读取失败时返回null
	 */
	public static byte[] loadFileByte(String path) {
		try {
			InputStream in = new FileInputStream(path);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int len;
				// read returns -1 at end of file, and only the len bytes actually read are copied
				// from the 8192-byte buffer.
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				return out.toByteArray();
			} finally {
				// Closes the stream whether the copy returns normally or throws.
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
