/*
 * Checks and requests Android runtime permissions for an Activity. requestMultiPermissions either
 * reports that everything is granted, or starts a request for the missing permissions. The outcome
 * of that request arrives later in the Activity's onRequestPermissionsResult under the same code.
 * getNoGrantedPermission sorts the still-missing permissions by whether a rationale should be
 * shown.
 */
package com.n22.android.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请
 */
public class PermissionUtils {

	/**
	 * Callback identified by the request code that asked for the permissions.
	 */
	public interface PermissionGrant {
		void onPermissionGranted(int requestCode);
	}

	/**
	 * 权限全部已授予时返回true；否则以requestCode申请未授予的权限并返回false，
	 * 结果回到Activity.onRequestPermissionsResult
	 */
	public static boolean requestMultiPermissions(Activity activity, PermissionGrant grant, int requestCode, String[] permissions) {
		// Only missing permissions are requested: with camera granted and storage missing, only
		// storage is asked for. An empty permission array returns true.
		List<String> noGranted = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				noGranted.add(permission);
			}
		}
		if (noGranted.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(activity, noGranted.toArray(new String[noGranted.size()]), requestCode);
		return false;
	}

	/**
	 * 未授予的权限中，shouldShowRequestPermissionRationale等于rationale的那些
	 */
	public static List<String> getNoGrantedPermission(Activity activity, boolean rationale, String[] permissions) {
		List<String> list = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) == rationale) {
				list.add(permission);
			}
		}
		return list;
	}
}
