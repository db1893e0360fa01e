/*
 * Drives card and ID recognition and the photo actions end to end through Page, which calls the
 * plugins the way the page does and returns an Answer. External scanners and cameras are answered
 * with result intents built here. Scanner successes use result code 200 and cancels use 0, while
 * the photo actions use RESULT_OK and RESULT_CANCELED. Each test checks the request code of the
 * started activity and the text or JSON the page receives.
 */
package com.n22.android.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;

import com.android.ocr.ScanCamera;
import com.chinasafe.passportreader.sdk.CameraActivity;
import com.n22.android.util.Path;
import com.n22.androidmid.MainActivity;
import com.n22.androidmid.Page;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Card and ID recognition, played from the page through Cordova; scanners and cameras answer as Android delivers. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
	/**
	 * Recognition text in the form the scanner returns it: label:value pairs, each ended by a
	 * comma, six on the front. Tests remove or empty parts of it to make recognition fail.
	 */
	private static final String FRONT = "姓名:张三,性别:男,民族:汉,出生:1990-01-01,住址:北京市东城区,公民身份号码:110101199001011234,";
	/**
	 * The back has four parts; its expiry is what the answers carry as deadline.
	 */
	private static final String BACK = "签发机关:北京市公安局,签发日期:2010.01.01,截止日期:2030.01.01,有效期限:2030.01.01,";
	/**
	 * Policy photo request. idCode 1 routes it to OCR, and p_cid and s_cid name the file slot: 502
	 * and 21 give P1/502-21-<digits>.png. name is empty, so only idNo can match the front.
	 */
	private static final String POLICY_CARD = "{\"policyId\":\"P1\",\"p_cid\":502,\"s_cid\":21,\"idCode\":\"1\",\"idNo\":\"110101199001011234\",\"name\":\"\",\"idExpDate\":\"2029.12.31\"}";

	private final Page page = new Page();

	@Before
	public void grant() throws Exception {
		// Permissions are granted first so no action stops at a permission request. initCA is
		// called once with a single signer before any test runs.
		page.grantPermissions();
		page.call("MABjCaPlugin", "initCA", "[{\"MATemplateType\":\"1\",\"MASignerType\":\"MASignerApplication\",\"MASignerName\":\"张三\",\"MASignerIdNo\":\"1\"}]");
	}

	@After
	public void close() throws Exception {
		page.close();
	}

	/**
	 * Scanner result holding recogResult text plus a gray picture saved at fullPagePath.
	 */
	private Intent scan(String recogResult) throws Exception {
		return new Intent().putExtra("recogResult", recogResult)
				.putExtra("fullPagePath", page.save(Page.plainPicture(Color.GRAY), "full.png").getPath());
	}

	/**
	 * Gallery result whose data Uri is a file made by Page.qrPicture from the given text.
	 */
	private Intent picked(String qrText) throws Exception {
		return new Intent().setData(Uri.fromFile(page.save(Page.qrPicture(qrText), "picked.png")));
	}

	/**
	 * expected holds name:value pairs joined by commas, and each pair is checked against the
	 * answer's JSON key. Values containing a comma or colon would split wrongly. photoBase64 must
	 * also decode to some bytes.
	 */
	private static void assertCard(String expected, JSONObject answer) throws Exception {
		for (String field : expected.split(",")) {
			assertEquals(field.split(":")[1], answer.getString(field.split(":")[0]));
		}
		assertTrue(Base64.decode(answer.getString("photoBase64"), Base64.DEFAULT).length > 0);
	}

	@Test
	public void bankCardScanAnswersTheNumberAndPicture() throws Exception {
		// call returns before the scanner answers. page.answer then delivers the result to the
		// activity started for a result and returns that start, so its intent and request code are
		// checked afterwards.
		Page.Answer answer = page.call("MARecognize", "bankCardRecognize", null);
		File picture = page.save(Page.plainPicture(Color.GREEN), "card.png");
		// Spaces in StringS are dropped: "6222 0200 1234 5678" is answered as 6222020012345678.
		IntentForResult scanner = page.answer(200, new Intent().putExtra("StringS", "6222 0200 1234 5678")
				.putExtra("PicAll", picture.getPath()).putExtra("H5PicAll", "file:" + picture.getPath()));
		assertEquals(ScanCamera.class.getName(), scanner.intent.getComponent().getClassName());
		assertEquals(110, scanner.requestCode);
		JSONObject card = answer.json();
		assertEquals("6222020012345678", card.getString("cardNumber"));
		assertEquals(picture.getPath(), card.getString("NativeImgPath"));
		assertEquals("file:" + picture.getPath(), card.getString("imgPath"));
		assertTrue(card.getString("imgBase64").length() > 0);

		Page.Answer cancelled = page.call("MARecognize", "bankCardRecognize", null);
		// Result code 0 is a cancel, and the page gets 失败.
		page.answer(0, null);
		assertEquals("失败", cancelled.text());
	}

	@Test
	public void idCardScanAnswersTheNumberAndAddress() throws Exception {
		Page.Answer answer = page.call("MARecognize", "idCardRecognize", null);
		// The ID scanner answers with idNo and address extras under request code 111.
		IntentForResult scanner = page.answer(200, new Intent().putExtra("idNo", "110101199001011234").putExtra("address", "北京市东城区"));
		assertEquals(CameraActivity.class.getName(), scanner.intent.getComponent().getClassName());
		assertEquals(111, scanner.requestCode);
		assertEquals("110101199001011234", answer.json().getString("idCardNo"));
		assertEquals("北京市东城区", answer.json().getString("address"));

		Page.Answer cancelled = page.call("MARecognize", "idCardRecognize", null);
		page.answer(0, null);
		assertEquals("失败", cancelled.text());
	}

	@Test
	public void idCardOcrAnswersTheFrontAndBackFields() throws Exception {
		// idCardType 1 reads the front; its six parts map to name, sex, nation, birthday, address
		// and idNo.
		Page.Answer front = page.call("MARecognize", "idCardRecognizeOCR", "{\"idCardType\":\"1\"}");
		// The OCR scanner starts under request code 222.
		assertEquals(222, page.answer(200, scan(FRONT)).requestCode);
		assertCard("name:张三,sex:男,nation:汉,birthday:1990-01-01,address:北京市东城区,idNo:110101199001011234", front.json());

		Page.Answer back = page.call("MARecognize", "idCardRecognizeOCR", "{\"idCardType\":\"2\"}");
		// idCardType 2 reads the back; only the expiry is checked, under the key deadline.
		page.answer(200, scan(BACK));
		assertCard("deadline:2030.01.01", back.json());
	}

	@Test
	public void idCardOcrFailsOnAnotherPartCountAMissingFieldOrACancel() throws Exception {
		// Each result breaks one rule: a front with five parts, a back with five parts, a front
		// with an empty name, and a back with empty dates.
		String[] results = {FRONT.replace("民族:汉,", ""), BACK + "备注:无,", FRONT.replace("张三", ""), BACK.replace(":2030.01.01,", ":,")};
		String[] types = {"1", "2", "1", "2"};
		for (int i = 0; i < results.length; i++) {
			Page.Answer answer = page.call("MARecognize", "idCardRecognizeOCR", "{\"idCardType\":\"" + types[i] + "\"}");
			page.answer(200, scan(results[i]));
			// The broken text is the assertion message, so a failure shows which case answered
			// differently.
			assertEquals(results[i], "识别失败", answer.text());
		}
		Page.Answer cancelled = page.call("MARecognize", "idCardRecognizeOCR", "{\"idCardType\":\"1\"}");
		page.answer(0, null);
		// A cancelled OCR answers the same failure text as a bad read.
		assertEquals("识别失败", cancelled.text());
	}

	@Test
	public void policyCardOcrKeepsAMatchingPicture() throws Exception {
		// With idCode 1 the policy photo goes through the OCR scanner under 232 instead of the
		// camera.
		Page.Answer answer = page.call("MARecognize", "showViewWithOCROrPhoto", POLICY_CARD);
		assertEquals(232, page.answer(200, scan(FRONT)).requestCode);
		JSONObject kept = answer.json();
		// The kept picture is named from p_cid, s_cid and a number inside the policy folder.
		// positiveOrNegative 1 marks the front.
		assertTrue(kept.getString("imgPath"), kept.getString("imgPath").matches("file:" + Path.getCaPhoto() + "P1/502-21-\\d+\\.png"));
		assertEquals(1, kept.getInt("positiveOrNegative"));
	}

	@Test
	public void policyCardOcrAnswersNegativeCloseOrTakesTheCamera() throws Exception {
		Page.Answer back = page.call("MARecognize", "showViewWithOCROrPhoto", POLICY_CARD);
		page.answer(200, scan(BACK));
		// A back text answers negative instead of a kept picture.
		assertEquals("negative", back.text());

		Page.Answer cancelled = page.call("MARecognize", "showViewWithOCROrPhoto", POLICY_CARD);
		page.answer(0, null);
		// A cancelled scan answers close.
		assertEquals("close", cancelled.text());

		// idCode 0 skips OCR and opens the camera directly; the request code equals p_cid, here
		// 502.
		page.call("MARecognize", "showViewWithOCROrPhoto", POLICY_CARD.replace("\"idCode\":\"1\"", "\"idCode\":\"0\""));
		IntentForResult camera = shadowOf(page.activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(502, camera.requestCode);
	}

	@Test
	public void redoPolicyCardOcrKeepsTheSlotOfTheFile() throws Exception {
		// Redoing takes the slot 503-22 from the existing file name, not from p_cid or s_cid, and
		// writes a new numbered file in that slot.
		Page.Answer answer = page.call("MARecognize", "editPhotoWithOCR",
				"{\"filePath\":\"" + Path.getH5CaPhoto() + "P1/503-22-1.png\",\"policyId\":\"P1\",\"idCode\":\"1\"}");
		assertEquals(232, page.answer(200, scan(FRONT)).requestCode);
		assertTrue(answer.json().getString("imgPath").matches("file:" + Path.getCaPhoto() + "P1/503-22-\\d+\\.png"));
	}

	@Test
	public void evidencePhotoOfAnIdCardIsRecognizedBeforeItIsKept() throws Exception {
		// Evidence camera for p_cid 504 with idCode 1. The photo is recognized before it is kept,
		// so a front picture becomes 504-21-<digits>.png with positiveOrNegative 1.
		Page.Answer answer = page.call("MABjCaPlugin", "showCamaraViewWithInfo", POLICY_CARD.replace("502", "504"));
		// takePicture answers the camera with a picture made by Page.qrPicture from the front
		// text.
		page.takePicture(Page.qrPicture(FRONT));
		page.recognize(answer);
		assertTrue(answer.json().getString("imgPath").matches("file:" + Path.getCaPhoto() + "P1/504-21-\\d+\\.png"));
		assertEquals(1, answer.json().getInt("positiveOrNegative"));
	}

	@Test
	public void takeAndPickAPhotoAnswerItsBase64OrFailOnACancel() throws Exception {
		// takePhoto answers takePhotoBase64 as JPEG, so the first two decoded bytes are the JPEG
		// start marker 0xFF 0xD8.
		Page.Answer taken = page.call("MAtakePhoto", "takePhoto", null);
		assertEquals(130, page.takePicture(Page.plainPicture(Color.RED)).requestCode);
		byte[] jpeg = Base64.decode(taken.json().getString("takePhotoBase64"), Base64.DEFAULT);
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);

		Page.Answer picked = page.call("MAtakePhoto", "selectPhoto", null);
		// The pick is answered with the picture's file Uri as result data, under request code 140.
		IntentForResult gallery = page.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page.save(Page.plainPicture(Color.BLUE), "pick.png"))));
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals(140, gallery.requestCode);
		assertTrue(picked.json().getString("takePhotoBase64").length() > 0);

		// Both actions fail on RESULT_CANCELED; only ok() is checked, not the text.
		for (String action : new String[] {"takePhoto", "selectPhoto"}) {
			Page.Answer cancelled = page.call("MAtakePhoto", action, null);
			page.answer(Activity.RESULT_CANCELED, null);
			assertFalse(action, cancelled.ok());
		}
	}

	@Test
	public void ocrOfAPickedCardAnswersItsFields() throws Exception {
		// selectPhotoWithOCR stores idCardType 2 and starts the gallery under 150; the back text
		// in the picked picture gives deadline.
		Page.Answer answer = page.call("MAtakePhoto", "selectPhotoWithOCR", "{\"idCardType\":\"2\"}");
		assertEquals(150, page.answer(Activity.RESULT_OK, picked(BACK)).requestCode);
		page.recognize(answer);
		assertCard("deadline:2030.01.01", answer.json());
	}

	@Test
	public void ocrOfAPhotographedCardAnswersItsFields() throws Exception {
		// takePhotoWithOCR starts the camera under 160; the front picture gives all six front
		// fields.
		Page.Answer answer = page.call("MAtakePhoto", "takePhotoWithOCR", "{\"idCardType\":\"1\"}");
		assertEquals(160, page.takePicture(Page.qrPicture(FRONT)).requestCode);
		page.recognize(answer);
		assertCard("name:张三,sex:男,nation:汉,birthday:1990-01-01,address:北京市东城区,idNo:110101199001011234", answer.json());
	}

	@Test
	public void aPictureWithoutACodeAnswersRecognitionFailed() throws Exception {
		Page.Answer answer = page.call("MAtakePhoto", "selectPhotoWithOCR", "{\"idCardType\":\"1\"}");
		// A plain white picture carries no text to recognize, so the answer is 识别失败.
		page.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page.save(Page.plainPicture(Color.WHITE), "blank.png"))));
		page.recognize(answer);
		assertEquals("识别失败", answer.text());
		// Recognition binds a service through recogConn, and a failed recognition must unbind it
		// as well.
		assertEquals(page.activity.recogConn, shadowOf(page.activity.getApplication()).getUnboundServiceConnections().get(0));
	}

	@Test
	public void getCredentialsMatchesTheFrontByIdNoOrNameAndTheBackByExpiry() {
		MainActivity activity = page.activity;
		// getCredentials reads the expected identity from MABjCaPlugin's static idNo, name and
		// idExpDate, so each case sets these directly.
		MABjCaPlugin.idExpDate = "";
		// A front matches on idNo alone or on name alone; the third pair matches neither.
		String[][] fronts = {{"110101199001011234", ""}, {"", "张三"}, {"1", "李四"}};
		boolean[] matched = {true, true, false};
		for (int i = 0; i < fronts.length; i++) {
			MABjCaPlugin.idNo = fronts[i][0];
			MABjCaPlugin.name = fronts[i][1];
			assertEquals(matched[i], activity.getCredentials(FRONT, 2));
			// positiveOrNegative is set to 1 for every front text, whether it matched or not.
			assertEquals(1, MainActivity.positiveOrNegative);
		}
		// A back whose expiry is 长期 matches even with no expected idExpDate, while a dated back
		// does not.
		assertTrue(activity.getCredentials(BACK.replace("2030.01.01,", "长期,"), 2));
		assertFalse(activity.getCredentials(BACK, 2));
		assertEquals(2, MainActivity.positiveOrNegative);
		// An expected idExpDate given as a start-end range equal to the back's dates makes the
		// dated back match.
		MABjCaPlugin.idExpDate = "2010.01.01-2030.01.01";
		assertTrue(activity.getCredentials(BACK, 2));
	}

	@Test
	public void permissionsGrantedLaterStartThePendingJobAndAPermanentDenialLeadsToSettings() throws Exception {
		// With permissions denied, the action gets no answer; a permission request under 512
		// starts instead.
		shadowOf(page.activity.getApplication()).denyPermissions(MARecognize.requestPermissions);
		Page.Answer answer = page.call("MARecognize", "bankCardRecognize", null);
		assertNull(answer.result);
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page.activity).getNextStartedActivity().getAction());
		assertEquals(512, shadowOf(page.activity).getLastRequestedPermission().requestCode);

		String[] permissions = MARecognize.requestPermissions;
		// A new int[] is all zeros, and zero equals PERMISSION_GRANTED, so this array reports
		// every permission as granted.
		int[] results = new int[permissions.length];
		// The shadow is granted too, because the results array alone does not change what
		// checkSelfPermission reports.
		page.grantPermissions();
		// Code 512 resumes the bank card scan that was held back above.
		page.activity.onRequestPermissionsResult(512, permissions, results);
		assertEquals(ScanCamera.class.getName(), shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());

		shadowOf(page.activity.getApplication()).denyPermissions(MARecognize.requestPermissions);
		Page.Answer photo = page.call("MAtakePhoto", "takePhoto", null);
		page.grantPermissions();
		// Code 516 resumes takePhoto, which opens the camera under 130 using the file chosen
		// before the request.
		page.activity.onRequestPermissionsResult(516, permissions, results);
		assertEquals(130, page.takePicture(Page.plainPicture(Color.RED)).requestCode);
		assertTrue(photo.json().getString("takePhotoBase64").length() > 0);

		// Now every permission is denied: the activity shows a dialog whose positive button opens
		// the app's settings page.
		Arrays.fill(results, PackageManager.PERMISSION_DENIED);
		page.activity.onRequestPermissionsResult(512, permissions, results);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running the main looper lets the click's work finish before the started activity is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page.activity).getNextStartedActivity().getAction());
	}
}
