/*
 * Runs an electronic-signature and evidence-photo flow for a Cordova page around one shared
 * signing API and static state: the current policy, file counter, photo slot and reply callback.
 * initCA parses the signer list, builds and commits the API, and registers a listener that saves
 * each finished signature as a PNG and replies through callbackContexta. The show methods must run
 * after initCA, because they set that callback and policyId before opening the signing dialog.
 * Camera methods record the slot, signer index and counter, then start the camera with the slot id
 * as request code. savePhopo or ocrSavePhopo then compress the photo, attach it as evidence and
 * return its page path, and getBjCaEnCodeWithInfo exports the upload data.
 */
package com.n22.android.plug;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.org.bjca.anysign.android.R3.api.BioType;
import cn.org.bjca.anysign.android.R3.api.Interface.OnSignatureResultListener;
import cn.org.bjca.anysign.android.R3.api.SignatureAPI;
import cn.org.bjca.anysign.android.R3.api.exceptions.BadFormatException;
import cn.org.bjca.anysign.android.R3.api.exceptions.ConfigNotFoundException;
import cn.org.bjca.anysign.android.R3.api.exceptions.SignatureNotGeneratedException;
import cn.org.bjca.anysign.android.R3.api.exceptions.WrongContextIdException;

import com.n22.android.util.CaUtil;
import com.n22.android.util.CheckUtil;
import com.n22.android.util.FileUtil;
import com.n22.android.util.JsonUtil;
import com.n22.android.util.Path;
import com.n22.android.util.PermissionUtils;
import com.n22.androidmid.MainActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

import sun.misc.BASE64Decoder;

/**
 * Silences the lint hint about new Double(...), which showCamaraViewWithInfo uses to parse the
 * slot ids.
 */
@SuppressLint("UseValueOf")
public class MABjCaPlugin {

	Context activity;

	String CA = "";
	int INIT_CA = 1;

	/**
	 * Single signing session shared by every method and reachable from other classes; initCA
	 * replaces it, and any evidence, dialog or export call made before initCA dereferences null
	 * and throws NullPointerException.
	 */
	public static SignatureAPI api;

	/**
	 * Signer codes handed to the signing API; stringtoCode maps the page's signer type names onto
	 * them and returns 0 for a name it does not know.
	 */
	int SIGN_INDEX_APPLICANT = 20;// 投保人签字
	int SIGN_INDEX_INSURED = 21;
	int SIGN_INDEX_MARKET = 22;
	int SIGN_INDEX_SELFMAN = 23;//本人签名
	int SIGN_INDEX_RECRUITMAN = 24;//被招募人签名
	int SIGN_INDEX_STATEMENTMAN = 25;//申明人(按手印)
	int SIGN_INDEX_GUARANTORMAN = 26;//被担保人签名
	int SIGN_INDEX_PARTYMAN = 27;//乙方签字
	int SIGN_INDEX_GUARANTOR = 28;//担保人签字
	int SIGN_INDEX_BYGUARANTOR = 29;//被担保人签字
	int SIGN_INDEX_38 = 30;//38

