/*
 * Launches camera-based capture screens with startActivityForResult: a bank-card scanner (code
 * 110), an ID-card scanner (111 or 222), and either the ID-card scanner (232) or the system camera
 * for photos. Each launch first stores its callback in the static callbackContext, which outlives
 * the call, so only the most recent request holds it. The photo methods also set MABjCaPlugin's
 * static fields (policyId, idCode, photoObjId, signerIndex, num) before launching. A separate
 * probe checks camera availability on Flyme builds by reading a system property through
 * reflection.
 */
package com.n22.android.plug;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.provider.MediaStore;

import com.android.ocr.Devcode;
import com.android.ocr.ScanCamera;
import com.chinasafe.passport.sdk.utils.SharedPreferencesHelper;
import com.chinasafe.passportreader.sdk.CameraActivity;
import com.n22.android.util.JsonUtil;
import com.n22.android.util.PermissionUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;

public class MARecognize {
	//权限值   动态申请权限
	public final static String[] requestPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,  
		      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
		      Manifest.permission.READ_EXTERNAL_STORAGE,
		      Manifest.permission.READ_PHONE_STATE,
		      Manifest.permission.CAMERA,
		      Manifest.permission.RECORD_AUDIO,
		      Manifest.permission.ACCESS_NETWORK_STATE,
		      Manifest.permission.ACCESS_WIFI_STATE
		      };
      /**
       * The grant callback is empty, so a later grant does not launch anything by itself.
       */
      public static PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
        }
    };
	/**
	 * Set only by idCardRecognizeOCR, from the "idCardType" argument.
	 */
	public static int idCardType;
	public static CallbackContext callbackContext;//声明一个static的cc对象
	//银行卡识别
	private void bankCardRecognize(CallbackContext cc,Context context,String st){
		MARecognize.callbackContext=cc;
		//静态常量存取 cc
		System.out.println("callbackContextid="+MARecognize.callbackContext.getCallbackId());
		// Request code 512. The scanner starts only when requestMultiPermissions returns true;
		// otherwise nothing is launched and the callback is not answered here.
		if(PermissionUtils.requestMultiPermissions((Activity) context, mPermissionGrant,512,
				requestPermissions)){
			Intent intentTack = new Intent();  
			intentTack.setClass(context, ScanCamera.class);  
			intentTack.putExtra("devCode",Devcode.devCode);
			intentTack.putExtra("ReturnAciton", "android.intent.action.MAIN");  
			intentTack.putExtra("ResultAciton", ""); 
			((Activity) context).startActivityForResult(intentTack, 110); 
		}
	};

	/** 星云身份证采集--- */
	private void idCardRecognize(CallbackContext cc,Context context,String st){
		MARecognize.callbackContext=cc;
		//本地/扫描
		if(PermissionUtils.requestMultiPermissions((Activity) context, mPermissionGrant,514,
				requestPermissions)){
			Intent intent = new Intent();  
			intent.setClass(context, CameraActivity.class);  
			intent.putExtra("nMainId", SharedPreferencesHelper.getInt(context.getApplicationContext(), "2", 2));  
			intent.putExtra("devcode",Devcode.devCode);
			intent.putExtra("flag", 0);
			((Activity) context).startActivityForResult(intent , 111);  
		}
	};
	//OCR采集
	private void idCardRecognizeOCR(CallbackContext cc,Context context,String st){
		Map<String,Object> map=(Map<String,Object>) JsonUtil.jsonToObject(st, Map.class);
		// The value must arrive as a string, because it is cast to String before parsing.
		idCardType = Integer.valueOf((String) map.get("idCardType"));
		MARecognize.callbackContext=cc;
		//本地/扫描
		if(PermissionUtils.requestMultiPermissions((Activity) context, mPermissionGrant,532,
				requestPermissions)){
			Intent intent = new Intent();  
			intent.setClass(context, CameraActivity.class);  
			intent.putExtra("nMainId", SharedPreferencesHelper.getInt(context.getApplicationContext(), "2", 2));  
			intent.putExtra("devcode",Devcode.devCode);
			intent.putExtra("flag", 0);
			((Activity) context).startActivityForResult(intent , 222);  
		}
	};
			
	//		OCR/照相/签字展示
	private void showViewWithOCROrPhoto(CallbackContext cc,Context context,String st){
		MARecognize.callbackContext=cc;
				Map<String,Object> map=(Map<String,Object>) JsonUtil.jsonToObject(st, HashMap.class);
				MABjCaPlugin.policyId=map.get("policyId")+"";
				String pCid=map.get("p_cid")+"";
				MABjCaPlugin.idCode=map.get("idCode")+"";
				MABjCaPlugin.idNo=map.get("idNo")+"";
				MABjCaPlugin.name=map.get("name")+"";
				MABjCaPlugin.idExpDate=map.get("idExpDate")+"";
				// p_cid and s_cid are parsed as doubles and then truncated to int, so "12.0" or
				// "12.7" both give 12.
				double pCidValue=new Double(pCid);
				String sCid=map.get("s_cid")+"";
				double sCidValue=new Double(sCid);
				// photoObjId becomes the request code for the system-camera branch below.
				MABjCaPlugin.photoObjId=(int)pCidValue;
				// num grows by one on every call.
				MABjCaPlugin.num++;
				MABjCaPlugin.signerIndex=(int)sCidValue;
				int idCode=Integer.valueOf(MABjCaPlugin.idCode);
			    // idCode 1 opens the ID-card scanner with code 232. Any other value opens the
			    // system camera, and the callback is also stored in MABjCaPlugin.callbackContexta.
			    if(idCode==1){
					////相机
					MARecognize.callbackContext=cc;
					Intent intent = new Intent();  
					intent.setClass(context, CameraActivity.class);  
					intent.putExtra("nMainId", SharedPreferencesHelper.getInt(context.getApplicationContext(), "2", 2));  
					intent.putExtra("devcode",Devcode.devCode);
					intent.putExtra("flag", 0);
					((Activity) context).startActivityForResult(intent , 232);
				}else{
					MABjCaPlugin.callbackContexta=cc;
					Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					MABjCaPlugin.putCameraOutput(context, captureIntent);
					((Activity) context).startActivityForResult(captureIntent,MABjCaPlugin.photoObjId); 
			}
		}
	
	//对已拍照的照片进行编辑		
	private void editPhotoWithOCR(CallbackContext cc,Context context,String st){
		MARecognize.callbackContext=cc;
		Map<String,Object> map=(Map<String,Object>) JsonUtil.jsonToObject(st, HashMap.class);
		System.out.println(map);
		String filePath=map.get("filePath")+"";
		// The file name is the last "/"-separated segment of filePath.
		String[] paths = filePath.split("/");
		String fileName =paths[paths.length-1];
		MABjCaPlugin.idCode=map.get("idCode")+"";
		
		MABjCaPlugin.policyId=map.get("policyId")+"";
		// The file name holds the numbers at fixed positions. For example, "012_05.jpg" gives
		// photoObjId 12 from characters 0–2 and signerIndex 5 from characters 4–5; character 3 is
		// skipped.
		MABjCaPlugin.photoObjId=Integer.valueOf(fileName.substring(0, 3));
		MABjCaPlugin.signerIndex=Integer.valueOf(fileName.substring(4, 6));
		MABjCaPlugin.num++;
		// After the fields are taken from the file name, the same idCode branching as in
		// showViewWithOCROrPhoto decides which camera opens.
		int idCode=Integer.valueOf(MABjCaPlugin.idCode);
		if(idCode==1){
			////相机
			MARecognize.callbackContext=cc;
			
			Intent intent = new Intent();  
			intent.setClass(context, CameraActivity.class);  
			intent.putExtra("nMainId", SharedPreferencesHelper.getInt(context.getApplicationContext(), "2", 2));  
			intent.putExtra("devcode",Devcode.devCode);
			intent.putExtra("flag", 0);
			((Activity) context).startActivityForResult(intent , 232);
		}else{
			MABjCaPlugin.callbackContexta=cc;
			Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			MABjCaPlugin.putCameraOutput(context, captureIntent);
			((Activity) context).startActivityForResult(captureIntent,MABjCaPlugin.photoObjId); 
		}
	}
	

