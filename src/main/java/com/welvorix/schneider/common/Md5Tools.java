/*
 * Declares native entry points for AES and Base64 work. The static block loads the "base64"
 * library when the class is first initialized, before any of these methods can run.
 */
package com.welvorix.schneider.common;

public abstract class Md5Tools {
	
	public static native String GetAesRandom();
	public static native int Base64Decode(String RandomData, String source, int nLen);
	public static native void setAesRandom(String RandomData, int nLen);
	public static native String AesEncode2Base64(String OriDatat, int EncodeLen);

	static {
		// A missing library throws UnsatisfiedLinkError, and the class then fails to initialize.
		System.loadLibrary("base64");	
	}
}