	//初始化CA
	private String initCA(CallbackContext callbackContext, Context activity, String st) {
		// Expects a JSON array of objects carrying MASignerType, MASignerName, MASignerIdNo and
		// MATemplateType; the template type of the first entry configures the whole session, so an
		// empty array throws IndexOutOfBoundsException here.
		System.out.println("进入CA初始化");
		List<Map<String, String>> listMap = (List<Map<String, String>>) JsonUtil.jsonToObject(st,
				List.class);

		System.out.println("进入CA初始化" + listMap);
		// Resets the previous session before the static is replaced, so a repeated call starts
		// from a fresh API.
		if (api != null) {
			api.reset();
		}
		api = CaUtil.initApi(12,activity,"123123",listMap.get(0).get("MATemplateType") + "");
		for (int i = 0; i < listMap.size(); i++) {
			Map<String, String> map = listMap.get(i);
			try {
				// HD_SIGNERMUTIINFO gets the multi-signer object with a fixed statement text;
				// every other type gets a plain signature object built from its code and the
				// keyword that places it in the template. A missing MASignerType throws
				// NullPointerException, caught by the RuntimeException branch, and a failing
				// signer reports an error while the loop goes on with the rest.
				if (!map.get("MASignerType").equals("HD_SIGNERMUTIINFO")) {
					api.addBatchSignatureObj(
							CaUtil.createSignatureObj(
									stringtoCode(map.get("MASignerType")), true,
									map.get("MASignerName") + "",
									map.get("MASignerIdNo"),
									stringToKeyword(map.get("MATemplateType"), map.get("MASignerType"))));
				} else {
					api.addBatchSignatureObj(
							CaUtil.create38SigntrueObj(activity,
									stringtoCode(map.get("MASignerType")),
									stringToKeyword(map.get("MATemplateType"), map.get("MASignerType")), true, "本人已阅读保险条款、产品说明书和投保提示书，了解本产品的特点和保单利益的不确定性。", map.get("MASignerName"),
									map.get("MASignerIdNo")));
				}
			} catch (WrongContextIdException e) {

				e.printStackTrace();
				callbackContext.error("初始化失败");
			} catch (BadFormatException e) {
				e.printStackTrace();
				callbackContext.error("初始化失败");
			} catch (RuntimeException e) {
				e.printStackTrace();
				callbackContext.error("初始化失败");
			}
		}
		// Registers 35 photo slots, ids 500 + i for i from 0 to 34, that is 500 to 534;
		// setCaForPhoto attaches to slot 516, which lies in this range.
		for (int i = 0; i < 35; i++) {
			try {
				api.addPhotoObj(CaUtil.createPhotoObj(500 + i, true, false));
			} catch (WrongContextIdException e) {
				e.printStackTrace();
				callbackContext.error("初始化失败");
			} catch (BadFormatException e) {
				e.printStackTrace();
				callbackContext.error("初始化失败");
			}
		}
		api.commit();

		// The listener is set on the static api after commit, so it serves every dialog the show
		// methods open later.
		api.setOnSignatureResultListener(new OnSignatureResultListener() {
			@Override
			public void onSignTrack(int arg0, String arg1) {

			}

			@Override
			public void onSignatureResult(int sign_type, Bitmap bitmap) {
				// Bumps num before building the name so each signature gets its own file: with
				// policyId P, sign_type 20 and num 3 before the call, it writes P/20-4.png under
				// the signature folder and returns the same relative name under the page's
				// signature path. policyId and callbackContexta come from the show method that
				// opened the dialog.
				num++;
				System.out.println("进入CA返回=" + sign_type);
				String path = Path.getCaSignature() + policyId + "/" + sign_type + "-" + num + ".png";

				// 保存本地
				saveBitmapFile(bitmap, path);
				// 发给h5
				callbackContexta.success(Path.getH5CaSignature() + policyId + "/" + sign_type + "-" + num + ".png");

			}

			@Override
			public void onBufferSaved(boolean arg0) {
			}

			@Override
			public void onDataDeleted(int arg0, boolean arg1) {

			}

			@Override
			public void onDialogCancel(int arg0) {

			}

			@Override
			public void onDialogDismiss(int arg0) {

			}

			@Override
			public void onLowMemory() {

			}

		});
		callbackContext.success();
		return "11111";
	}

	public static CallbackContext callbackContexta;
	public static String policyId;
	//显示签名页面
	private void showSignViewWithInfo(CallbackContext callbackContext, Context activity, String st) {
		// Stores the callback first so the listener from initCA answers this request. The dialog
		// opens only when requestMultiPermissions returns true; otherwise this method sends
		// nothing back. policyId must resolve inside the signature folder, so a value such as ../x
		// is rejected before it becomes part of a file path.
		callbackContexta = callbackContext;
		if (PermissionUtils.requestMultiPermissions((Activity) activity, MARecognize.mPermissionGrant, 517,
				MARecognize.requestPermissions)) {
			Map<String,String> map = (Map<String,String>)JsonUtil.jsonToObject(st, Map.class);
			if (!isWithinDir(Path.getCaSignature(), map.get("policyId"))) {
				callbackContext.error("失败");
				return;
			}
			policyId = map.get("policyId");
			CaUtil.openCADialog(callbackContext, api, stringtoCode(map.get("MASignerType")));
		}
	}

