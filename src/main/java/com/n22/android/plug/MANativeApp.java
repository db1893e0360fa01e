package com.n22.android.plug;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.n22.android.util.ApkUtil;
import com.n22.android.util.DateUtil;
import com.n22.android.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;

public class MANativeApp {
 	//获取版本号
 	private void version(CallbackContext cc,Context context,String st){
 		cc.success(ApkUtil.getInstalledPackageInfo(context, context.getPackageName()).versionName);
 	}
 	//添加本地消息通知  【（tid消息id，title标题，fireDate推送时间）】
 	private void addAlarmEvent(CallbackContext cc,Context context,String st){
 		Map<String,Object> map=(Map<String,Object>) JsonUtil.jsonToObject(st, HashMap.class);
 		System.out.println(map);
 		Intent intent=new Intent(context,AutoReceiver.class);
 		intent.setAction("VIDEO_TIMER");//Action唯一性
 		// Both extras are stored as text. AutoReceiver parses "id" with Integer.valueOf, so tid
 		// must be integer text.
 		intent.putExtra("id", map.get("tid")+"");
 		intent.putExtra("title", map.get("title")+"");
 		// The tid is the request code: each tid keeps its own alarm, and a call with the same tid
 		// replaces that alarm and its extras.
 		PendingIntent sender=PendingIntent.getBroadcast(context,Integer.valueOf(map.get("tid")+""),intent,PendingIntent.FLAG_UPDATE_CURRENT);
 		AlarmManager am;
        //获取AlarmManager系统服务
 		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //在fireDate指定的时间触发通知
 		am.set(AlarmManager.RTC_WAKEUP,DateUtil.getDate(map.get("fireDate")+"", "yyyy-MM-dd HH:mm:ss").getTime(),sender); 
 		System.out.println("服务器返回的消息ID="+map.get("tid"));
 	}
}
