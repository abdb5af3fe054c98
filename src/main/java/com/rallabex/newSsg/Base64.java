package com.rallabex.newSsg;

/**
 * Base64 for SignUtils, over android's own: the encoded text has no line breaks.
 */
public class Base64 {
	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
