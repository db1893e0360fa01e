/*
 * Stand-in for the JDK's old sun.misc.BASE64Decoder, gone since Java 9: decodes with
 * java.util.Base64's MIME decoder. It is patched into the module jdk.unsupported (see pom.xml).
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

	public byte[] decodeBuffer(String text) throws IOException {
		return Base64.getMimeDecoder().decode(text);
	}
}