	//显示多签页面
	private void showSignMutiViewWithInfo(CallbackContext callbackContext, Context activity, String st) {
		// Same as showSignViewWithInfo except the dialog is chosen by MATemplateType, which
		// stringtoCode maps to 30 for HD_SIGNERMUTIINFO and to 0 for any name it does not know.
		callbackContexta = callbackContext;
		if (PermissionUtils.requestMultiPermissions((Activity) activity, MARecognize.mPermissionGrant, 518,
				MARecognize.requestPermissions)) {
			Map<String,String> map = (Map<String,String>)JsonUtil.jsonToObject(st, Map.class);
			if (!isWithinDir(Path.getCaSignature(), map.get("policyId"))) {
				callbackContext.error("失败");
				return;
			}
			policyId = map.get("policyId");
			CaUtil.openCADialog(callbackContext, api, stringtoCode(map.get("MATemplateType")));
		}
	}



	//多签打开后的传递下来的cid和clid
	public static int num;
	/**
	 * photoObjId is both the photo slot for evidence and the camera request code, signerIndex is
	 * the signer code passed with the evidence, and num is the counter appended to every saved
	 * file name.
	 */
	public static int photoObjId;
	public static int signerIndex;
	/**
	 * Content URI of the shared camera output file, set by putCameraOutput and read by
	 * MainActivity.
	 */
	public static Uri cacontentUri;
	/**
	 * Copied from the camera request; an absent key leaves the literal text null, because the
	 * value is concatenated with an empty string.
	 */
	public static String idNo;
	public static String name;
	public static String idExpDate;
	public static String idCode;
	private void showCamaraViewWithInfo(CallbackContext callbackContext, Context activity, String str) {
		// Like the signature methods, it changes nothing beyond the callback until permissions are
		// granted and policyId resolves inside the photo folder.
		callbackContexta = callbackContext;
		if (PermissionUtils.requestMultiPermissions((Activity) activity, MARecognize.mPermissionGrant, 519,
				MARecognize.requestPermissions)) {
			Map<String,Object> map = (Map<String,Object>)JsonUtil.jsonToObject(str, HashMap.class);
			if (!isWithinDir(Path.getCaPhoto(), map.get("policyId")+"")) {
				callbackContext.error("失败");
				return;
			}
			policyId = map.get("policyId")+"";
			String pCid = map.get("p_cid")+"";
			idCode = map.get("idCode")+"";
			idNo = map.get("idNo")+"";
			name = map.get("name")+"";
			idExpDate = map.get("idExpDate")+"";
			// The ids go through Double so that both 501 and 501.0 parse: p_cid 501.0 and s_cid
			// 20.0 give photoObjId 501 and signerIndex 20. A non-numeric value throws
			// NumberFormatException.
			Double pCidValue = new Double(pCid);
			String sCid = map.get("s_cid")+"";
			Double sCidValue = new Double(sCid);
			photoObjId = pCidValue.intValue();
			// savePhopo later reads the photo named with this value of num.
			num++;
			signerIndex = sCidValue.intValue();
			//调用拍照
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// photoObjId doubles as the request code, so the activity's result handler receives
			// the slot id.
			putCameraOutput(activity, intent);
			((Activity)activity).startActivityForResult(intent, photoObjId);
		}
	}

	/**
	 * The camera writes its picture to <root>/images/default_image.jpg, where MainActivity reads
	 * it through cacontentUri.
	 */
	static void putCameraOutput(Context activity, Intent intent) {
		// Drops the last character of the root path, taken to be a trailing separator, and uses
		// its images folder; every capture reuses the same file, so a new photo replaces the
		// previous one.
		File file = new File(Path.getRootPath().substring(0, Path.getRootPath().length()-1), "images");
		if (!file.exists()) {
			file.mkdirs();
		}
		File newFile = new File(file, "default_image.jpg");
		// getUriForFile throws IllegalArgumentException when this authority or folder is not
		// configured for a FileProvider.
		cacontentUri = FileProvider.getUriForFile(activity,"cn.com.jaltetor.henhuibao.provider", newFile);
		// Each activity able to answer the capture intent is granted write access, since the
		// camera app runs in another package and could not otherwise write through the content
		// URI.
		List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			activity.grantUriPermission(packageName, cacontentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cacontentUri);
	}


