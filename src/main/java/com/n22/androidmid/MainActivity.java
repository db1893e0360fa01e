/*
 * Hosts a Cordova web app loaded from this app's files directory and connects the plugin classes
 * MABjCaPlugin, MARecognize and MAtakePhoto to card scanners, the camera, the gallery and the
 * RecogService OCR engine. A plugin asks for permissions, and onRequestPermissionsResult then
 * starts the matching activity once every needed permission is granted. onActivityResult either
 * answers the plugin's callback directly or saves the image and binds RecogService from a worker
 * thread. recogConn then runs recognition, parses the result into "field:value," pairs, checks it
 * with getCredentials, replies to the callback chosen by returnH5, and unbinds. Static fields
 * (returnH5, discernType, selectPath, positiveOrNegative, the "nMainId" preference) carry state
 * between these steps, so each must be written before bindService. A one-second timer, restarted
 * by every touch, opens LoginActivity after more than 50 seconds without touch.
 */
package com.n22.androidmid;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import chinaSafe.idcard.android.RecogParameterMessage;
import chinaSafe.idcard.android.RecogService;
import chinaSafe.idcard.android.ResultMessage;

import cn.com.jaltetor.henhuibao.LoginActivity;
import cn.com.jaltetor.henhuibao.R;

import com.android.ocr.Devcode;
import com.android.ocr.ScanCamera;
import com.chinasafe.passport.sdk.utils.SharedPreferencesHelper;
import com.chinasafe.passportreader.sdk.CameraActivity;
import com.n22.android.plug.MABjCaPlugin;
import com.n22.android.plug.MARecognize;
import com.n22.android.plug.MAtakePhoto;
import com.n22.android.util.BitmapUtil;
import com.n22.android.util.CheckUtil;
import com.n22.android.util.Path;
import com.n22.android.util.PermissionUtils;
import com.n22.android.util.ReflectUtil;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CordovaActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends CordovaActivity{
	
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected; the finally block in
	 * onServiceConnected unbinds only when it is non-null.
	 */
	public RecogService.recogBinder recogBinder;
	/**
	 * Rebuilt on each recognition as "FieldName:value," pairs in field order, and emptied before
	 * every getRecogResult call so an earlier result cannot leak into the next.
	 */
	String recogResultString = "";
	/**
	 * Image file that RecogService reads: worker threads write it before bindService, and
	 * onServiceConnected copies it into rpm.lpFileName, so it must be set before binding.
	 */
	public static String selectPath = "";
	/**
	 * These codes serve both as the nMainId given to RecogService and as the case values in
	 * getCredentials.
	 */
	int IDENTITY_CARD = 2;//身份证识别类型
	int HK_OR_MACAO_PASS = 22;//港澳通行证识别类型
	int PASSPORT = 13;//护照
	/**
	 * Set from MABjCaPlugin.idCode in the photo flow and changed to 9 by the pass retry; recogConn
	 * passes it to getCredentials after each recognition.
	 */
	public static int discernType;//识别类型，开始为0，后期赋值
	/**
	 * Holds the last getCredentials result; in recogConn a false value with discernType 22 starts
	 * the one retry as type 9.
	 */
	public static boolean retype = false;//验证识别ocr是否对应返回身份证或者港澳通行证照片
	//0 默认，无操作    1 银联宝     2ocr
	public static int returnH5 = 0;
	/**
	 * Written by getCredentials from the number of recognized fields; the exception handler in
	 * recogConn reads 2 to send "negative" instead of a generic failure.
	 */
	public static int positiveOrNegative = 0;//0 未验证；1 证件正面；2 证件反面
	/**
	 * JPEG path written by the 150 and 160 worker threads; recogConn reads it back to build
	 * photoBase64 for MAtakePhoto.
	 */
	String ocrPath;

	 /**
	  * super.onCreate must run first so CordovaActivity is set up before flags, paths and loadUrl
	  * are applied. The idle timer starts only after the page load has begun.
	  */
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        // A translucent status bar lets the web content draw beneath the system status bar.
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	        
	        Bundle b = getIntent().getExtras();
			if (b != null) {
				// When started with cdvStartInBackground true, the task goes behind other apps,
				// but the page below still loads.
				if (b.getBoolean("cdvStartInBackground", false)) {
					moveTaskToBack(true);
				}
			}
			// Path's roots lie in this app's files dir, where launchUrl points too.
			String rootPath = getFilesDir().getAbsolutePath() + "/hdprd/";
			Path.setRootPath(rootPath);
			Path.setH5rootPath("file:" + rootPath);
			// The start page is index.html inside www/web-app under the same hdprd folder that
			// Path was given.
			launchUrl = "file:data/data/cn.com.jaltetor.henhuibao/files/hdprd/www/web-app/index.html";
			super.loadUrl(launchUrl);
			// startTimer also stamps mLastActionTime, so the 50-second idle window counts from
			// creation.
			startTimer();
	        
	    }
	 
	 /**
	  * Each request code is tested in its own if, not else-if, so every block whose code and
	  * result match will run. The scanner activities return 200 on success and 0 on cancel.
	  * Request codes: 110 bank card scan, 111 ID card scan, 130/160 camera, 140/150 gallery,
	  * 222/232 full-page recognition, MABjCaPlugin.photoObjId the MABjCaPlugin photo flow.
	  */
	 @Override
		public void onActivityResult(int requestCode, int resultCode, Intent intent) {
			// CordovaActivity handles the result first; the tests below then run in addition for
			// the codes they know.
			super.onActivityResult(requestCode, resultCode, intent);
			// Reused by every branch that reads extras from the returned intent.
			Bundle b = null;
		// Checked exceptions from opening a content URI or creating MABjCaPlugin by reflection
		// reach the catches at the end, which print the trace and send nothing to any callback.
		try {

			// The picture is always kept as a PNG in the policyId folder, named
			// photoObjId-signerIndex-num. When recognition runs, it reads a JPEG copy with the same
			// name.
			if (requestCode == MABjCaPlugin.photoObjId && resultCode == RESULT_OK) {
				// Marks this run so that, once recognition finishes, recogConn calls savePhopo or
				// reports errors to MABjCaPlugin.
				returnH5 = 1;
				ContentResolver contentResolver = getContentResolver();
				// The camera wrote its picture to MABjCaPlugin.cacontentUri; it is decoded at full
				// size, and the descriptor is closed once decoding is done.
				final ParcelFileDescriptor mInputPFD = contentResolver.openFileDescriptor(MABjCaPlugin.cacontentUri, "r");
				FileDescriptor fileDescriptor = mInputPFD.getFileDescriptor();
				final Bitmap mp = BitmapFactory.decodeFileDescriptor(fileDescriptor);
				mInputPFD.close();
				// Example: policyId P, photoObjId 7, signerIndex 0 and num 1 give the file
				// P/7-0-1.png under the CA photo folder.
				BitmapUtil.saveBitmapFile(mp, Path.getCaPhoto()+MABjCaPlugin.policyId + "/" + MABjCaPlugin.photoObjId + "-" + MABjCaPlugin.signerIndex + "-" + MABjCaPlugin.num + ".png");
				//存在idcode& 调识别
				if (!CheckUtil.isEmpty(MABjCaPlugin.idCode)) {
					// Only idCode 1 selects ID card recognition; any other number resets
					// discernType to 0, which makes the next test skip recognition.
					switch(Integer.valueOf(MABjCaPlugin.idCode)){
					case 1://身份证识别
						discernType = IDENTITY_CARD;
					    break;
					default:
						discernType = 0;
					    break;
					}
				}
				//识别类型不为0&& idcode存值 则调识别
				if (discernType != 0 && !CheckUtil.isEmpty(MABjCaPlugin.idCode)) {
					// The worker stores nMainId, writes the JPEG copy and sets selectPath before
					// bindService, because onServiceConnected reads all three.
					new Thread(new Runnable() {
			            public void run() {
			                try {
			                	Thread.sleep(50);
			        	        SharedPreferencesHelper.putInt(MainActivity.this, "nMainId", discernType);
			        	       
			        	        BitmapUtil.saveBitmapFile(mp, Path.getCaPhoto()+MABjCaPlugin.policyId + "/" +MABjCaPlugin.photoObjId+"-"+ MABjCaPlugin.signerIndex+"-"+MABjCaPlugin.num+".jpg");
								selectPath = Path.getCaPhoto()+MABjCaPlugin.policyId + "/" +MABjCaPlugin.photoObjId+"-"+ MABjCaPlugin.signerIndex+"-"+MABjCaPlugin.num+".jpg";
			        	        
			        	        // Reads back the value just stored, so the service's module ID
			        	        // equals discernType.
			        	        RecogService.nMainID= SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD);
			        	        RecogService.isRecogByPath = true;
			        	        Intent recogIntent=new Intent(MainActivity.this,RecogService.class);
			        	        bindService(recogIntent, MainActivity.this.recogConn, Context.BIND_AUTO_CREATE);
			                }catch (InterruptedException e) {
			                    e.printStackTrace();
			                }
			            }
			        }).start();
				}else{//未调识别
					 // No recognition: the side flag is cleared and the photo is handed straight
					 // to savePhopo.
					 positiveOrNegative = 0;
					 // savePhopo runs on a new MABjCaPlugin made by reflection, not on any
					 // instance Cordova holds.
					 ReflectUtil.invokeMethod(Class.forName("com.n22.android.plug.MABjCaPlugin").newInstance(), "savePhopo");
				}
			}
			if (requestCode ==  MABjCaPlugin.photoObjId && resultCode != RESULT_OK) {
				// Any non-OK result for the photo flow, cancel included, reports "close".
				MABjCaPlugin.callbackContexta.error("close");
			}
			// The camera wrote to MAtakePhoto.contentUri. Opening the descriptor checks that the
			// file exists: a missing file throws an IOException caught just below, so no success
			// is sent.
			if(requestCode == 130 && resultCode == RESULT_OK){
				ContentResolver contentResolver = getContentResolver();
				try {
					final ParcelFileDescriptor mInputPFD = contentResolver.openFileDescriptor(MAtakePhoto.contentUri, "r");
					mInputPFD.close();
					JSONObject jsonObject = new JSONObject();
					// compressBitmap picks a sample size from the file size, BitmapUtil.comp
					// compresses further, and the result goes out as Base64 under takePhotoBase64.
					jsonObject.put("takePhotoBase64", BitmapUtil.getBitmapStrBase64(BitmapUtil.comp(compressBitmap(null,null,this,MAtakePhoto.contentUri,4,false))));
					MAtakePhoto.callbackContexta.success(jsonObject);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			if(requestCode == 140 && resultCode == RESULT_OK){
				// A gallery pick returns the chosen image's URI as the intent data.
				Uri selectedImage = intent.getData();
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("takePhotoBase64", BitmapUtil.getBitmapStrBase64(BitmapUtil.comp(compressBitmap(null,null,this,selectedImage,4,false))));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// success is sent even if put failed, carrying whatever the object already holds.
				MAtakePhoto.callbackContexta.success(jsonObject);
			}
			//银联宝识别返回
			 if (requestCode == 110 && resultCode == 200) {
					 b = intent.getExtras();
					String returnStr0 = b.getString("StringS");
					String bankCode = returnStr0.replace(" ", "");
					System.out.println("银行卡号=" + bankCode);
					
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("cardNumber", bankCode);
						jsonObject.put("imgPath", b.getString("H5PicAll"));
						jsonObject.put("NativeImgPath", b.getString("PicAll"));
						// PicAll is the native image path and H5PicAll the path given to the page;
						// the image sent as Base64 is read from PicAll.
						jsonObject.put("imgBase64", BitmapUtil.getBitmapStrBase64(MABjCaPlugin.convertToBitmap(b.getString("PicAll"), 500, 375)));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					MARecognize.callbackContext.success(jsonObject);
		        }
	        // A cancel from either scanner goes to MARecognize, which started both.
	        if ((requestCode == 110 || requestCode == 111) && resultCode == RESULT_CANCELED) {
				MARecognize.callbackContext.error("失败");
	        }
			
			//            银联宝 身份证单独识别 返回
			 if (requestCode == 111 && resultCode == 200) {
				 b = intent.getExtras();
				 // Appending "" turns a missing extra into the text "null" instead of throwing.
				 String idNo= b.get("idNo")+"";
				 String address= b.get("address")+"";
				System.out.println("身份证号码=" + idNo+"\n详细地址="+address);
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("idCardNo", idNo);
			        jsonObject.put("address", address);
			        jsonObject.put("sex", b.get("sex")+"");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MARecognize.callbackContext.success(jsonObject);
			 }
			
			// 证照宝相册选择  身份证  港澳通行证
			 if(requestCode == 150 && resultCode == RESULT_OK){
				 Uri selectedImage = intent.getData();
				 JSONObject jsonObject = new JSONObject();
				 final Bitmap bp = compressBitmap(null,null,this,selectedImage,4,false);
					returnH5 = 2;

					new Thread(new Runnable() {
				            public void run() {
				                try {
				                	Thread.sleep(50);
				                	ocrPath = Path.getCaPhoto()+MAtakePhoto.pictureName()+".jpg";
				        	        SharedPreferencesHelper.putInt(MainActivity.this, "nMainId", IDENTITY_CARD);
				        	        BitmapUtil.saveBitmapFile(bp, ocrPath);
				        	        
				        	        selectPath = ocrPath;
				        	        
				        	        RecogService.nMainID= SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD);
				        	        RecogService.isRecogByPath = true;
				        	        Intent recogIntent=new Intent(MainActivity.this,RecogService.class);
				        	        bindService(recogIntent, MainActivity.this.recogConn, Context.BIND_AUTO_CREATE);
				                }catch (InterruptedException e) {
				                    e.printStackTrace();
				                }
				            }
				        }).start();
				}
				// A cancelled camera shot (130, 160) or gallery pick (140, 150) reports to
				// MAtakePhoto's callback.
				if((requestCode == 130 || requestCode == 140 || requestCode == 150 || requestCode == 160) && resultCode != RESULT_OK){
					MAtakePhoto.callbackContexta.error("识别失败");
				}
			// 证照宝识别取消
			if(requestCode == 222 && resultCode == RESULT_CANCELED){
				MARecognize.callbackContext.error("识别失败");
			}
				
			 // 证照宝OCR识别  拍身份证/港澳通行证
			if (requestCode == 160 && resultCode == RESULT_OK) {
				ContentResolver contentResolver = getContentResolver();
				try {
					final ParcelFileDescriptor mInputPFD = contentResolver.openFileDescriptor(MAtakePhoto.contentUri, "r");
					mInputPFD.close();
					
					final Bitmap bp = compressBitmap(null,null,this,MAtakePhoto.contentUri,4,false);
					returnH5 = 2;
					
					new Thread(new Runnable() {
			            public void run() {
			                try {
			                	Thread.sleep(50);
			                	ocrPath = Path.getCaPhoto()+MAtakePhoto.pictureName()+".jpg";
			        	        SharedPreferencesHelper.putInt(MainActivity.this, "nMainId", IDENTITY_CARD);
			        	        BitmapUtil.saveBitmapFile(bp, ocrPath);
			        	        
			        	        selectPath = ocrPath;
			        	        
			        	        RecogService.nMainID= SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD);
			        	        RecogService.isRecogByPath = true;
			        	        Intent recogIntent=new Intent(MainActivity.this,RecogService.class);
			        	        bindService(recogIntent, MainActivity.this.recogConn, Context.BIND_AUTO_CREATE);
			                }catch (InterruptedException e) {
			                    e.printStackTrace();
			                }
			            }
			        }).start();
					
				} catch (IOException e) {
					e.printStackTrace();
				} 
			}

			 //证照宝完整页面
				if(requestCode == 232 && resultCode == 200){
						b = intent.getExtras();
						retype = getCredentials(""+b.get("recogResult"),IDENTITY_CARD);
						String fullPagePath = ""+b.get("fullPagePath");
					                
		        	        Bitmap bm = MABjCaPlugin.convertToBitmap(fullPagePath, 500, 375);
		        	        BitmapUtil.saveBitmapFile(bm, Path.getCaPhoto()+MABjCaPlugin.policyId + "/" +MABjCaPlugin.photoObjId+"-"+ MABjCaPlugin.signerIndex+"-"+MABjCaPlugin.num+".png");
		        	          
		        	        ReflectUtil.invokeMethod(Class.forName("com.n22.android.plug.MABjCaPlugin").newInstance(), "ocrSavePhopo");
				}	
				// Cancel of the 232 full-page scan reports "close" to MARecognize.
				if(requestCode == 232 && resultCode == RESULT_CANCELED){
					MARecognize.callbackContext.error("close");
				}
			// 证照宝完整页面
				if(requestCode == 222 && resultCode == 200){
						b = intent.getExtras();
						String recogResult = ""+b.get("recogResult");
						String fullPagePath = ""+b.get("fullPagePath");
						JSONObject jsonObject = new JSONObject();
		        	        try {
		        	        	// split drops trailing empty strings, so each pair's trailing
		        	        	// comma adds no entry. Example: "a:1,b:2,c:3,d:4,e:5,f:6," gives
		        	        	// six entries, and the name becomes "1".
		        	        	String[] r= recogResult.split(",");
		        	        	if(MARecognize.idCardType == 1){
		        	        		if (r.length == 6) {
										// Each entry no longer contains a comma, so this split
										// gives a one-element array whose [0] is the pair itself.
										String[] holderName= r[0].split(",");
										String[] nation= r[2].split(",");
										String[] idNo= r[5].split(",");
										String[] address= r[4].split(",");
										String[] birthday= r[3].split(",");
										String[] sex= r[1].split(",");
										// Fields are checked in the order name, nation, idNo,
										// address, birthday, sex; the first one lacking a value
										// after ":" sends "识别失败" and stops. A value that itself
										// contains ":" is cut at that colon.
										if(holderName[0].split(":").length > 1 && !CheckUtil.isEmpty(holderName[0].split(":")[1])){
											jsonObject.put("name", holderName[0].split(":")[1]);
											 if(nation[0].split(":").length > 1 && !CheckUtil.isEmpty(nation[0].split(":")[1])){
											        jsonObject.put("nation", nation[0].split(":")[1]);
											        if(idNo[0].split(":").length > 1 && !CheckUtil.isEmpty(idNo[0].split(":")[1])){
											        	jsonObject.put("idNo", idNo[0].split(":")[1]);
												        if(address[0].split(":").length > 1 && !CheckUtil.isEmpty(address[0].split(":")[1])){
												        	jsonObject.put("address", address[0].split(":")[1]);
													        if(birthday[0].split(":").length > 1 && !CheckUtil.isEmpty(birthday[0].split(":")[1])){
													        	jsonObject.put("birthday", birthday[0].split(":")[1]);
															    if(sex[0].split(":").length > 1 && !CheckUtil.isEmpty(sex[0].split(":")[1])){
																    jsonObject.put("sex", sex[0].split(":")[1]);
																	jsonObject.put("photoBase64", BitmapUtil.getBitmapStrBase64(MABjCaPlugin.convertToBitmap(fullPagePath, 500, 375)));
																	MARecognize.callbackContext.success(jsonObject);
								    			                }else{
								    		    					MARecognize.callbackContext.error("识别失败");
								    		    				}
													        }else{
												                MARecognize.callbackContext.error("识别失败");
												            }
												        }else{
											                MARecognize.callbackContext.error("识别失败");
											            }
											        }else{
										                MARecognize.callbackContext.error("识别失败");
										            }
								            }else{
							                    MARecognize.callbackContext.error("识别失败");
							                }

			    		    			}else{
			    		    				MARecognize.callbackContext.error("识别失败");
			    		    			}
									} else {
										MARecognize.callbackContext.error("识别失败");
									}
		        	        	}else if(MARecognize.idCardType == 2){
		        	        		if (r.length == 4) {
										JSONObject backJson = new JSONObject();
										String[] deadline= r[3].split(",");
										if(deadline[0].split(":").length > 1 && !CheckUtil.isEmpty(deadline[0].split(":")[1])){
											backJson.put("deadline", deadline[0].split(":")[1]);
											backJson.put("photoBase64", BitmapUtil.getBitmapStrBase64(MABjCaPlugin.convertToBitmap(fullPagePath, 500, 375)));
											MARecognize.callbackContext.success(backJson);
			    		    			}else{
			    		    				MARecognize.callbackContext.error("识别失败");
			    		    			}
									} else {
										MARecognize.callbackContext.error("识别失败");
									}
		        	        	}
		        	        
							} catch (JSONException e) {
								e.printStackTrace();
							}
					}	
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		}
		 @Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
		}
		/**
		 * Decodes from path, data or uri, in that order of precedence, with a sample size chosen
		 * from the file size. The size is measured only through uri: with a null uri the open
		 * fails, the trace is printed, and the caller's size stays. Returns null if decoding
		 * fails.
		 */
		private Bitmap compressBitmap(String path, byte[] data, Context context, Uri uri,int size,boolean width){
			Bitmap bm = null;
			BitmapFactory.Options info = null;
					
			try {
				ContentResolver cr = context.getContentResolver();
				InputStream inputStream = cr.openInputStream(uri);
				// Size in KB, counted by reading the stream through (available() may report
				// only what is buffered). Under 312 gives 0, which decodes with default
				// options. 312–611 gives inSampleSize 1, full size. 612–1023 gives 2. 1024 and up
				// keeps the caller's value, 4 in every call here. Example: 800 KB gives 2, so a
				// 4000×3000 photo decodes at 2000×1500. If the stream cannot be opened, the
				// caller's value stays.
				long length = 0;
				byte[] buffer = new byte[8192];
				for (int n; (n = inputStream.read(buffer)) != -1; ) length += n;
				int imageSize = (int) (length / 1024);
				System.out.println("图片大小="+imageSize);
				inputStream.close();
				if(imageSize < 312){
					size = 0;
				}else if(imageSize >= 312 && imageSize < 612){
					size = 1;
				}else if(imageSize >= 612 && imageSize < 1024){
					size = 2;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}	
			// For size above 0, a first decode fills outWidth and outHeight. A fresh Options
			// object then carries only inSampleSize, so the second decode is unaffected by the
			// first. With size 0, info stays null and the image decodes at full resolution.
			if (size > 0) {
				info = new BitmapFactory.Options();
				info.inJustDecodeBounds = false;
				decodeBitmap(path, data, context, uri, info);
				int dim = info.outWidth;
				if (!width)
					dim = Math.max(dim, info.outHeight);
				info = new BitmapFactory.Options();
				info.inSampleSize = size;
			}
			
			// Decode failures are printed, and null is returned.
			try {
				bm = decodeBitmap(path, data, context, uri, info);
			} catch (Exception e) {
				e.printStackTrace();
			}
				return bm;
		    }
		/**
		 * Uses path, else data, else uri. With all three null, or a failing uri stream, it returns
		 * null.
		 */
		private Bitmap decodeBitmap(String path,byte[] data,Context context, Uri uri,BitmapFactory.Options opts){		   
			Bitmap result = null;
			    if (path != null)
			    result = BitmapFactory.decodeFile(path, opts);
			    else if (data != null)
			    result = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			    else if (uri != null){
			    ContentResolver cr = context.getContentResolver();
			    try {
			    InputStream inputStream = cr.openInputStream(uri);
			    //获得该uri的输入流
			    result = BitmapFactory.decodeStream(inputStream, null, opts);
			    //把流转化为Bitmap图片
			    inputStream.close();
			    } catch (Exception e) {
			    e.printStackTrace();
			    }
			    }
			   return result;
			}
		/**
		 * Handles requests 512–532 by starting the activity that was waiting for the permissions:
		 * 512→110, 514→111, 515→140, 516→130, 530→150, 531→160, 532→222. Codes 517, 518 and 519
		 * pass the test but start nothing.
		 */
		@Override
		public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults){
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			System.out.println("进入权限返回-requestCode="+requestCode);
			if(requestCode == 512 || 
			   requestCode == 514 ||
			   requestCode == 515 ||
			   requestCode == 516  ||
			   requestCode == 517  ||
			   requestCode == 518  ||
			   requestCode == 519  ||
			   requestCode == 530  ||
			   requestCode == 531  ||			   
			   requestCode == 532){
				// The loop returns at the first granted entry, and also at the first denied entry
				// the system will no longer ask about. A denied entry that can still be asked is
				// skipped. Example: granted then denied returns at index 0 and starts the activity
				// only if the recheck below finds nothing missing.
				for (int i = 0; i < grantResults.length; i++) { 
		            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {  
		                if (!ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, permissions[i])) {  
		                	AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		                    builder.setTitle("提示");  
		                    builder.setMessage("当前应用缺少必要权限。请点击权限管理打开所需权限。");  
		                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		          			@Override
		          			public void onClick(DialogInterface dialog, int which) {
		          				return;
		          			}
		                        });
		                      //打开应用权限设置页
		                      builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
							@Override
		          			public void onClick(DialogInterface dialog, int which) {
		          				// Opens this app's page in system settings; the result returns as
		          				// request code 100, which onActivityResult does not test.
		          				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		          			    Uri uri = Uri.fromParts("package", getPackageName(), null);
		          			    intent.setData(uri);
		          			    startActivityForResult(intent, 100);
		          			}
		          	});
		          	// Not cancelable, so the dialog closes only through one of its two buttons.
		          	builder.setCancelable(false);
		                  builder.show();
		                  return;
		                }  
		              } else if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
		            	// 获取相应权限合集  
			                  List<String> permissionsList = PermissionUtils.getNoGrantedPermission(MainActivity.this, false, MARecognize.requestPermissions);  
			                  List<String> shouldRationalePermissionsList = PermissionUtils.getNoGrantedPermission(MainActivity.this, true, MARecognize.requestPermissions);  
			                  // Both lists must be empty, checked against every permission in
			                  // MARecognize.requestPermissions, not only those in this request.
			                  if(permissionsList.size() == 0 &&  shouldRationalePermissionsList.size()==0){//说明权限全部允许
			            	if(requestCode == 512){
			            		Intent intentTack = new Intent();
								intentTack.setClass(MainActivity.this, ScanCamera.class);
								// The device code and return actions are passed to the scanner,
								// which reports back under request code 110.
								intentTack.putExtra("devCode",Devcode.devCode);
								intentTack.putExtra("ReturnAciton","android.intent.action.MAIN");
								intentTack.putExtra("ResultAciton", "");
								startActivityForResult(intentTack,110);
			            	}else if(requestCode == 514){
			            		Intent intent1 = new Intent();  
				        	    intent1.setClass(MainActivity.this, CameraActivity.class);  
				        		//设置识别内容类型  
				        		intent1.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(), "2", 2)); 
				        		//设备码 
				        		intent1.putExtra("devcode",Devcode.devCode); 
				        		intent1.putExtra("flag", 0); 
			            		startActivityForResult(intent1,111); 
			            	} else if(requestCode == 515){
			            		Intent intent1 =new Intent(Intent.ACTION_PICK);
			            		intent1.setType("image/*");
			            		startActivityForResult(intent1,140);
			            	} else if(requestCode == 516){
			            		Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			            		// The camera writes its picture to MAtakePhoto.contentUri, which
			            		// the 130 and 160 branches read back.
			            		intent1.putExtra(MediaStore.EXTRA_OUTPUT, MAtakePhoto.contentUri);
			            		startActivityForResult(intent1,130); 
			            	} else if(requestCode == 530){
				 				Intent intent1 =new Intent(Intent.ACTION_PICK);
				 				intent1.setType("image/*");
				 				startActivityForResult(intent1,150);
			            	} else if(requestCode == 531){
			            		Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			            		intent1.putExtra(MediaStore.EXTRA_OUTPUT, MAtakePhoto.contentUri);
			            		startActivityForResult(intent1,160); 
			            	}else if(requestCode == 532){
			            		Intent intent1 = new Intent();  
				        	    intent1.setClass(MainActivity.this, CameraActivity.class);  
				        		//设置识别内容类型  
				        		intent1.putExtra("nMainId", SharedPreferencesHelper.getInt(getApplicationContext(), "2", 2)); 
				        		//设备码 
				        		intent1.putExtra("devcode",Devcode.devCode); 
				        		intent1.putExtra("flag", 0); 
				        		startActivityForResult(intent1,222); 
			            	}
		                  }
		                  return;
		              }
				}
			}
		}
		
		 /**
		  * For a content URI, returns the _data column of the first row. For a file URI, returns
		  * its path. Other schemes, an empty cursor or a failed query give null.
		  */
		 public static String getPath(Context context, Uri uri) {     
		        if ("content".equalsIgnoreCase(uri.getScheme())) {   
		            Cursor cursor = null;      
		            try {        
		                cursor = context.getContentResolver().query(uri, null, null, null, null);     
		                int column_index = cursor.getColumnIndexOrThrow("_data");     
		                if (cursor.moveToFirst()) {   
		                    return cursor.getString(column_index);    
		                }    
		            } catch (Exception e) {      
		                System.out.println(e);    
		            } finally {
		                if (cursor != null) {
		                    cursor.close();
		                }
		            }
		        }else if("file".equalsIgnoreCase(uri.getScheme())){
		        	return uri.getPath();
		        }
		        return null;  
		    }		 
		/**
		 * ServiceConnection callbacks run on the main thread, so recognition below runs
		 * synchronously there. Each bind triggers one full recognition, and the finally block
		 * unbinds afterwards.
		 */
		public ServiceConnection recogConn=new ServiceConnection(){
	            @Override
	            public void onServiceDisconnected(ComponentName name) {
	            	recogBinder=null;
	            }
	 
	            @Override
	            public void onServiceConnected(ComponentName name, IBinder service) {
	                recogBinder=(RecogService.recogBinder)service;
	                //以下参数解释参考RecogParameterMessage类的描述
	                RecogParameterMessage rpm=new RecogParameterMessage();
	                // The module ID comes from the "nMainId" preference that the starting thread
	                // wrote just before binding.
	                rpm.nTypeLoadImageToMemory = 0;
	                // With nothing stored, the default IDENTITY_CARD selects ID card recognition.
	                rpm.nMainID = SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD);//标识模块
	                rpm.nSubID = null;//标识子模块
	                rpm.GetSubID = true;//是否返回子模块ID号
	                rpm.GetVersionInfo = true;//是否获取版本号
	                rpm.logo = "";
	                rpm.userdata = "";
	                rpm.sn = "";
	                rpm.authfile = "";
	                rpm.isCut = true;//是否剪切
	                rpm.triggertype = 0;//触发类型
	                rpm.devcode = Devcode.devCode;//设备码
	                //处理模块类型
	                rpm.nProcessType = 7;
	                rpm.nSetType = 1;
	                // Relies on selectPath having been written before bindService by the thread
	                // that started this run.
	                rpm.lpFileName = MainActivity.selectPath;
	                rpm.isSaveCut = false;
	                // An ID card type turns on automatic classification limited to ID cards; a
	                // stored 3000 is sent as module 1034.
	                if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD) == IDENTITY_CARD){
	    				rpm.isAutoClassify = true;
	    				rpm.isOnlyClassIDCard = true;
	                }else if (SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD) == 3000){
	                	rpm.nMainID = 1034;//标识模块
	                }
	                try {
	                	recogResultString = "";
	                    ResultMessage resultMessage=recogBinder.getRecogResult(rpm);
	                    // Success needs zero authority, init and image-load codes and a positive
	                    // recognition code; anything else goes to the message chain below.
	                    if(resultMessage.ReturnAuthority==0 && resultMessage.ReturnInitIDCard==0 && resultMessage.ReturnLoadImageToMemory==0 && resultMessage.ReturnRecogIDCard>0){
	                        String[] GetFieldName=resultMessage.GetFieldName;//取得标识列表
	                        String[] GetRecogResult=resultMessage.GetRecogResult;//取得对应结果
	                        //剔除证件ID
	                        for(int i=1;i<GetFieldName.length-1;i++){
	                            if(GetRecogResult[i]!=null){
	                                if(!recogResultString.equals("") ){
	                                	recogResultString+=GetFieldName[i]+":"+GetRecogResult[i]+",";
	                                }else{
	                                	recogResultString=GetFieldName[i]+":"+GetRecogResult[i]+",";
	                                }
	                            }
	                        }
	                        
	                        retype = getCredentials(recogResultString,discernType);
	                        //港澳通行证校验未通过时按类型9重新识别
							if (!retype && discernType == HK_OR_MACAO_PASS) {
								new Thread(new Runnable() {
						            public void run() {
						                try {
						                	Thread.sleep(50);
						        	        discernType = 9;
						        	        SharedPreferencesHelper.putInt(MainActivity.this, "nMainId", discernType);
		            	        			RecogService.nMainID= SharedPreferencesHelper.getInt(getApplicationContext(), "nMainId", IDENTITY_CARD);
		            	        			RecogService.isRecogByPath = true;
		            	        			Intent recogIntent=new Intent(MainActivity.this,RecogService.class);
		            	        			bindService(recogIntent, MainActivity.this.recogConn, Context.BIND_AUTO_CREATE);
						                	
						                }catch (InterruptedException e) {
						                    e.printStackTrace();
						                }
						            }
								}).start();
							} else {
								System.out.println("识别完成=" + recogResultString+ "\n"+ getCredentials(recogResultString,
										discernType) + "\n识别返回码="+ resultMessage.ReturnRecogIDCard);
							
								// For the photo flow, the image goes to savePhopo whatever retype
								// holds.
								if(MainActivity.returnH5 == 1){
	            	        		ReflectUtil.invokeMethod(Class.forName("com.n22.android.plug.MABjCaPlugin").newInstance(), "savePhopo");
	            	        	}
	        	        		
	        	        		// Parsed the same way as the 222 branch, but keyed by
	        	        		// MAtakePhoto.idCardType, with photoBase64 read from ocrPath.
	        	        		if(MainActivity.returnH5 == 2){   
	        	        			JSONObject jsonObject = new JSONObject();
	        	        			try {
	        	        				String[] r= recogResultString.split(",");
	        	        				if(MAtakePhoto.idCardType == 1){
	        	        					if (r.length == 6) {
												String[] holderName= r[0].split(",");
												String[] nation= r[2].split(",");
												String[] idNo= r[5].split(",");
												String[] address= r[4].split(",");
												String[] birthday= r[3].split(",");
												String[] sex= r[1].split(",");
												if(holderName[0].split(":").length > 1 && !CheckUtil.isEmpty(holderName[0].split(":")[1])){
													jsonObject.put("name", holderName[0].split(":")[1]);
													 if(nation[0].split(":").length > 1 && !CheckUtil.isEmpty(nation[0].split(":")[1])){
													        jsonObject.put("nation", nation[0].split(":")[1]);
													        if(idNo[0].split(":").length > 1 && !CheckUtil.isEmpty(idNo[0].split(":")[1])){
													        	jsonObject.put("idNo", idNo[0].split(":")[1]);
														        if(address[0].split(":").length > 1 && !CheckUtil.isEmpty(address[0].split(":")[1])){
														        	jsonObject.put("address", address[0].split(":")[1]);
															        if(birthday[0].split(":").length > 1 && !CheckUtil.isEmpty(birthday[0].split(":")[1])){
															        	jsonObject.put("birthday", birthday[0].split(":")[1]);
																	    if(sex[0].split(":").length > 1 && !CheckUtil.isEmpty(sex[0].split(":")[1])){
																		    jsonObject.put("sex", sex[0].split(":")[1]);
																			jsonObject.put("photoBase64", BitmapUtil.getBitmapStrBase64(MABjCaPlugin.convertToBitmap(MainActivity.this.ocrPath, 500, 375)));
																			MAtakePhoto.callbackContexta.success(jsonObject);
									    			                	}else{
									    		    			    		MAtakePhoto.callbackContexta.error("识别失败");
									    		    			    	}
															        }else{
																        MAtakePhoto.callbackContexta.error("识别失败");
																    }
														        }else{
													                MAtakePhoto.callbackContexta.error("识别失败");
													            }
													        }else{
												                MAtakePhoto.callbackContexta.error("识别失败");
												            }
											            }else{
										                    MAtakePhoto.callbackContexta.error("识别失败");
										                }
	
									    			}else{
									    			    MAtakePhoto.callbackContexta.error("识别失败");
									    			}
											} else {
												MAtakePhoto.callbackContexta.error("识别失败");
											}
	        	        				}else if(MAtakePhoto.idCardType == 2){
	    								if (r.length == 4) {
											JSONObject backJson = new JSONObject();
											String[] deadline= r[3].split(",");
											if(deadline[0].split(":").length > 1 && !CheckUtil.isEmpty(deadline[0].split(":")[1])){
												backJson.put("deadline", deadline[0].split(":")[1]);
												backJson.put("photoBase64", BitmapUtil.getBitmapStrBase64(MABjCaPlugin.convertToBitmap(MainActivity.this.ocrPath, 500, 375)));
												MAtakePhoto.callbackContexta.success(backJson);
									    		}else{
									    			MAtakePhoto.callbackContexta.error("识别失败");
									    		}
										} else {
											MAtakePhoto.callbackContexta.error("识别失败");
										}
	        	        				}
	        	        				
	        	        			} catch (JSONException e) {
	        	        				// Unlike the 222 branch, a JSON failure here does tell the
	        	        				// callback.
	        	        				MAtakePhoto.callbackContexta.error("识别失败");
										e.printStackTrace();
									}
	        	        			}
							}
	                    }else{
	                        // The message is chosen by the first non-zero code, in the order
	                        // authority, init, image load, recognition. It is only printed; both
	                        // callbacks receive the generic failure text.
	                        String resultString="";
	                        if(resultMessage.ReturnAuthority==-100000){
	                            resultString=getString(R.string.exception)+resultMessage.ReturnAuthority;
	                        }else if(resultMessage.ReturnAuthority!=0){//授权异常
	                            resultString=getString(R.string.exception1)+resultMessage.ReturnAuthority;
	                        }else if(resultMessage.ReturnInitIDCard!=0){//初始化异常
	                            resultString=getString(R.string.exception2)+resultMessage.ReturnInitIDCard;
	                        }else if(resultMessage.ReturnLoadImageToMemory!=0){//装入图像错误
	                            if(resultMessage.ReturnLoadImageToMemory==3){
	                                resultString=getString(R.string.exception3)+resultMessage.ReturnLoadImageToMemory;
	                            }else if(resultMessage.ReturnLoadImageToMemory==1){
	                                resultString=getString(R.string.exception4)+resultMessage.ReturnLoadImageToMemory;
	                            }else{
	                                resultString=getString(R.string.exception5)+resultMessage.ReturnLoadImageToMemory;
	                            }
	                        }else if(resultMessage.ReturnRecogIDCard<=0){//识别错误
	                            if(resultMessage.ReturnRecogIDCard==-6){
	                                resultString=getString(R.string.exception9);
	                            }else {
	                                resultString=getString(R.string.exception6)+resultMessage.ReturnRecogIDCard;
	                            }
	                        }
	                        //识别失败
	                        System.out.println("识别完成2="+resultString);
	                        if(MainActivity.returnH5 == 1){
	                        	MABjCaPlugin.callbackContexta.error("识别失败");
	                        }
	                        if(MainActivity.returnH5 == 2){
	                        	MAtakePhoto.callbackContexta.error("识别失败");
	                        }
	                    }
	                }catch (Exception e) {
						// Any exception lands here, including an index error from getCredentials
						// on a short result string. The photo flow sends "negative" when
						// getCredentials had marked a back side.
						if(MainActivity.returnH5 == 1){
							if(MainActivity.positiveOrNegative == 2){
								MABjCaPlugin.callbackContexta.error("negative");
							}else{
								MABjCaPlugin.callbackContexta.error("识别失败");
							}
        	        	}
	                	
	                	if(MainActivity.returnH5 == 2){   
	                		MAtakePhoto.callbackContexta.error("识别失败");
        	        	}
	                    e.printStackTrace();
	                }finally{
	                    // Unbinds after each run, so the next bindService creates a new connection
	                    // and triggers recognition again.
	                    if(recogBinder!=null){
	                        unbindService(recogConn);
	                    }
	                }
	            }
	    };
	    
	    /**
	     * Returns true only when the recognized identity matches MABjCaPlugin's idNo or name, or,
	     * for an ID card back, its expiry. Every case that reaches break returns false, because
	     * the local flag never changes. It also records positiveOrNegative as a side effect.
	     */
	    public boolean getCredentials(String recogResultString,int type){
	    	boolean positiveOrNegativeBoolean = false;
	    	System.out.println("OCR返回="+recogResultString+"\n类型="+type);
	    	switch (type) {
			// Any type other than 2, 22, 13 or 9, including 0, clears the side flag and returns
			// false.
			default:
				positiveOrNegative = 0;
			break;
			//身份证
			case 2:
				String[] idPass;
				String[] name;
				String[] idPassString;
				// The indices assume the result order: r[0] name, r[3] validity and r[5] ID
				// number. More than five entries counts as a front, otherwise as a back.
				String[] r= recogResultString.split(",");
				idPass= r[3].split(":");
				name= r[0].split(":");
				if(r.length > 5){
					positiveOrNegative = 1;
					idPassString= r[5].split(":");
					//证件有效期 字段存值			//识别号存值  //姓名存值
				    if(idPass.length <= 1 || CheckUtil.isEmpty(idPass[1]) || idPassString.length <= 1 || CheckUtil.isEmpty(idPassString[1]) || name.length <= 1 || CheckUtil.isEmpty(name[1])){
				    	return false;
				    }
				    if(!CheckUtil.isEmpty(MABjCaPlugin.idNo) && idPassString[1].equals(MABjCaPlugin.idNo)){
				    	return true;
				    }
				    if(!CheckUtil.isEmpty(MABjCaPlugin.name) && name[1].equals(MABjCaPlugin.name)){
				    	return true;
				    }
				}else{
					positiveOrNegative = 2;
					//有效期存值时比对有效期，否则须为长期
					if(!CheckUtil.isEmpty(MABjCaPlugin.idExpDate) && idPass.length > 1 ? MABjCaPlugin.idExpDate.contains(idPass[1]) : idPass.length > 1 ? idPass[1].equals("长期"):false){
				    	return true;
				    }
				}
			break;
			//港澳通行证
			case 22:
				// Pass fields: s[0] is compared with idNo and s[1] with name. Both must be
				// non-empty, and either match is enough.
				positiveOrNegative = 0;
				String[] s= recogResultString.split(",");
				String[] idPass1 = s[0].split(":");
				String[] idPass2 = s[1].split(":");
				if(idPass1.length <= 1 || CheckUtil.isEmpty(idPass1[1]) || idPass2.length <= 1 || CheckUtil.isEmpty(idPass2[1])){
					return false;
				}
				//身份证存值  //姓名存值
				if(idPass1[1].equals(MABjCaPlugin.idNo) || idPass2[1].equals(MABjCaPlugin.name)){
					return true;
				}
			break;
			//护照
			case 13:
				// Passport type needs at least thirteen entries: a[1] is matched against name and
				// a[12] against idNo, while a[0] only needs a value.
				positiveOrNegative = 0;
				String[] a= recogResultString.split(",");
				String[] idPass3 = a[1].split(":");
				String[] idPass4 = a[0].split(":");
				if(idPass3.length <= 1 || CheckUtil.isEmpty(idPass3[1]) || idPass4.length <= 1 || CheckUtil.isEmpty(idPass4[1])){
					return false;
				}
				String[] idPass5 = a[12].split(":");
				//身份证存值        //姓名存值
				if(idPass5.length > 1 && idPass5[1].equals(MABjCaPlugin.idNo) || idPass3[1].equals(MABjCaPlugin.name)){
					return true;
				}
			break;
			case 9:
				// Type 9 needs at least twelve entries: aa[1] is matched against name and aa[11]
				// against idNo, while aa[0] only needs a value.
				positiveOrNegative = 0;
				String[] aa= recogResultString.split(",");
				String[] idPass7 = aa[0].split(":");
				String[] idPass8 = aa[1].split(":");
				if(idPass7.length <= 1 || CheckUtil.isEmpty(idPass7[1]) || idPass8.length <= 1 || CheckUtil.isEmpty(idPass8[1])){
					return false;
				}
				String[] idPass9 = aa[11].split(":");
				//身份证存值        //姓名存值
				if(idPass9.length > 1 && idPass9[1].equals(MABjCaPlugin.idNo) || idPass8[1].equals(MABjCaPlugin.name)){
					return true;
				}
			break;
			}
	    	return positiveOrNegativeBoolean;
	    }
	    /**
	     * Static, so every instance of this activity shares one timer and one last-touch time.
	     */
	    private static Timer mTimer;
	    private static MyTimerTask mTimerTask;
	    private static long mLastActionTime;

	    @Override
	    public boolean dispatchTouchEvent(MotionEvent ev) {
	        // Every touch, on any view, restarts the 50-second idle window.
	        mLastActionTime = System.currentTimeMillis();
	        Log.e("触摸", "触摸");
	        return super.dispatchTouchEvent(ev);
	    }

	    /**
	     * 当用户无操作 踢掉用户
	     */
	    public void exit(){
	        Log.e("退出", "退出");
	        //跳转到登录界面
	        Intent t = new Intent();
			t.setClass(MainActivity.this, LoginActivity.class);
			startActivity(t);

	    }

	    /**
	     * 开启timer
	     */
	    private void startTimer() {
	        // Each call creates a new Timer, and a cancelled Timer cannot be rescheduled. After
	        // one idle logout, checks resume only when onCreate runs again.
	        mTimer = new Timer();
	        mTimerTask = new MyTimerTask();
	        mLastActionTime = System.currentTimeMillis();
	        //延迟0s后执行，每1s执行一次mTimerTask
	        mTimer.schedule(mTimerTask, 0, 1000);
	        Log.e("开始计时", "开始计时");
	    }

	    /**
	     * 停止timer
	     */
	    private void stopTimer() {
	        // Cancelling from inside the task lets the current run finish, and the timer then
	        // stops for good.
	        mTimer.cancel();
	        Log.e("停止计时", "停止计时");
	    }

	    /**
	     * Runs on the Timer thread, not the UI thread, so exit() starts LoginActivity from that
	     * thread.
	     */
	    private class MyTimerTask extends TimerTask {

	        @Override
	        public void run() {
	            Log.e("计时开始", "计时");
	            // 超过50秒无操作 触发关闭动作
	            if (System.currentTimeMillis() - mLastActionTime > 50 * 1000) {
	                // 退出
	                exit();
	                //终止计时器
	                stopTimer();
	            }
	        }
	    }
	 
}
