/*
 * Decodes a Base64 string using Android's default flags and reads one Java-serialized object from
 * the bytes. Decoding and deserialization errors propagate to the caller.
 */
package com.quatenix.common.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public class SerializableUtil {
	public static Object deserialize(String str) throws Exception {
		byte[] mByte = Base64.decode(str.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream bis = new ByteArrayInputStream(mByte);
		ObjectInputStream ois = new ObjectInputStream(bis);
		return ois.readObject();
	}
}
