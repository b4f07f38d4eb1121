/*
 * Small string helpers: an MD5 hex digest, a digits-only check, truncation to three chars and an
 * array join.
 */
package com.quatenix.common.util;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class StringUtils {
	/**
	 * MD5加密
	 * 
	 * @param plainText
	 * @return
	 */
	public static String md5(String plainText) {
		try {
			if (plainText != null) {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(plainText.getBytes());
				// Signum 1 reads the digest as a positive number. toString(16) drops leading zero
				// digits, and an odd-length result gets one "0" in front. A null input is returned
				// unchanged as null.
				String MD5plainText = new BigInteger(1, md.digest()).toString(16);
				if (MD5plainText.length() % 2 != 0) {
					MD5plainText = "0" + MD5plainText;
				}
				return MD5plainText;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return plainText;
	}

	public static boolean isNumeric(String str) {
		if (TextUtils.isEmpty(str))
			return false;

		// Empty input has already been rejected, so "0123" matches, while "-1" and "1.5" do not.
		Pattern pattern = Pattern.compile("^[\\d]*$");
		return pattern.matcher(str).matches();
	}

	/**
	 * 对字段进行省略
	 * 
	 * @param str
	 * @return
	 */
	public static String abbreviate(String str) {
		// "abcde" gives "abc..", while "abcd" is returned unchanged.
		if (str != null && str.length() > 4) {
			return str.substring(0, 3) + "..";
		} else {
			return str;
		}
	}

	public static String join(Object[] array, String separator) {
		if (array == null) {
			// A null array gives the text "null", not a null reference.
			return "null";
		}
		int arraySize = array.length;
		// An empty array gives an empty string
		if (arraySize == 0) {
			return "";
		}
		StringBuilder buf = new StringBuilder(arraySize * 7);
		buf.append(array[0]);
		for (int i = 1; i < arraySize; i++) {
			buf.append(separator).append(array[i]);
		}

		return buf.toString();

	}

}
