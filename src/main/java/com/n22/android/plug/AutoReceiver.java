/*
 * Turns the alarm broadcasts that MANativeApp.addAlarmEvent schedules, with action VIDEO_TIMER,
 * into status-bar notifications. The "title" extra becomes both the ticker and the body text, and
 * the "id" extra becomes the notification id. Tapping the notification opens MainActivity.
 */
package com.n22.android.plug;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.jaltetor.henhuibao.R;

import com.n22.androidmid.MainActivity;

public class AutoReceiver extends BroadcastReceiver {
	private final static int NOTIFICATION_FLAG = 1;  
	 @SuppressLint("NewApi")
	@Override  
	  public void onReceive(Context context, Intent intent) {
		  System.out.println("进入消息通知。。。。。。。。。。。。。。");
		  // Only VIDEO_TIMER is handled; a broadcast with any other action does nothing.
		  if (intent.getAction().equals("VIDEO_TIMER")) {
		 	  NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//获得系统通知
			//定义一个Intent  
			Intent mIntent = new Intent(context, MainActivity.class);  
			PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0);  
			//新建一个通知  
			Notification mNotification = new Notification.Builder(context)    
			.setSmallIcon(R.drawable.icon)//通知小图标  
			.setTicker(intent.getExtras().get("title")+"")//ticker文本内容  
			.setContentTitle("恒惠保")//主标题  
			.setContentText(intent.getExtras().get("title")+"")//子内容  
			.setContentIntent(mPendingIntent).build();//实例化一个通知  
			// With FLAG_AUTO_CANCEL, the notification is removed once the user taps it.
			mNotification.flags|=Notification.FLAG_AUTO_CANCEL;  
			//发送通知  
			mNotificationManager.notify(Integer.valueOf(intent.getExtras().get("id")+""), mNotification);
			System.out.println("开始通知的 消息ID="+Integer.valueOf(intent.getExtras().get("id")+""));
		  }
	  }
}
