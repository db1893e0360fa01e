/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api.exceptions;

public class WrongContextIdException extends Exception {

	public WrongContextIdException(String message) {
		super(message);
	}
}