	private void editPhoto(CallbackContext callbackContext, Context activity, String str) {
		// Takes the last segment of filePath as the photo name and starts a new capture for the
		// same slot and type under the given policy.
		callbackContexta = callbackContext;
		Map<String,Object> map = (Map<String,Object>)JsonUtil.jsonToObject(str, HashMap.class);
		System.out.println(map);
		String[] data = (map.get("filePath")+"").split("/");
		String fileName = data[data.length-1];
		idCode = map.get("idCode")+"";
		if (!isWithinDir(Path.getCaPhoto(), map.get("policyId")+"")) {
			callbackContext.error("失败");
			return;
		}
		// The file name must start with a three-digit slot id and have a two-digit type at
		// positions 4-5. For "512-20-3.png" this gives photoId 512 and type 20. A shorter name
		// throws StringIndexOutOfBoundsException.
		retakePhoto(activity, map.get("policyId")+"", Integer.valueOf(fileName.substring(0, 3)), Integer.valueOf(fileName.substring(4, 6)));
	}

	/**
	 * Canonicalising both paths resolves .. segments and links before the prefix test, and the
	 * added separator stops a sibling such as /a/ca2 from matching /a/ca. Example: base /a/ca with
	 * child ../x gives /a/x, rejected; child 7 gives /a/ca/7, accepted. A null child becomes the
	 * name null, an empty child resolves to the base itself and is accepted, and an I/O error
	 * rejects.
	 */
	private static boolean isWithinDir(String baseDir, String child) {
		try {
			File base = new File(baseDir).getCanonicalFile();
			File target = new File(base, String.valueOf(child)).getCanonicalFile();
			return target.equals(base) || target.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	private void retakePhoto(Context activity, String policyNo,int photoId,int type) {
		// Sets the shared state as the camera request does, then bumps num so the expected file
		// name is new.
		photoObjId = photoId; // client_attr 索引
		signerIndex = type;
		policyId = policyNo;// policy_no
		num++;
		//校验url地址
		File outPutFile = new File(Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
		boolean isparent = outPutFile.getParentFile().isDirectory();
		if (!isparent) {
			File tem = new File(outPutFile.getParent());
			tem.mkdirs();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		putCameraOutput(activity, intent);
		//拍照完成后的回调合并到OnActivityResult(int requestCode...其中的requestCode为该参数
		((Activity)activity).startActivityForResult(intent, photoObjId);
	}

	private void setCaForPhoto(CallbackContext callbackContext, Context activity, String str) {
		// Attaches a page-supplied base64 photo to signer 20 in slot 516 as identity-card-front
		// evidence. A missing key yields the text null, which goes on to CheckUtil.isEmpty; if
		// decoding fails, transformBase64 returns null and that null reaches setEvidence.
		Map<String,Object> map = (Map<String,Object>)JsonUtil.jsonToObject(str, HashMap.class);

		// 把base64编码的照片推给CA
		if (!CheckUtil.isEmpty(map.get("ImgBase64")+"")) {
			try {
				api.setEvidence(SIGN_INDEX_APPLICANT, 516, BioType.PHOTO_SIGNER_IDENTITY_CARD_FRONT,
						transformBase64(map.get("ImgBase64")+""), true, 516);
				callbackContext.success("成功");
				System.out.println("辅助资料成功");
			} catch (WrongContextIdException e) {
				System.out.println("辅助资料失败");
				e.printStackTrace();
				callbackContext.error("失败");
			}
		} else {
			callbackContext.error("失败");
		}
	}

	//获取提交ca的base64
	private void getBjCaEnCodeWithInfo(CallbackContext callbackContext, Context activity, String st) {
		try {
			// Returns the upload datagram list as a JSON array string; every checked failure of
			// the API gives the same error text.
			ArrayList<String> maps = (ArrayList<String>)api.getUploadDataGram();
			callbackContext.success(JsonUtil.objetcToJson(maps));

		} catch (SignatureNotGeneratedException e1) {
			e1.printStackTrace();
			callbackContext.error("生成失败");

			System.out.println("生成失败" + e1);
		} catch (ConfigNotFoundException e1) {
			e1.printStackTrace();
			callbackContext.error("生成失败");
			System.out.println("生成失败" + e1);
		} catch (BadFormatException e1) {
			e1.printStackTrace();
			callbackContext.error("生成失败");
			System.out.println("生成失败" + e1);
		}

	}

	//ocr识别成功后保存图片
	private void ocrSavePhopo() {
		// MainActivity.retype marks a usable recognised photo; otherwise the reply is negative
		// when positiveOrNegative is 2 and a plain failure for any other value. Replies go to
		// MARecognize.callbackContext, not callbackContexta.
		if (MainActivity.retype) {
			// Reads the photo saved under the current num, bumps num, and writes the compressed
			// copy under the next num. With photoObjId 501, signerIndex 20 and num 4, it reads
			// 501-20-4.png and writes 501-20-5.png. The evidence and the returned path both use the
			// new file.
			String path = Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png";
			num++;
			boolean flag = compressBitmap(path, 40, Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
			if (flag) {
				try {
					api.setEvidence(signerIndex, photoObjId, BioType.PHOTO_SIGNER_IDENTITY_CARD_FRONT, FileUtil.loadFileByte(Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png"), true, photoObjId);
				} catch (WrongContextIdException e) {
					e.printStackTrace();
					MARecognize.callbackContext.error("识别失败");
					return;
				}
				JSONObject result = new JSONObject();
				try {
					result.put("imgPath", Path.getH5CaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
					result.put("positiveOrNegative", MainActivity.positiveOrNegative);
					MARecognize.callbackContext.success(result);
				} catch (JSONException e) {
					e.printStackTrace();
					MARecognize.callbackContext.error("识别失败");
				}
			} else {
				MARecognize.callbackContext.error("识别失败");
			}
		} else {
			if (MainActivity.positiveOrNegative == 2) {
				MARecognize.callbackContext.error("negative");
			} else {
				MARecognize.callbackContext.error("识别失败");
			}
		}
	}


	private void savePhopo() {
		try {
			// discernType 0 ignores the recognition result and always compresses and attaches the
			// photo; any other value follows the same rules as ocrSavePhopo but replies on
			// callbackContexta. Each branch reads the file at the current num and writes the
			// compressed copy at num + 1, which then names both the evidence and the returned
			// path.
			if (MainActivity.discernType == 0) {
				String path = Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png";
				num++;
				boolean flag = compressBitmap(path, 40, Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
				if (flag) {
					api.setEvidence(signerIndex, photoObjId, BioType.PHOTO_SIGNER_IDENTITY_CARD_FRONT, FileUtil.loadFileByte(Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png"), true, photoObjId);

					JSONObject result = new JSONObject();
					try {
						result.put("imgPath", Path.getH5CaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
						result.put("positiveOrNegative", MainActivity.positiveOrNegative);
						callbackContexta.success(result);
					} catch (JSONException e) {
						// Only the trace is printed, and this branch sends the page no reply.
						e.printStackTrace();
					}
				} else {
					callbackContexta.error("识别失败");
				}
			} else {
				if (MainActivity.retype) {
					String path = Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png";
					num++;
					boolean flag = compressBitmap(path, 40, Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
					if (flag) {
						api.setEvidence(signerIndex, photoObjId, BioType.PHOTO_SIGNER_IDENTITY_CARD_FRONT, FileUtil.loadFileByte(Path.getCaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png"), true, photoObjId);
						JSONObject result = new JSONObject();
						try {
							result.put("imgPath", Path.getH5CaPhoto() + policyId + "/" + photoObjId + "-" + signerIndex + "-" + num + ".png");
							result.put("positiveOrNegative", MainActivity.positiveOrNegative);
							callbackContexta.success(result);
						} catch (JSONException e) {
							e.printStackTrace();
							callbackContexta.error("识别失败");
						}
					} else {
						callbackContexta.error("识别失败");
					}
				} else {
					if (MainActivity.positiveOrNegative == 2) {
						callbackContexta.error("negative");
					} else {
						callbackContexta.error("识别失败");
					}
				}
			}
		} catch (WrongContextIdException e) {
			e.printStackTrace();
			callbackContexta.error("识别失败");
		}

	}

	//前端枚举转code.
	private int stringtoCode(String string) {
		// Calls equals on the argument, so a null name throws NullPointerException; an unknown
		// name falls through to 0.
		int int_code = 0;
		if (string.equals("MASignerApplication")) {
			int_code = SIGN_INDEX_APPLICANT;
		} else if (string.equals("MASignerInsurent")) {
			int_code = SIGN_INDEX_INSURED;
		}else if (string.equals("MASignerSalesman")) {
			int_code = SIGN_INDEX_MARKET;
		} else if (string.equals("HD_SIGNERMUTIINFO")) {
			int_code = SIGN_INDEX_38;
		}else if (string.equals("MASignerSelfman")) {
			int_code = SIGN_INDEX_SELFMAN;
		} else if (string.equals("MASignerRecruitman")) {
			int_code = SIGN_INDEX_RECRUITMAN;
		}else if (string.equals("MASignerStatementman")) {
			int_code = SIGN_INDEX_STATEMENTMAN;
		}else if (string.equals("MASignerGuarantorman")) {
			int_code = SIGN_INDEX_GUARANTORMAN;
		}else if (string.equals("MASignerPartyman")) {
			int_code = SIGN_INDEX_PARTYMAN;
		}else if (string.equals("MASignerGuarantor")) {
			int_code = SIGN_INDEX_GUARANTOR;
		}else if (string.equals("MAByGuarantor")) {
			int_code = SIGN_INDEX_BYGUARANTOR;
		}
		return int_code;
	}


	// 签名人类型转签名位置关键字
	private String stringToKeyword(String template,String string) {
		// Branch order matters: MASignerApplication takes the first keyword unless the template is
		// 1402905806475, in which case it falls to the fifth branch. Any other unknown type is
		// returned unchanged as its own keyword, and a null template throws NullPointerException.
		String keyword = string;
		if (!template.equals("1402905806475") && string.equals("MASignerApplication")) {
			keyword = "投保人签";
		} else if (string.equals("MASignerInsurent")) {
			keyword = "被保险人（法定监护人签名）：";
		}else if (string.equals("MASignerSalesman")) {
			keyword = "销售人员签名：";
		}else if (string.equals("HD_SIGNERMUTIINFO")) {
			keyword = "的其他产品";
		} else if (template.equals("1402905806475") && string.equals("MASignerApplication")) {
			keyword = "投保人（签名）：";
		}else if (string.equals("MASignerSelfman")) {
			keyword = "本人签名" ;
		} else if (string.equals("MASignerRecruitman")) {
			keyword = "被招募人签字";
		}else if (string.equals("MASignerStatementman")) {
			keyword = "申明人（需按手印）";
		}else if (string.equals("MASignerGuarantorman")) {
			keyword = "被担保人签字";
		}else if (string.equals("MASignerPartyman")) {
			keyword = "乙方（签字）";
		}else if (string.equals("MASignerGuarantor")) {
			keyword = "担保人（签字）";
		}else if (string.equals("MAByGuarantor")) {
			keyword = "被担保人（签字）";
		}
		return keyword;
	}


	public void saveBitmapFile(Bitmap bitmap, String filepath) {
		// Creates missing parent folders, then writes a PNG, where the quality argument has no
		// effect since PNG is lossless; an I/O failure is only printed, so the caller gets no
		// signal.
		File file = new File(filepath);//将要保存图片的路径
		try {
			boolean isparent = file.getParentFile().isDirectory();
			if (!isparent) {
				File tem = new File(file.getParent());
				tem.mkdirs();
			}
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.PNG,100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Bitmap compressImage(Bitmap image) {

		// Loops while length/1024 exceeds 50, that is, until the data is below 52224 bytes. The
		// first pass inside the loop encodes at quality 100 again, then 90, 80 and so on, and the
		// result is decoded back to a Bitmap.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 50) { // 大于50kb时继续压缩
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}


	public static Bitmap convertToBitmap(String path, int w, int h) {
		// The first decode reads only the size. The sample factor is the larger of width/w and
		// height/h, or 0 when the image already fits, which BitmapFactory treats as 1. Example:
		// 3000x2000 into 500x375 gives 6 and 5.33, so inSampleSize 6, which the decoder rounds
		// down to 4, decoding 750x500.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// 设置为ture只获取图片大小
		opts.inJustDecodeBounds = true;
		opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

		BitmapFactory.decodeFile(path, opts);
		// 返回为空
		int width = opts.outWidth;
		int height = opts.outHeight;
		float scaleWidth = 0.f, scaleHeight = 0.f;
		if (width > w || height > h) {
			scaleWidth = ((float) width) / w;
			scaleHeight = ((float) height) / h;
		}
		opts.inJustDecodeBounds = false;
		float scale = Math.max(scaleWidth, scaleHeight);
		opts.inSampleSize = (int) (scale);
		WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(path, opts));
		// A missing or undecodable file gives null, so compressBitmap returns false.
		Bitmap bitmap = weak.get();
		// The result is always stretched to exactly w by h, whatever the source aspect ratio.
		return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, w, h, true);

	}



	public static Bitmap comp(Bitmap image) {

		// Quality loop as in compressImage, then a sampling pass on the longer side against 375
		// wide or 500 high: 3000x2000 gives 3000/375 = 8. A square image matches neither branch
		// and keeps 1, and the sampled bitmap goes through compressImage again.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 50) {
			//判断如果图片大于50kb，进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
		Bitmap bitmap = null;
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		//开始读入图片，此时把options.inJustDecodeBounds 设回true了
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 500f;//这里设置高度为500f
		float ww = 375f;//这里设置宽度为375f
		//缩放比。由于是固定比例缩放，只用高或者宽其中一个进行计算即可
		int be = 1;//be=1表示不缩放
		if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0) be = 1;
		newOpts.inSampleSize = be;//设置缩放比例
		//重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		//压缩好比例大小后再进行质量压缩
		return compressImage(bitmap);
	}


	public static boolean compressBitmap(String imgPath,int ImageSize,String savePath) {
		System.out.println("图片处理开始..");
		//压缩分辨率
		Bitmap bitmap = convertToBitmap(imgPath,500,375);

		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int options = 100;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
			System.out.println("图片分辨率压缩后：" + baos.toByteArray().length/1024 + "KB");
			// Lowers JPEG quality by one per pass until the data fits; with ImageSize 40 the limit
			// is 40960 bytes.
			while (baos.toByteArray().length > ImageSize*1024) {    //循环判断如果压缩后图片是否大于ImageSize大小,大于继续压缩

				setSubstractSize(baos.toByteArray().length/1024);
				baos.reset();//重置baos即清空baos
				options--;//每次减少1
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
				System.out.println("图片压缩后：" + baos.toByteArray().length/1024 + "KB");
			}
			System.out.println("图片处理完成!" + baos.toByteArray().length/1024 + "KB");
			try {
				// A write failure is only printed; true is returned whenever a bitmap was decoded,
				// whether or not the write succeeded.
				FileOutputStream fos = new FileOutputStream(new File(savePath));
				fos.write(baos.toByteArray());
				fos.flush();
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bitmap != null) {
				bitmap.recycle();
			}
			return true;
		}
		System.out.println("bitmap 为空");
		return false;
	}

	private static Bitmap compressByResolution(String imgPath,int w,int h) {

		BitmapFactory.Options opts = new BitmapFactory.Options();

		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, opts);
		int width = opts.outWidth;
		int height = opts.outHeight;
		int scale = 1;
		int widthScale = width/w;
		int heightScale = height/h;

		if (widthScale<heightScale) {
			scale = widthScale;
		}else {
			scale = heightScale;
		}
		if (scale < 1) {
			scale = 1;
		}
		System.out.println("图片分辨率压缩比例：" + scale);
		// 缩放比例值
		opts.inSampleSize = scale;
		//重新读入图片
		opts.inJustDecodeBounds = false;
		Bitmap bitmap=BitmapFactory.decodeFile(imgPath, opts);
		return bitmap;
	}

	private static int setSubstractSize(int imageMB) {

		if (imageMB > 1000) {//>1MB
			return 60;
		}else if (imageMB>750) {//>0.75
			return 40;
		}else if (imageMB>500) {//>0.5
			return 20;
		}else {
			return 10;
		}
	}


	private byte[] transformBase64(String string) {
		// Decodes with the sun.misc decoder; on IOException the trace is printed and null is
		// returned to the caller.
		BASE64Decoder deco = new BASE64Decoder();
		byte[] b = null;
		try {
			b = deco.decodeBuffer(string);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b;
	}


}
