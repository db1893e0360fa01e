/*
 * Starts the camera or the gallery for the page, either for a plain photo or for ID-card
 * recognition. The callback and the camera target are kept in static fields so MainActivity can
 * answer when the result comes back. Each action first stores the callback, then asks
 * PermissionUtils for MARecognize's permission list under its own code. It starts the intent at
 * once only if every permission is already granted; otherwise the job resumes from the permission
 * result. Only one request can be pending at a time, because each call overwrites the stored
 * callback.
 */
package com.n22.android.plug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.n22.android.util.JsonUtil;
import com.n22.android.util.Path;
import com.n22.android.util.PermissionUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.cordova.CallbackContext;

/**
 * 拍照、相册选图及证件照片识别。结果在MainActivity.onActivityResult中按请求码返回：
 * 130 拍照，140 相册选图，150 相册选图识别，160 拍照识别。
 */
public class MAtakePhoto {
	/**
	 * Static because MAPlugin creates a new instance per call, so an instance field would be gone
	 * by the time the result arrives.
	 */
	public static CallbackContext callbackContexta;
	/**
	 * Set before the permission check, so a camera opened after a late grant writes to this same
	 * file.
	 */
	public static Uri contentUri;
	/**
	 * Read later for OCR; it is taken from the page argument of the OCR actions.
	 */
	public static int idCardType;

	//拍照
	private void takePhoto(CallbackContext cc, Context context, String st) {
		// 516 is the permission request code and 130 the activity request code; selectPhoto uses
		// 515 and 140.
		startCamera(cc, context, 516, 130);
	}

	//相册选图
	private void selectPhoto(CallbackContext cc, Context context, String st) {
		startGallery(cc, context, 515, 140);
	}

	//相册选图识别证件  idCardType 1 正面，2 反面
	private void selectPhotoWithOCR(CallbackContext cc, Context context, String st) {
		idCardType = cardType(st);
		startGallery(cc, context, 530, 150);
	}

	//拍照识别证件  idCardType 1 正面，2 反面
	private void takePhotoWithOCR(CallbackContext cc, Context context, String st) {
		idCardType = cardType(st);
		startCamera(cc, context, 531, 160);
	}

	/**
	 * 每张照片一个新文件名（不带扩展名）
	 */
	public static String pictureName() {
		// A random UUID keeps names unique without a counter, so two photos never overwrite each
		// other.
		return "IMG_" + UUID.randomUUID();
	}

	private int cardType(String st) {
		// idCardType must be sent as a JSON string because the value is cast to String. For
		// example, {"idCardType":"2"} yields 2.
		Map<String, Object> map = (Map<String, Object>) JsonUtil.jsonToObject(st, Map.class);
		return Integer.valueOf((String) map.get("idCardType"));
	}

	/**
	 * 相机把照片写到contentUri；缺少权限时先申请，授权后由MainActivity打开相机
	 */
	private void startCamera(CallbackContext cc, Context context, int permissionCode, int requestCode) {
		callbackContexta = cc;
		// The authority must match the FileProvider declared for the app, and the photo folder
		// must be one that provider shares.
		contentUri = FileProvider.getUriForFile(context, "cn.com.jaltetor.henhuibao.provider",
				new File(Path.getCaPhoto(), pictureName() + ".jpg"));
		if (PermissionUtils.requestMultiPermissions((Activity) context, MARecognize.mPermissionGrant, permissionCode,
				MARecognize.requestPermissions)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 为可处理拍照的应用授予contentUri的写权限
			List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			// Every activity that can handle the capture gets write access, because the camera app
			// opens contentUri from its own process to save the photo.
			for (ResolveInfo resolveInfo : resInfoList) {
				context.grantUriPermission(resolveInfo.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}
			// EXTRA_OUTPUT makes the camera save the full picture at contentUri instead of
			// returning only a thumbnail in the result.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * The gallery needs no output file; the picked image comes back as the result's data Uri.
	 */
	private void startGallery(CallbackContext cc, Context context, int permissionCode, int requestCode) {
		callbackContexta = cc;
		if (PermissionUtils.requestMultiPermissions((Activity) context, MARecognize.mPermissionGrant, permissionCode,
				MARecognize.requestPermissions)) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}
}
