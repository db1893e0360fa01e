package com.n22.androidmid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.com.jaltetor.henhuibao.LoginActivity;
import cn.com.jaltetor.henhuibao.R;

import com.n22.android.plug.AutoReceiver;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmAndIdleTest {
	private final Page page = new Page();

	@After
	public void close() throws Exception {
		page.close();
	}

	@Test
	public void alarmAtFireDatePostsTheTitleUnderTid() throws Exception {
		page.call("MANativeApp", "addAlarmEvent", "{\"tid\":\"7\",\"title\":\"保单续期提醒\",\"fireDate\":\"2027-01-02 09:30:00\"}");

		AlarmManager alarmManager = (AlarmManager) page.activity.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2027-01-02 09:30:00").getTime(), alarm.getTriggerAtMs());

		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		new AutoReceiver().onReceive(page.activity, fired);
		NotificationManager notificationManager = (NotificationManager) page.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notificationManager).getNotification(7);
		assertEquals("保单续期提醒", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void fiftySecondsIdleLeadsToLogin() throws Exception {
		Page.timerField("mLastActionTime").set(null, System.currentTimeMillis() - 51 * 1000);
		Intent started = null;
		for (int i = 0; i < 50 && started == null; i++) {
			Thread.sleep(50);
			started = shadowOf(page.activity).getNextStartedActivity();
		}
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void aTouchResetsTheIdleClock() throws Exception {
		Page.timerField("mLastActionTime").set(null, System.currentTimeMillis() - 49 * 1000);
		long now = SystemClock.uptimeMillis();
		page.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Thread.sleep(1500);
		assertNull(shadowOf(page.activity).getNextStartedActivity());
	}

	@Test
	public void loginButtonLeadsBackIntoMainActivity() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(login.isFinishing());
	}
}
