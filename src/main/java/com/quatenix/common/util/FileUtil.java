/*
 * Static helpers for the local file system: deleting a directory tree, reading a whole file into a
 * string, writing bytes with parent directories created, totalling directory sizes and formatting
 * them, and copying files through channels. The methods share no mutable state and need no call
 * order. readFile, writeBytes and getDirSize catch their own exceptions and return normally, while
 * copyFile passes IOException to the caller.
 */
package com.quatenix.common.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

@SuppressWarnings("unused")
public class FileUtil {
	private static String[] suffixes = { ".cr" };

	/**
	 * 删除指定目录中的所有文件
	 * 
	 * @param path
	 */
	public static void deleteDirectory(String path, boolean flag) {
		// flag decides only whether the directory at path is itself removed. Nested subdirectories
		// are always removed, because the recursion passes true, so with flag false path is left
		// as an empty directory.
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		File[] files = file.listFiles();
		// listFiles returns null when path is not a directory or cannot be listed. In that case,
		// as with an empty directory, path itself is deleted only when flag is set, so a plain
		// file passed with flag true is deleted as well.
		if (files == null || files.length == 0) {
			if (flag) {
				file.delete();
			}
			return;
		}
		for (int i = 0; i < files.length; i++) {
			File f = files[i];
			if (f.isFile()) {
				f.delete();
			}
			if (f.isDirectory()) {
				deleteDirectory(files[i].getPath(), true);
			}
		}
		// Removed last, after its children, because File.delete cannot remove a directory that
		// still has entries.
		if (flag) {
			file.delete();
		}
	}

	/**
	 * Reads with the platform default charset. Any failure, such as a missing file, ends reading
	 * and returns whatever was read so far, possibly an empty string.
	 */
	public static String readFile(String file) {
		StringBuffer content = new StringBuffer();
		Reader in = null;
		try {
			int len = 0;
			char[] c = new char[30];
			in = new InputStreamReader(new FileInputStream(file));
			while ((len = in.read(c)) != -1) {
				// A short final chunk is copied char by char so that chars left in the buffer by
				// the previous read are not appended.
				if (len != c.length) {
					for (int i = 0; i < len; i++) {
						content.append(c[i]);
					}
				} else {
					content.append(c);
				}
			}
		} catch (Exception e) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		return content.toString();
	}

	public static void deleteFile(String paramString) {
		DLog.log(FileUtil.class.getName(), FileUtil.class.getName() + "-->"
				+ paramString);
		// A null path is only logged, and a path that does not exist is left alone.
		if (paramString != null) {
			File localFile = new File(paramString);
			if ((localFile != null) && (localFile.exists()))
				localFile.delete();
		}
	}

	/**
	 * Replaces the file's content rather than appending.
	 */
	public static void writeBytes(byte[] bytes, File saveFile) {
		writeBytes(bytes, saveFile, false);
	}

	/**
	 * mode is the FileOutputStream append flag: true adds the bytes after the existing content,
	 * false replaces it. Failures are printed and logged through DLog instead of thrown, so the
	 * method returns normally either way.
	 */
	public static void writeBytes(byte[] bytes, File saveFile, boolean mode) {
		FileOutputStream localFileOutputStream = null;
		BufferedOutputStream bos = null;
		try {
			File parent = saveFile.getParentFile();
			// Creates missing parent directories first so the stream can open; a bare file name
			// with no parent is written to the working directory.
			if (parent != null && !parent.exists())
				parent.mkdirs();
			localFileOutputStream = new FileOutputStream(saveFile, mode);
			bos = new BufferedOutputStream(localFileOutputStream);
			bos.write(bytes);
			bos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			DLog.logError(FileUtil.class.getName(), e);
		} finally {
			try {
				if (bos != null)
					bos.close();
			} catch (IOException localIOException3) {
				localIOException3.printStackTrace();
			}
			try {
				if (localFileOutputStream != null)
					localFileOutputStream.close();
			} catch (IOException localIOException4) {
				localIOException4.printStackTrace();
			}
		}
	}

	/**
	 * Adds up file lengths recursively. If dir is not a directory, listFiles gives null, the
	 * exception is caught and 0 is returned. An error inside a nested call stops the count only
	 * for that subtree.
	 */
	public static long getDirSize(File dir) {
		long size = 0;
		try {
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					size += getDirSize(files[i]);
				} else {
					size += files[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 格式化文件大小
	 * 
	 * @param size
	 *            文件大小，byte
	 * @return 格式化后的字符串
	 */
	public static String formatSize(long size) {
		// gb is 1073741824, which still fits in an int. Example: 1536 is at least 1024 and below
		// 1048576, so it prints 1536/1024 as "1.50K". 512 prints "512.00B", and anything from 1 GB
		// up stays in G.
		int kb = 1024, mb = kb * kb, gb = mb * kb;
		DecimalFormat df = new DecimalFormat("0.00");
		if (size < kb) {
			return df.format(size) + "B";
		} else if (size < mb) {
			return df.format(size / (double) kb) + "K";
		} else if (size < gb) {
			return df.format(size / (double) mb) + "M";
		} else {
			return df.format(size / (double) gb) + "G";
		}
	}
	public static void copyFile(File sourFile, File targetFile) throws IOException {
		FileChannel inChannel = null;
		FileChannel outChannel = null;
	 
		try {
			// An existing target is truncated when FileOutputStream opens it, so its old content
			// is replaced. The finally block closes whichever channels were opened, even when
			// opening or copying throws.
			if (!targetFile.exists())
				targetFile.createNewFile();// 最终文件
			inChannel = new FileInputStream(sourFile).getChannel();
			outChannel = new FileOutputStream(targetFile).getChannel();
			// transferTo may move fewer bytes than asked for, so it is called until all are moved.
			long size = inChannel.size();
			// A zero-length source skips the loop and leaves an empty target.
			long pos = 0;
			while (pos < size)
				pos += inChannel.transferTo(pos, size - pos, outChannel);// 效率高/直接对接
		} finally {
			// 关闭流
			if(inChannel!=null)
				inChannel.close();
			if(outChannel!=null)
				outChannel.close();
		}
	}
}
