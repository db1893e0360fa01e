/*
 * Shows the login layout and, when its button is pressed, returns to MainActivity and closes
 * itself.
 */
package cn.com.jaltetor.henhuibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.n22.androidmid.MainActivity;

/**
 * 长时间无操作后的登录页：按钮重新进入应用，MainActivity重新创建并加载页面。
 */
public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				// CLEAR_TOP finishes every activity above an existing MainActivity in the task, so
				// the idle screens are not left behind it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// Finishing here keeps Back from returning to the login screen.
				finish();
			}
		});
	}
}
