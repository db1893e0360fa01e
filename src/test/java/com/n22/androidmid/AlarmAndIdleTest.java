/*
 * Checks reminders scheduled through MANativeApp, the idle timeout that sends MainActivity to
 * LoginActivity, and the way back from the login screen. Alarms are fired by handing their saved
 * intents to AutoReceiver. The idle clock is the static mLastActionTime, reached through
 * Page.timerField; the check runs on real time, so the idle tests set the clock back and then
 * sleep or poll.
 */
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
import java.util.List;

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
	public void eachTidKeepsItsOwnAlarmAndPostsItsTitleUnderItsId() throws Exception {
		page.call("MANativeApp", "addAlarmEvent", "{\"tid\":\"42\",\"title\":\"体检预约明天上午\",\"fireDate\":\"2027-03-08 08:15:00\"}");
		page.call("MANativeApp", "addAlarmEvent", "{\"tid\":\"43\",\"title\":\"保费扣款提醒\",\"fireDate\":\"2027-04-01 10:00:00\"}");
		// The same tid again replaces its own alarm, with the new title and time.
		page.call("MANativeApp", "addAlarmEvent", "{\"tid\":\"42\",\"title\":\"体检改到后天\",\"fireDate\":\"2027-03-09 08:15:00\"}");

		AlarmManager alarmManager = (AlarmManager) page.activity.getSystemService(Context.ALARM_SERVICE);
		List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
		// Two alarms, not three: the second call for tid 42 replaced its first alarm.
		assertEquals(2, alarms.size());
		NotificationManager notificationManager = (NotificationManager) page.activity.getSystemService(Context.NOTIFICATION_SERVICE);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			// Every alarm is fired by hand so both notifications are posted before either is
			// checked.
			new AutoReceiver().onReceive(page.activity, shadowOf(alarm.operation).getSavedIntent());
		}
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			// Trigger times are parsed in the default time zone, like the fire dates. The replaced
			// tid 42 alarm must be at its later time.
			boolean first = alarm.getTriggerAtMs() == format.parse("2027-03-09 08:15:00").getTime();
			assertTrue(first || alarm.getTriggerAtMs() == format.parse("2027-04-01 10:00:00").getTime());
			// The notification id is the tid, and its text is that tid's latest title.
			Notification notification = shadowOf(notificationManager).getNotification(first ? 42 : 43);
			assertEquals(first ? "体检改到后天" : "保费扣款提醒", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			assertEquals(MainActivity.class.getName(),
					shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}

	@Test
	public void fiftySecondsIdleLeadsToLogin() throws Exception {
		// 51 seconds since the last action, which is past the 50-second limit.
		Page.timerField("mLastActionTime").set(null, System.currentTimeMillis() - 51 * 1000);
		Intent started = null;
		// Polls up to 50 times at 50 ms, 2.5 seconds in all, because the idle check does not run
		// on the test thread.
		for (int i = 0; i < 50 && started == null; i++) {
			Thread.sleep(50);
			started = shadowOf(page.activity).getNextStartedActivity();
		}
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void aTouchResetsTheIdleClock() throws Exception {
		// 49 seconds idle plus the 1.5-second wait would pass 50 seconds, so only the touch
		// resetting the clock keeps the login from starting.
		Page.timerField("mLastActionTime").set(null, System.currentTimeMillis() - 49 * 1000);
		long now = SystemClock.uptimeMillis();
		page.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Thread.sleep(1500);
		assertNull(shadowOf(page.activity).getNextStartedActivity());
	}

	@Test
	public void loginButtonLeadsBackIntoMainActivity() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The button starts MainActivity and finishes the login activity.
		login.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(login.isFinishing());
	}
}
