/*
 * Stand-in for the vendor's signing SDK, which no registry serves (see README, stubs/).
 */
package cn.org.bjca.anysign.android.R3.api;

import cn.org.bjca.anysign.android.R3.api.exceptions.DataFormErrorException;

public class Template {
	final int type;
	final byte[] data;
	final String serial;
	final String templateId;

	public Template(int type, byte[] data, String serial, String templateId) throws DataFormErrorException {
		this.type = type;
		this.data = data;
		this.serial = serial;
		this.templateId = templateId;
	}
}
