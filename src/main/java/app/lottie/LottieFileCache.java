/*
 * Stores downloaded animation data as files in a lottie_network_cache directory under the app
 * cache dir, and also hands out the ConnectivityManager through get. writeToCache finds the
 * directory through getNetworkCacheDir, which creates it when needed. It names the file with the
 * temporary form from buildFileName, copies the stream in 1024-byte chunks and closes both
 * streams.
 */
package app.lottie;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LottieFileCache implements GlideSupplier {

    public final Context context;

    /**
     * Both branches store the application context, so the variant value does not change the
     * result.
     */
    public LottieFileCache(Context context, int variant) {
        switch (variant) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    /**
     * The marker is ignored, and the context is kept exactly as passed, not swapped for the
     * application context.
     */
    public LottieFileCache(Context context, byte marker) {
        this.context = context;
    }

    @Override
    public Object get() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // a(callback) was androidx.emoji2 EmojiCompatInitializer.BackgroundDefaultLoader.load (font loading on a one-thread pool), which no app file creates.

    public File getNetworkCacheDir() {
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name would make mkdirs fail, so it is deleted first.
        if (file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        return file;
    }

    public File writeToCache(String cacheKey, InputStream inputStream, CacheFormat extension) throws IOException {
        File file = new File(getNetworkCacheDir(), buildFileName(cacheKey, extension, true));
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The input stream is closed even when opening or writing the output throws, and the
            // exception still propagates.
            inputStream.close();
        }
        return file;
    }

    public static String buildFileName(String cacheKey, CacheFormat extension, boolean isTemp) {
        return "lottie_cache_" + cacheKey.replaceAll("\\W+", "") + (isTemp ? extension.tempExtension() : extension.extension);
    }
}
