/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

import android.graphics.Bitmap;

public class Interface {

	public interface OnSignatureResultListener {
		void onSignTrack(int contextId, String track);

		void onSignatureResult(int contextId, Bitmap signature);

		void onBufferSaved(boolean saved);

		void onDataDeleted(int id, boolean deleted);

		void onDialogCancel(int contextId);

		void onDialogDismiss(int contextId);

		void onLowMemory();
	}
}
