package com.rallabex.newSsg;

/**
 * Calls into the native game library game_shared, which Client loads.
 */
public class NativeFunc {
	public static native void nativeSetStrPartnerID(String strPartnerId);
}
