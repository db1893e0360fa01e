/*
 * Stand-in for the vendor's ID card camera scanner (recognition SDK, not served by any registry).
 * There is no scanner here, so it finishes at once with result code 0.
 */
package com.chinasafe.passportreader.sdk;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(0);
		finish();
	}
}
