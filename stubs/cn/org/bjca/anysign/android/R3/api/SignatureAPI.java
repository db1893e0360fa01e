/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 * It keeps the signature and photo objects by id, shows a pad that the signer draws on, keeps
 * what was signed and the evidence, and hands them out as the upload datagram.
 */
package cn.org.bjca.anysign.android.R3.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import cn.org.bjca.anysign.android.R3.api.Interface.OnSignatureResultListener;
import cn.org.bjca.anysign.android.R3.api.exceptions.ApiNotInitializedException;
import cn.org.bjca.anysign.android.R3.api.exceptions.BadFormatException;
import cn.org.bjca.anysign.android.R3.api.exceptions.ConfigNotFoundException;
import cn.org.bjca.anysign.android.R3.api.exceptions.DocumentNotSpecifiedException;
import cn.org.bjca.anysign.android.R3.api.exceptions.SignatureNotGeneratedException;
import cn.org.bjca.anysign.android.R3.api.exceptions.WrongContextIdException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class SignatureAPI {
	private final Context context;
	private TemplateList templates;
	private final Map<Integer, BatchSignatureObj> signatureObjs = new TreeMap<Integer, BatchSignatureObj>();
	private final Map<Integer, PhotoObj> photoObjs = new TreeMap<Integer, PhotoObj>();
	/** PNG bytes of each confirmed signature, by context id. */
	private final Map<Integer, byte[]> signatures = new TreeMap<Integer, byte[]>();
	/** Evidence bytes by photo id, and the context id each was set for. */
	private final Map<Integer, byte[]> evidence = new TreeMap<Integer, byte[]>();
	private final Map<Integer, Integer> evidenceContext = new TreeMap<Integer, Integer>();
	private boolean committed;
	private OnSignatureResultListener listener;

	public SignatureAPI(Context context, Object unused, String key) {
		this.context = context;
	}

	public void setTemplates(TemplateList templates) throws WrongContextIdException {
		this.templates = templates;
	}

	public void addBatchSignatureObj(BatchSignatureObj obj) throws WrongContextIdException, BadFormatException {
		signatureObjs.put(obj.contextId, obj);
	}

	public void addPhotoObj(PhotoObj obj) throws WrongContextIdException, BadFormatException {
		photoObjs.put(obj.photoId, obj);
	}

	public void commit() {
		committed = true;
	}

	public void reset() {
		templates = null;
		signatureObjs.clear();
		photoObjs.clear();
		signatures.clear();
		evidence.clear();
		evidenceContext.clear();
		committed = false;
	}

	public void setOnSignatureResultListener(OnSignatureResultListener listener) {
		this.listener = listener;
	}

	private void checkReady(Map<Integer, ?> objects, int id) throws ApiNotInitializedException, WrongContextIdException {
		if (!committed) {
			throw new ApiNotInitializedException("commit() has not been called");
		}
		if (!objects.containsKey(id)) {
			throw new WrongContextIdException("no object was added for id " + id);
		}
	}

	/**
	 * Shows the signing dialog for the object under contextId: OK hands the drawing to
	 * onSignatureResult and keeps it for the datagram, cancel calls onDialogCancel.
	 */
	public void showInputDialog(final int contextId) throws ConfigNotFoundException, BadFormatException,
			ApiNotInitializedException, WrongContextIdException, DocumentNotSpecifiedException {
		checkReady(signatureObjs, contextId);
		final String prompt = signatureObjs.get(contextId).text;
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final SignaturePad pad = new SignaturePad(context);
				new AlertDialog.Builder(context)
						.setTitle(prompt)
						.setView(pad)
						.setCancelable(false)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Bitmap bitmap = pad.toBitmap();
								ByteArrayOutputStream png = new ByteArrayOutputStream();
								bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
								signatures.put(contextId, png.toByteArray());
								listener.onSignatureResult(contextId, bitmap);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								listener.onDialogCancel(contextId);
							}
						})
						.show();
			}
		});
	}

	public void takePicture(int photoId) throws BadFormatException, WrongContextIdException, ApiNotInitializedException {
		checkReady(photoObjs, photoId);
		((Activity) context).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), photoId);
	}

	public void setEvidence(int contextId, int photoId, BioType type, byte[] data, boolean putCa, int sourceId)
			throws WrongContextIdException {
		if (!photoObjs.containsKey(photoId)) {
			throw new WrongContextIdException("no photo object was added for id " + photoId);
		}
		evidence.put(photoId, data);
		evidenceContext.put(photoId, contextId);
	}

	/**
	 * Drops the signature or evidence kept under id and tells the listener whether there was any.
	 */
	public void deleteData(int id) {
		boolean deleted = signatures.remove(id) != null;
		deleted |= evidence.remove(id) != null;
		evidenceContext.remove(id);
		listener.onDataDeleted(id, deleted);
	}

	/**
	 * One JSON entry per kept signature and evidence: the context id, the signer's name and id
	 * number where the context has a signer, and the bytes in Base64.
	 */
	public List<String> getUploadDataGram() throws SignatureNotGeneratedException, ConfigNotFoundException, BadFormatException {
		for (BatchSignatureObj obj : signatureObjs.values()) {
			if (obj.nessesary && !signatures.containsKey(obj.contextId)) {
				throw new SignatureNotGeneratedException("signature " + obj.contextId + " is missing");
			}
		}
		List<String> datagram = new ArrayList<String>();
		for (Map.Entry<Integer, byte[]> entry : signatures.entrySet()) {
			datagram.add(entry(entry.getKey(), entry.getValue()));
		}
		for (Map.Entry<Integer, byte[]> entry : evidence.entrySet()) {
			datagram.add(entry(evidenceContext.get(entry.getKey()), entry.getValue()));
		}
		return datagram;
	}

	private String entry(int contextId, byte[] data) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("contextId", contextId);
		BatchSignatureObj obj = signatureObjs.get(contextId);
		if (obj != null && obj.Signer != null) {
			map.put("name", obj.Signer.name);
			map.put("idNo", obj.Signer.idNo);
		}
		map.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
		return new JSONObject(map).toString();
	}

	/**
	 * The pad the signer draws on with a finger.
	 */
	private static class SignaturePad extends View {
		private final Path path = new Path();
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		SignaturePad(Context context) {
			super(context);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(6);
			setBackgroundColor(Color.WHITE);
			setMinimumHeight(400);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				path.moveTo(event.getX(), event.getY());
			} else {
				path.lineTo(event.getX(), event.getY());
			}
			invalidate();
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawPath(path, paint);
		}

		Bitmap toBitmap() {
			Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.WHITE);
			canvas.drawPath(path, paint);
			return bitmap;
		}
	}
}