/**
 * The camera is probed only on builds whose display id contains "flyme" (case-insensitive); every
 * other build returns true without opening the camera.
 */
public  boolean cameraIsCanUse(){

         boolean isCanUse = true;
         Camera mCamera = null;
         if( getMeizuFlymeOSFlag().toLowerCase().contains("flyme")){
             try
             {
                 // Opening the camera and writing its parameters back is the test; any exception
                 // marks it unusable.
                 mCamera = Camera.open();
                 Camera.Parameters mParameters = mCamera.getParameters();
                 mCamera.setParameters(mParameters);
             }
             catch(Exception e)
             {
                 isCanUse = false;
             }
             // The camera is released even when the probe fails, so it is not left held.
             if(mCamera != null)
             {
                 try
                 {
                     mCamera.release();
                 }
                 catch(Exception e)
                 {
                     e.printStackTrace();
                 }
             }}

         return isCanUse;}


    /**
     * Returns an empty string when the property cannot be read.
     */
    public static String getMeizuFlymeOSFlag() {return getSystemProperty("ro.build.display.id", "");}

 /**
  * android.os.SystemProperties is not part of the public SDK, so it is reached by reflection. Any
  * failure silently yields defaultValue.
  */
 private static String getSystemProperty(String key, String defaultValue) {
    String value = defaultValue;
    try {
        Class<?> c = Class.forName("android.os.SystemProperties");
        Method get = c.getMethod("get", String.class, String.class);
        // get is static, so the receiver passed to invoke is ignored.
        value = (String)(get.invoke(c, key, defaultValue));
    } catch (Exception e) {
    }
    return value;
}
}
