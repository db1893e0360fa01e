/*
 * Stand-in for the recognition SDK's device code holder: a placeholder like CaUtil.key, no key.
 */
package com.android.ocr;

public class Devcode {
	public static final String devCode = "YOUR_DEV_CODE";
}
