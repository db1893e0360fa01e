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
	public static CallbackContext callbackContexta;
	public static Uri contentUri;
	public static int idCardType;

	//拍照
	private void takePhoto(CallbackContext cc, Context context, String st) {
		callbackContexta = cc;
		contentUri = newPictureUri(context);
		if (PermissionUtils.requestMultiPermissions((Activity) context, MARecognize.mPermissionGrant, 516,
				MARecognize.requestPermissions)) {
			startCamera(context, 130);
		}
	}

	//相册选图
	private void selectPhoto(CallbackContext cc, Context context, String st) {
		callbackContexta = cc;
		if (PermissionUtils.requestMultiPermissions((Activity) context, MARecognize.mPermissionGrant, 515,
				MARecognize.requestPermissions)) {
			startGallery(context, 140);
		}
	}

	//相册选图识别证件  idCardType 1 正面，2 反面
	private void selectPhotoWithOCR(CallbackContext cc, Context context, String st) {
		idCardType = cardType(st);
		callbackContexta = cc;
		if (PermissionUtils.requestMultiPermissions((Activity) context, MARecognize.mPermissionGrant, 530,
				MARecognize.requestPermissions)) {
			startGallery(context, 150);
		}
	}

	//拍照识别证件  idCardType 1 正面，2 反面
	private void takePhotoWithOCR(CallbackContext cc, Context context, String st) {
		idCardType = cardType(st);
		callbackContexta = cc;
		contentUri = newPictureUri(context);
		if (PermissionUtils.requestMultiPermissions((Activity) context, MARecognize.mPermissionGrant, 531,
				MARecognize.requestPermissions)) {
			startCamera(context, 160);
		}
	}

	/**
	 * 每张照片一个新文件名（不带扩展名）
	 */
	public static String pictureName() {
		return "IMG_" + UUID.randomUUID();
	}

	private int cardType(String st) {
		Map<String, Object> map = (Map<String, Object>) JsonUtil.jsonToObject(st, Map.class);
		return Integer.valueOf((String) map.get("idCardType"));
	}

	private Uri newPictureUri(Context context) {
		File file = new File(Path.getCaPhoto(), pictureName() + ".jpg");
		return FileProvider.getUriForFile(context, "cn.com.jaltetor.henhuibao.provider", file);
	}

	private void startCamera(Context context, int requestCode) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 为可处理拍照的应用授予contentUri的写权限
		List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			context.grantUriPermission(resolveInfo.activityInfo.packageName, contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	private void startGallery(Context context, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		((Activity) context).startActivityForResult(intent, requestCode);
	}
}
