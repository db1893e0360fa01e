/*
 * Routes every page call to a class in this package that has the Cordova service's name, then runs
 * the method named by the action on a new instance of that class.
 */
package com.n22.android.plug;

import com.n22.android.util.ReflectUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * 页面调用原生功能的入口。config.xml中每个插件名（MABjCaPlugin、MARecognize、MAtakePhoto、
 * MANativeApp、MAFilePlugin）都指向本类：action为该插件类中的方法名，调用参数为
 * (CallbackContext, Activity, 页面第一个参数的JSON文本)。未知的action返回false。
 */
public class MAPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		try {
			// A new instance is made on every call, so handler classes keep state between calls
			// only in static fields. Each class needs a public no-argument constructor.
			Object plug = Class.forName(MAPlugin.class.getPackage().getName() + "." + getServiceName()).newInstance();
			// optString(0) gives "" when the page sends no argument, and the JSON text when it
			// sends an object.
			ReflectUtil.invokeMethod(plug, action, callbackContext, cordova.getActivity(), args.optString(0));
			return true;
		} catch (ReflectiveOperationException e) {
			// An unknown class, or no method with that name and three parameters, ends here as
			// false.
			return false;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
