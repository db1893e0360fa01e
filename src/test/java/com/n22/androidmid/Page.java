package com.n22.androidmid;

import java.lang.reflect.Field;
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

/**
 * Plays the web page: starts MainActivity and calls the plug classes through Cordova's
 * PluginManager, keeping the first answer of each call.
 */
public class Page {
	public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	public final MainActivity activity = controller.get();

	public CordovaWebView webView() throws ReflectiveOperationException {
		Field appView = CordovaActivity.class.getDeclaredField("appView");
		appView.setAccessible(true);
		return (CordovaWebView) appView.get(activity);
	}

	/** Calls service.action with the page's first argument, a JSON text (or none). */
	public Answer call(String service, String action, String arg) throws Exception {
		Answer answer = new Answer();
		JSONArray args = arg == null ? new JSONArray() : new JSONArray("[" + arg + "]");
		answer.valid = webView().getPluginManager().getPlugin(service).execute(action, args, answer);
		return answer;
	}

	/** The idle watch's static state. */
	public static Field timerField(String name) throws ReflectiveOperationException {
		Field field = MainActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public void close() throws ReflectiveOperationException {
		((Timer) timerField("mTimer").get(null)).cancel();
		controller.pause().stop().destroy();
	}

	public static class Answer extends CallbackContext {
		public PluginResult result;
		public boolean valid;

		Answer() {
			super("page", null);
		}

		@Override
		public void sendPluginResult(PluginResult pluginResult) {
			if (result == null) {
				result = pluginResult;
			}
		}

		public boolean ok() {
			return result.getStatus() == PluginResult.Status.OK.ordinal();
		}

		public String text() {
			return result.getStrMessage() != null ? result.getStrMessage() : result.getMessage();
		}

		public JSONObject json() throws JSONException {
			return new JSONObject(result.getMessage());
		}
	}
}
