/*
 * Test helper that runs MainActivity under Robolectric and stands in for the web page, the camera
 * app and the system's service binding. The constructor clears FileProvider's static cache and
 * builds a resumed activity, and every other method works on that activity. call runs a Cordova
 * plugin action and records its first result in an Answer. takePicture and answer complete the
 * activity's pending startActivityForResult calls, and recognize binds the RecogService stub and
 * then runs the main looper until a result arrives. Call close last, as StartTest does in its
 * @After method: it cancels MainActivity's static timer and tears the activity down.
 */
package com.n22.androidmid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import chinaSafe.idcard.android.RecogService;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.n22.android.plug.MARecognize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.Timer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Plays the web page: starts MainActivity and calls the plug classes through Cordova's
 * PluginManager, keeping the first answer of each call.
 */
public class Page {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;

	public Page() {
		try {
			// FileProvider keeps each authority's roots in a static cache, and each test has its own files dir.
			Field cache = FileProvider.class.getDeclaredField("sCache");
			cache.setAccessible(true);
			((Map<?, ?>) cache.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			// If FileProvider declares no field named sCache, construction fails here. The
			// activity is never built with stale roots.
			throw new IllegalStateException(e);
		}
		// setup() runs create, start, postCreate, resume and visible, so every test starts with a
		// resumed activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	public void grantPermissions() {
		// Grants the names in MARecognize.requestPermissions on the application's shadow. Call
		// this before the action that checks them.
		shadowOf(activity.getApplication()).grantPermissions(MARecognize.requestPermissions);
	}

	public CordovaWebView webView() throws ReflectiveOperationException {
		// getDeclaredField searches CordovaActivity only, so appView must be declared there, not
		// on MainActivity.
		Field appView = CordovaActivity.class.getDeclaredField("appView");
		appView.setAccessible(true);
		return (CordovaWebView) appView.get(activity);
	}

	/** Calls service.action with the page's first argument, a JSON text (or none). */
	public Answer call(String service, String action, String arg) throws Exception {
		Answer answer = new Answer();
		// The text becomes the array's contents. For example, {"a":1} gives [{"a":1}] with one
		// element, null gives [], and "1,2" would give two arguments.
		JSONArray args = arg == null ? new JSONArray() : new JSONArray("[" + arg + "]");
		// The boolean that execute returns goes into valid. The result itself comes through answer
		// and may arrive later, which is why recognize polls answer.result.
		answer.valid = webView().getPluginManager().getPlugin(service).execute(action, args, answer);
		return answer;
	}

	/** Plays the camera app: writes the picture where the intent asks and answers RESULT_OK. */
	public IntentForResult takePicture(Bitmap picture) throws Exception {
		// Takes and removes the earliest start-for-result not yet answered, so a second call sees
		// the next one.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The caller must have put its output Uri in EXTRA_OUTPUT, and the picture is written
		// through the content resolver at that Uri.
		Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		OutputStream out = activity.getContentResolver().openOutputStream(output);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		// Closes the stream before receiveResult, so the bytes are on disk when onActivityResult
		// reads them.
		out.close();
		// Robolectric finds the request code recorded for this intent and calls onActivityResult.
		// Data is null because the picture is delivered through EXTRA_OUTPUT.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		return started;
	}

	/** Answers the activity that was started last for a result, as the system delivers it. */
	public IntentForResult answer(int resultCode, Intent data) {
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(started.intent, resultCode, data);
		return started;
	}

	/** Connects RecogService's binder for bindService, as the system would, and waits until it is unbound. */
	public void recognize(Answer answer) throws Exception {
		// When the app binds with an intent for RecogService, the connection receives the binder
		// from a fresh RecogService stub.
		shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(activity, RecogService.class), new ComponentName(activity, RecogService.class),
				Robolectric.setupService(RecogService.class).onBind(null));
		// Polls at most 100 times at 50 ms each, about 5 seconds. It stops early once the answer
		// has a result or a connection has been unbound. Reaching the limit throws nothing, so the
		// caller must check answer.result itself.
		for (int i = 0; i < 100 && answer.result == null && shadowOf(activity.getApplication()).getUnboundServiceConnections().isEmpty(); i++) {
			Thread.sleep(50);
			// Runs the tasks posted to the main looper, where onServiceConnected and any UI-thread
			// callbacks execute. The sleep gives background threads time to post them.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A picture of a QR code holding text. */
	public static Bitmap qrPicture(String text) throws Exception {
		// Uses the UTF-8 hint because RecogService decodes with the same charset. This keeps
		// non-ASCII labels intact.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) {
				// A set module is dark. The bitmap is the same 300x300 as the matrix, so there is
				// no scaling.
				bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		return bitmap;
	}

	/**
	 * A single-colour picture has no QR code, so RecogService's decode fails and it answers
	 * ReturnRecogIDCard -6.
	 */
	public static Bitmap plainPicture(int color) {
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}

	public File save(Bitmap picture, String name) throws Exception {
		// getFilesDir differs from test to test, so saved files do not carry over.
		File file = new File(activity.getFilesDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** The idle watch's static state. */
	public static Field timerField(String name) throws ReflectiveOperationException {
		// getDeclaredField requires the field to be declared on MainActivity itself. Being static,
		// it is read with get(null).
		Field field = MainActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public void close() throws ReflectiveOperationException {
		((Timer) timerField("mTimer").get(null)).cancel();
		// Leaves the resumed activity in lifecycle order: pause, then stop, then destroy.
		controller.pause().stop().destroy();
	}

	/**
	 * Keeps only the first PluginResult it receives. valid holds what execute returned.
	 */
	public static class Answer extends CallbackContext {
		public PluginResult result;
		public boolean valid;

		Answer() {
			// Built with no web view, so every result passes through the override below.
			super("page", null);
		}

		@Override
		public void sendPluginResult(PluginResult pluginResult) {
			// The first result wins, and any later result, such as a kept-callback update, is
			// dropped.
			if (result == null) {
				result = pluginResult;
			}
		}

		public boolean ok() {
			// Throws NullPointerException if no result has arrived yet.
			return result.getStatus() == PluginResult.Status.OK.ordinal();
		}

		public String text() {
			// A string result comes back bare from getStrMessage, whereas getMessage would give it
			// JSON-quoted. Other results fall back to getMessage.
			return result.getStrMessage() != null ? result.getStrMessage() : result.getMessage();
		}

		public JSONObject json() throws JSONException {
			// The plugin must have sent a JSON object.
			return new JSONObject(result.getMessage());
		}
	}
}
