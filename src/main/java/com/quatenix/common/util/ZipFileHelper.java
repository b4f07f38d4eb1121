/*
 * Extracts a zip archive into a directory and reports progress to an optional Handler through
 * Message.what codes: 1 at the start, 3 on errors and 2 at the end. The path overload opens the
 * file and passes the stream to the stream overload, which walks the entries in order and creates
 * directories and files under descDir. Entries that resolve outside descDir are skipped.
 * setHandler must be called before unzip for any messages to be sent.
 */
package com.quatenix.common.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipFileHelper {
	private Handler handler = null;

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 功能描述:解压文件
	 * 
	 * @param zipPath
	 *            需要解压文件的绝对路径
	 * @param descDir
	 *            解压文件存放的地方
	 */
	public void unzip(String zipPath, String descDir) {
		try {
			// A missing or unreadable zip file sends 3 and then 2 to the handler.
			unzip(new FileInputStream(zipPath), descDir);
		} catch (Exception e) {
			if (handler != null) {
				Message msg = Message.obtain();
				msg.what = 3;
				handler.sendMessage(msg);
				Message done = Message.obtain();
				done.what = 2;
				handler.sendMessage(done);
			}
		}
	}

	/**
	 * Errors are reported as 3 instead of being thrown. A failed write moves on to the next entry,
	 * and a failed read of the next entry ends the loop.
	 */
	public void unzip(InputStream inputStream, String descDir) {
		if (handler != null) {
			Message msg = Message.obtain();
			msg.what = 1;
			handler.sendMessage(msg);
		}
		// 开始解压
		ZipEntry entry = null;
		String tempPath = null;
		ZipInputStream zin = null;
		FileOutputStream out = null;
		byte[] buffer = new byte[1024];
		int len = 0;
		InputStream in = inputStream;
		File file = null;
		File tempFile = null;
		try {
			// If this fails, zin stays null, so the first getNextEntry below throws, and the
			// loop's catch reports 3 and stops.
			zin = new ZipInputStream(in);
		} catch (Exception e) {
			if (handler != null) {
				Message msg = Message.obtain();
				msg.what = 3;
				handler.sendMessage(msg);
			}
			try {
				if (in != null) {
					in.close();
					in = null;
				}
				if (zin != null) {
					zin.close();
					zin = null;
				}
			} catch (Exception e2) {
			}
		}
		while (true) {
			try {
				entry = zin.getNextEntry();
				if (entry == null) {
					in.close();
					in = null;
					zin.close();
					break;
				}
			} catch (Exception e1) {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 3;
					handler.sendMessage(msg);
				}
				if (zin != null) {
					try {
						zin.close();
						zin = null;
					} catch (IOException e2) {
					}
				}
				break;
			}

			// The entry name is joined to descDir with "/", so a name such as "../x" would resolve
			// outside descDir. isInside rejects such names.
			tempPath = descDir + "/" + entry.getName();
			tempFile = new File(tempPath);
			boolean inside;
			try {
				inside = isInside(new File(descDir + "/"), tempFile);
			} catch (IOException e) {
				inside = false;
			}
			if (!inside) {
				if (handler != null) {
					Message msg = Message.obtain();
					msg.what = 3;
					handler.sendMessage(msg);
				}
				try {
					zin.closeEntry();
				} catch (IOException e) {
				}
				continue;
			}
			// The parent directory is created below if it is missing, so a file can be written
			// even when its folder has no directory entry or that entry comes later.
			file = new File(tempFile.getParentFile().getPath());
			if (entry.isDirectory()) {// 目录
				if (!tempFile.exists()) {
					tempFile.mkdirs();
				}
				try {
					zin.closeEntry();
				} catch (IOException e) {
					if (handler != null) {
						Message msg = Message.obtain();
						msg.what = 3;
						handler.sendMessage(msg);
					}
				}
			} else {
				if (!file.exists()) {
					file.mkdirs();
				}
				try {
					out = new FileOutputStream(tempFile);
					while ((len = zin.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						out.flush();
					}
				} catch (Exception e) {
					if (handler != null) {
						Message msg = Message.obtain();
						msg.what = 3;
						handler.sendMessage(msg);
					}
				} finally {
					try {
						if (zin != null) {
							zin.closeEntry();
						}
						if (out != null) {
							out.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}
		// Sent however the loop ended, so 2 means extraction finished, not that it succeeded.
		if (handler != null) {
			Message msg = Message.obtain();
			msg.what = 2;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Canonical paths resolve ".", ".." and symbolic links. The separator is appended before the
	 * prefix test, so "/data/outer" does not count as inside "/data/out". The base directory
	 * itself counts as inside.
	 */
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (targetPath.equals(basePath)) {
			return true;
		}
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}

}
