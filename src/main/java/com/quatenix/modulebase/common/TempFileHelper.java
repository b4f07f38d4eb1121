/*
 * Keeps temporary image files under the app cache directory: getTempImageDir gives a temp_image
 * folder there, and deleteFile removes a file only if its resolved path lies inside the cache
 * directory.
 */
package com.quatenix.modulebase.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;

/**
 * 临时文件：压缩后的上传图片等放在应用缓存目录下，用完即删
 */
public final class TempFileHelper {

    private TempFileHelper() {
    }

    /** 临时图片目录（缓存目录下的 temp_image，不存在时创建） */
    public static String getTempImageDir() {
        File dir = new File(Utils.getApp().getCacheDir(), "temp_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 删除一个临时文件：只删应用缓存目录下的文件（压缩结果、由 content uri 复制出的副本），
     * 其他路径（用户自己的图片）不动
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // Canonical form resolves '..' segments and symbolic links, so a path like
            // cache/../files/a.jpg is judged by where it really points.
            File file = new File(path).getCanonicalFile();
            // The trailing separator keeps a sibling directory such as cache2 from passing the
            // prefix test.
            String cacheDir = Utils.getApp().getCacheDir().getCanonicalPath() + File.separator;
            if (file.getPath().startsWith(cacheDir) && file.isFile()) {
                file.delete();
            }
        } catch (IOException ignored) {
            // 路径无法解析时不删除
        }
    }
}
