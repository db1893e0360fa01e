/*
 * Drives e-signature and photo evidence end to end through Page. Signatures are drawn in the
 * dialog a call opens, and photos are answered through the camera. Each result is checked both as
 * a file under the policy folder and as an entry of the upload datagram. Before each test,
 * permissions are granted and initCA registers an applicant and a declaration signer.
 */
package com.n22.android.plug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.n22.android.util.Path;
import com.n22.androidmid.Page;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** E-signature and photo evidence, played from the page through Cordova. */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {
	/**
	 * Two signers: the applicant and HD_SIGNERMUTIINFO. The sign actions find them by MASignerType
	 * or by MATemplateType.
	 */
	private static final String SIGNERS = "[{\"MATemplateType\":\"1\",\"MASignerType\":\"MASignerApplication\",\"MASignerName\":\"张三\",\"MASignerIdNo\":\"110101199001011234\"},"
			+ "{\"MATemplateType\":\"1\",\"MASignerType\":\"HD_SIGNERMUTIINFO\",\"MASignerName\":\"张三\",\"MASignerIdNo\":\"110101199001011234\"}]";
	private static final String SIGN_APPLICANT = "{\"policyId\":\"P1\",\"MASignerType\":\"MASignerApplication\"}";
	private static final String SIGN_DECLARATION = "{\"policyId\":\"P1\",\"MATemplateType\":\"HD_SIGNERMUTIINFO\"}";
	/**
	 * idCode 0 is a plain photo with no OCR, stored in slot 501-20.
	 */
	private static final String PHOTO = "{\"policyId\":\"P1\",\"p_cid\":501,\"s_cid\":20,\"idCode\":\"0\",\"idNo\":\"\",\"name\":\"\",\"idExpDate\":\"\"}";

	private final Page page = new Page();
	private Page.Answer init;

	@Before
	public void initCa() throws Exception {
		page.grantPermissions();
		// Kept so the first test can check initCA's own answer.
		init = page.call("MABjCaPlugin", "initCA", SIGNERS);
	}

	@After
	public void close() throws Exception {
		page.close();
	}

	/** Draws on the pad of the dialog that the call opened and confirms. */
	private Page.Answer sign(String action, String arg) throws Exception {
		Page.Answer answer = page.call("MABjCaPlugin", action, arg);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View pad = shadowOf(dialog).getView();
		// One stroke from (10,10) to (80,40), so the pad is not empty when the signature is
		// confirmed.
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 80, 40, 0));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the confirm's saving and its answer finish before this method
		// returns.
		shadowOf(Looper.getMainLooper()).idle();
		return answer;
	}

	private Page.Answer photo(String arg, int color) throws Exception {
		Page.Answer answer = page.call("MABjCaPlugin", "showCamaraViewWithInfo", arg);
		// The camera request code equals p_cid, here 501.
		assertEquals(501, page.takePicture(Page.plainPicture(color)).requestCode);
		return answer;
	}

	private static File local(String h5Path) {
		// Answers carry file: paths for the page; stripping the prefix gives the local file.
		return new File(h5Path.replace("file:", ""));
	}

	@Test
	public void initCaAnswersSuccessAndTheDatagramWaitsForTheSignatures() throws Exception {
		assertTrue(init.ok());
		Page.Answer datagram = page.call("MABjCaPlugin", "getBjCaEnCodeWithInfo", null);
		// Without any signatures the datagram cannot be built, and the answer is 生成失败.
		assertFalse(datagram.ok());
		assertEquals("生成失败", datagram.text());
	}

	@Test
	public void signSavesThePngAndAnswersItsPath() throws Exception {
		Page.Answer answer = sign("showSignViewWithInfo", SIGN_APPLICANT);
		// Applicant signatures go to signature/P1 under the root path, named with prefix 20 and a
		// number.
		assertTrue(answer.text(), answer.text().matches("file:" + Path.getRootPath() + "signature/P1/20-\\d+\\.png"));
		assertTrue(local(answer.text()).isFile());
	}

	@Test
	public void signTheDeclarationShowsItsTextAndAnswersItsPath() throws Exception {
		Page.Answer answer = sign("showSignMutiViewWithInfo", SIGN_DECLARATION);
		// The declaration dialog shows the declaration text as its title; its file prefix is 30.
		assertEquals("本人已阅读保险条款、产品说明书和投保提示书，了解本产品的特点和保单利益的不确定性。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(answer.text(), answer.text().matches("file:" + Path.getRootPath() + "signature/P1/30-\\d+\\.png"));
		assertTrue(local(answer.text()).isFile());
	}

	@Test
	public void evidencePhotoIsKeptCompressedAndAnswered() throws Exception {
		JSONObject answer = photo(PHOTO, Color.RED).json();
		assertTrue(answer.getString("imgPath"), answer.getString("imgPath").matches("file:" + Path.getCaPhoto() + "P1/501-20-\\d+\\.png"));
		// idCode 0 answers positiveOrNegative 0 instead of a card side.
		assertEquals(0, answer.getInt("positiveOrNegative"));
		assertTrue(local(answer.getString("imgPath")).isFile());
	}

	@Test
	public void retakePhotographsTheSlotAgain() throws Exception {
		String first = photo(PHOTO, Color.RED).json().getString("imgPath");
		// editPhoto takes the slot from the existing path and photographs it again under the same
		// request code.
		Page.Answer answer = page.call("MABjCaPlugin", "editPhoto", "{\"filePath\":\"" + first + "\",\"policyId\":\"P1\",\"idCode\":\"0\"}");
		assertEquals(501, page.takePicture(Page.plainPicture(Color.BLUE)).requestCode);
		String second = answer.json().getString("imgPath");
		// The new file is in the same slot under a new name, and the blue pixel shows it holds the
		// new picture.
		assertTrue(second, second.matches("file:" + Path.getCaPhoto() + "P1/501-20-\\d+\\.png") && !second.equals(first));
		int pixel = BitmapFactory.decodeFile(local(second).getPath()).getPixel(10, 10);
		assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
	}

	@Test
	public void idPhotoBecomesEvidenceUnlessEmpty() throws Exception {
		String base64 = Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP);
		// Any non-empty Base64 image becomes evidence and answers 成功; an empty one answers 失败.
		assertEquals("成功", page.call("MABjCaPlugin", "setCaForPhoto", "{\"ImgBase64\":\"" + base64 + "\"}").text());
		assertEquals("失败", page.call("MABjCaPlugin", "setCaForPhoto", "{\"ImgBase64\":\"\"}").text());
	}

	@Test
	public void datagramHoldsEachSignatureAndEvidence() throws Exception {
		sign("showSignViewWithInfo", SIGN_APPLICANT);
		sign("showSignMutiViewWithInfo", SIGN_DECLARATION);
		String base64 = Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP);
		page.call("MABjCaPlugin", "setCaForPhoto", "{\"ImgBase64\":\"" + base64 + "\"}");

		JSONArray datagram = new JSONArray(page.call("MABjCaPlugin", "getBjCaEnCodeWithInfo", null).text());
		// One entry per signature and one for the photo evidence, in the order they were added.
		assertEquals(3, datagram.length());
		JSONObject applicant = new JSONObject(datagram.getString(0));
		// Entries are JSON texts. The applicant has contextId 20 and the signer's name, the
		// declaration has 30, and the photo keeps its Base64 unchanged as data.
		assertEquals(20, applicant.getInt("contextId"));
		assertEquals("张三", applicant.getString("name"));
		assertEquals(30, new JSONObject(datagram.getString(1)).getInt("contextId"));
		assertEquals(base64, new JSONObject(datagram.getString(2)).getString("data"));
	}

	@Test
	public void deleteRemovesTheFileAndItsEvidence() throws Exception {
		String imgPath = photo(PHOTO, Color.RED).json().getString("imgPath");
		sign("showSignViewWithInfo", SIGN_APPLICANT);
		sign("showSignMutiViewWithInfo", SIGN_DECLARATION);
		// The photo and the two signatures give three datagram entries.
		assertEquals(3, MABjCaPlugin.api.getUploadDataGram().size());

		// Deleting the photo answers 0, removes the file and drops its evidence, which leaves the
		// two signatures.
		assertEquals("0", page.call("MAFilePlugin", "deleteFileWithDic", "{\"filePath\":\"" + imgPath + "\"}").text());
		assertFalse(local(imgPath).exists());
		assertEquals(2, MABjCaPlugin.api.getUploadDataGram().size());
	}

	@Test
	public void pathsOutsideTheirFolderAreRefused() throws Exception {
		// A path that climbs out of the root answers 1. A policyId containing ../ fails both
		// signing and taking a photo.
		assertEquals("1", page.call("MAFilePlugin", "deleteFileWithDic", "{\"filePath\":\"file:" + Path.getRootPath() + "../secret.png\"}").text());
		assertEquals("失败", page.call("MABjCaPlugin", "showSignViewWithInfo", "{\"policyId\":\"../x\",\"MASignerType\":\"MASignerApplication\"}").text());
		assertEquals("失败", page.call("MABjCaPlugin", "showCamaraViewWithInfo", PHOTO.replace("P1", "../x")).text());
	}

	@Test
	public void unknownContextOrPhotoIdGetsNoDialogNorEvidence() throws Exception {
		// An unknown signer type opens no dialog and never answers.
		Page.Answer sign = page.call("MABjCaPlugin", "showSignViewWithInfo", "{\"policyId\":\"P1\",\"MASignerType\":\"MASignerPartyman\"}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(sign.result);

		// p_cid 600 matches no known photo id, so after the picture is taken the answer is 识别失败.
		Page.Answer photo = page.call("MABjCaPlugin", "showCamaraViewWithInfo", PHOTO.replace("501", "600"));
		page.takePicture(Page.plainPicture(Color.RED));
		assertEquals("识别失败", photo.text());
	}

	@Test
	public void cancelledCameraAnswersClose() throws Exception {
		Page.Answer answer = page.call("MABjCaPlugin", "showCamaraViewWithInfo", PHOTO);
		// A cancelled camera answers close, the same text as a cancelled scan.
		page.answer(Activity.RESULT_CANCELED, null);
		assertEquals("close", answer.text());
	}
}
