/*
 * Keeps one shared instance that reads whole files into byte arrays and creates empty .jpg files
 * in an umeng_cache folder under the app's external files directory. To create a cache file,
 * createCacheFile gets the folder from getCacheDir, which makes the folder if it is absent. It
 * then names the file from a digest of the current millisecond time.
 */
package com.umeng.socialize.c.b;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import s.NameUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageFileCache {

    private static final ImageFileCache instance = new ImageFileCache();

    public static ImageFileCache getInstance() {
        return instance;
    }

    private ImageFileCache() {
    }

    /**
     * 读取文件的全部字节，读取失败时返回默认字节
     */
    public byte[] readBytes(File file) {
        // Both streams start as null so the finally block closes only the ones that were actually
        // opened.
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        byte[] bytes;
        try {
            is = new FileInputStream(file);
            bos = new ByteArrayOutputStream();

            byte[] buffer = new byte[4096];
            int length;
            while ((length = is.read(buffer)) != -1) {
                bos.write(buffer, 0, length);
            }
            bytes = bos.toByteArray();
            return bytes;
        } catch (Throwable e) {
            // Any failure, including a missing or unreadable file, is logged and not thrown, and
            // control falls through to the default bytes returned below.
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }
        return DefaultClass.getBytes();
    }

    /**
     * 创建缓存文件
     */
    public File createCacheFile() throws IOException {
        File file;
        // The name depends only on the current millisecond, so a name already taken by another
        // call is not reused; a fresh name is tried until createNewFile creates a new file.
        file = new File(this.getCacheDir(), newCacheFileName());
        while (!file.createNewFile()) {
            file = new File(this.getCacheDir(), newCacheFileName());
        }
        return file;
    }

    /**
     * 获得本地缓存目录
     */
    public File getCacheDir() {
        // The folder is resolved and checked again on every call, so each name attempt in
        // createCacheFile re-creates the folder if it has been removed.
        File file = new File(ContextUtil.getContext().getExternalFilesDir(null), "umeng_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 以当前时间的摘要生成 .jpg 文件名
     */
    public String newCacheFileName() {
        // For a time t in milliseconds, the string form of t is passed to hexdigest and ".jpg" is
        // appended. Two calls in the same millisecond therefore produce the same name.
        return NameUtils.concat(
                SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())), ".jpg");
    }
}
