/*
 * Looks up an installed app's PackageInfo and returns null when the package is not installed.
 */
package com.n22.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class ApkUtil {

	/**
	 * 已安装应用的PackageInfo，未安装时返回null
	 */
	public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {
		try {
			// Flags 0 ask for the basic package details only.
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
