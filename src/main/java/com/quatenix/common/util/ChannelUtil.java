/*
 * Resolves the app's distribution channel name in three steps: a static in-memory copy, then a
 * copy in default SharedPreferences, then a scan of the APK's META-INF entries. The stored copy
 * counts only while its saved version code matches the installed one. A channel found in the APK
 * is saved with the current version code, so an upgrade forces one fresh scan.
 */
package com.quatenix.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

	private static String cachedChannel;

	public static String getChannel(Context context) {
		return resolveChannel(context, "");
	}

	public static String resolveChannel(final Context context, String defaultChannel) {

		if (!TextUtils.isEmpty(cachedChannel)) {
			return cachedChannel;
		}

		cachedChannel = readCachedChannel(context);
		if (!TextUtils.isEmpty(cachedChannel)) {
			return cachedChannel;
		}

		cachedChannel = readChannelFromApk(context, "lchrchannel");
		if (!TextUtils.isEmpty(cachedChannel)) {
			saveChannel(context, cachedChannel);

			return cachedChannel;
		}

		// The default is not cached, and cachedChannel is left empty, so every later call scans
		// the APK again.
		return defaultChannel;
	}


	private static String readCachedChannel(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		int currentVersionCode = getVersionCode(context);
		// -1 means the version lookup failed. It also marks a preference saved without a valid
		// version, so such a preference is never used.
		if (currentVersionCode == -1) {
			return "";
		}

		int preVersionCode = sp.getInt("lchrchannel_version", -1);
		if (preVersionCode == -1) {
			return "";
		}

		if (currentVersionCode != preVersionCode) {
			return "";
		}

		return sp.getString("lchrchannel", "");
	}

	/**
	 * Takes the first entry whose name starts with META-INF/ plus the prefix and returns
	 * everything after its first underscore, so "META-INF/lchrchannel_abc_x" gives "abc_x". A
	 * matching entry with no underscore ends the scan with "". Any IOException also yields "".
	 */
	private static String readChannelFromApk(Context context, String channelPrefix) {
		String sourceDir = context.getApplicationInfo().sourceDir;
		String channelPath = "META-INF/" + channelPrefix;
		String channelName = "";
		ZipFile zipfile = null;

		try {
			zipfile = new ZipFile(sourceDir);
			Enumeration<?> entries = zipfile.entries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				String entryName = entry.getName();

				if (entryName.startsWith(channelPath)) {
					String[] split = entryName.split("_");
					if (split != null && split.length >= 2) {
						channelName = entryName.substring(split[0].length()+1);
					}

					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return channelName;
	}

	private static int getVersionCode(Context context) {
		try {
			PackageInfo version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return version.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return -1;
	}

	private static void saveChannel(Context context, String channel) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

		SharedPreferences.Editor editor = sp.edit();
		editor.putString("lchrchannel", channel);
		editor.putInt("lchrchannel_version", getVersionCode(context));
		// commit writes synchronously, so the saved channel and version are stored before
		// resolveChannel returns.
		editor.commit();
	}

}
