/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api.exceptions;

public class DocumentNotSpecifiedException extends Exception {
}
