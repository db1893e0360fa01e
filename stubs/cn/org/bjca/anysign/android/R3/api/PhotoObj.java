/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

/**
 * A photo slot that evidence can be set for.
 */
public class PhotoObj {
	public boolean nessesary;
	public int heightPx;
	public int widthPx;
	public int previewHeightPx;
	public int previewWidthPx;
	public int quality;

	final int photoId;
	final boolean putCa;

	public PhotoObj(int photoId, boolean putCa) {
		this.photoId = photoId;
		this.putCa = putCa;
	}
}
