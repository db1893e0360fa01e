/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

public class Signer {
	final String name;
	final String idNo;

	public Signer(String name, String idNo) {
		this.name = name;
		this.idNo = idNo;
	}
}
