/*
 * Runs a headless fragment that shows a system image picker and hands the results to a
 * PictureSelector-style listener as LocalMedia. open finds or adds the fragment and calls pick,
 * which stores the listener and limit and launches the intent. The result returns through the
 * launcher registered in onCreate. Each uri is copied into a cache folder, measured and wrapped;
 * rejected items are dropped with a toast. The listener gets onResult or onCancel and is cleared
 * before either call.
 */
package com.quatenix.modulebase.common.pictureSelector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 原生图片选择器。
 *
 * <p>兼容 PictureSelector 的回调接口，不支持 GIF/WebP。
 * Android 13+ 使用系统照片选择器，低版本使用 GET_CONTENT 兜底。</p>
 */
public class NativeImagePickerFragment extends Fragment {
    /**
     * Also used as the fragment tag, so repeated open calls on one activity reuse the same
     * instance and its pending listener.
     */
    private static final String TAG = "NativeImagePickerFragment";
    private static final String CACHE_DIR_NAME = "native_image_picker";

    private ActivityResultLauncher<Intent> launcher;
    private OnResultCallbackListener<LocalMedia> callback;
    private int maxSelectNum = 1;

    public static void open(@NonNull Activity activity,
                            int maxSelectNum,
                            @Nullable OnResultCallbackListener<LocalMedia> callback) {
        if (!(activity instanceof FragmentActivity)) {
            ToastUtils.showLong("当前页面不支持图片选择");
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }

        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        NativeImagePickerFragment fragment = (NativeImagePickerFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new NativeImagePickerFragment();
            // commitNow attaches the fragment synchronously, so onCreate has registered the
            // launcher before pick uses it. Allowing state loss lets this run even after the
            // activity saved its state.
            fragmentManager.beginTransaction()
                    .add(fragment, TAG)
                    .commitNowAllowingStateLoss();
        }
        fragment.pick(maxSelectNum, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleResult
        );
    }

    private void pick(int maxSelectNum, @Nullable OnResultCallbackListener<LocalMedia> callback) {
        // A limit of 0 or below is treated as 1.
        this.maxSelectNum = Math.max(1, maxSelectNum);
        // An earlier pick still waiting for a result gets onCancel, so its listener is not left
        // pending once replaced.
        if (this.callback != null) {
            this.callback.onCancel();
        }
        this.callback = callback;
        launch(createPhotoPickerIntent());
    }

    private Intent createPhotoPickerIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // Without this extra the picker returns a single image, so a limit of 1 simply omits
            // it.
            if (maxSelectNum > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxSelectNum);
            }
            return intent;
        }
        return createGetContentIntent();
    }

    private Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return Intent.createChooser(intent, "");
    }

    private void launch(@NonNull Intent intent) {
        try {
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            // On Android 13 and up, a missing photo picker falls back to the GET_CONTENT chooser.
            // Below that no other option is tried: the user sees a toast and the listener is
            // cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launch(createGetContentIntent());
                return;
            }
            ToastUtils.showLong("未找到可用的图片选择器");
            notifyCancel();
        }
    }

    private void handleResult(@NonNull ActivityResult result) {
        // A cancelled picker, or an OK result without data, counts as a cancel.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            notifyCancel();
            return;
        }

        ArrayList<LocalMedia> medias = parseResult(result.getData());
        // If every item was rejected, the listener is cancelled rather than given an empty list.
        if (medias.isEmpty()) {
            notifyCancel();
            return;
        }

        // Cleared before the call, so a later result or cancel cannot reach the same listener
        // twice.
        OnResultCallbackListener<LocalMedia> callback = this.callback;
        this.callback = null;
        if (callback != null) {
            callback.onResult(medias);
        }
    }

    @NonNull
    private ArrayList<LocalMedia> parseResult(@NonNull Intent data) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            // Multiple selections arrive as ClipData and are capped at the limit. Picking 5 with a
            // limit of 3 keeps the first 3 and shows a toast.
            int count = Math.min(clipData.getItemCount(), maxSelectNum);
            for (int i = 0; i < count; i++) {
                addMedia(medias, clipData.getItemAt(i).getUri());
            }
            if (clipData.getItemCount() > maxSelectNum) {
                ToastUtils.showLong("最多只能选择" + maxSelectNum + "张图片");
            }
        } else {
            // A single selection arrives through getData instead of ClipData.
            Uri uri = data.getData();
            if (uri != null) {
                addMedia(medias, uri);
            }
        }
        return medias;
    }

    /**
     * A rejected uri is skipped and the remaining ones are kept.
     */
    private void addMedia(@NonNull ArrayList<LocalMedia> medias, Uri uri) {
        LocalMedia media = createLocalMedia(uri);
        if (media != null) {
            medias.add(media);
        }
    }

    @Nullable
    private LocalMedia createLocalMedia(Uri uri) {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        String mimeType = activity.getContentResolver().getType(uri);
        // Without a type from the resolver the image is treated as JPEG, which also drives the
        // fallback file extension.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = PictureMimeType.ofJPEG();
        }
        if (PictureMimeType.isHasGif(mimeType) || PictureMimeType.isHasWebp(mimeType)) {
            ToastUtils.showLong("暂不支持选择 GIF 或 WebP 图片");
            return null;
        }

        File cachedFile = copyToCache(activity, uri, mimeType);
        if (cachedFile == null) {
            ToastUtils.showLong("图片读取失败，请重新选择");
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads width and height without allocating the bitmap. If the file
        // cannot be decoded, BitmapFactory leaves them at -1, and those values go into the media.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cachedFile.getAbsolutePath(), options);

        LocalMedia media = LocalMedia.create();
        // Both paths point at the cached copy, while originalPath keeps the source content uri as
        // a string.
        media.setPath(cachedFile.getAbsolutePath());
        media.setRealPath(cachedFile.getAbsolutePath());
        media.setOriginalPath(uri.toString());
        media.setMimeType(mimeType);
        media.setWidth(options.outWidth);
        media.setHeight(options.outHeight);
        media.setSize(cachedFile.length());
        media.setFileName(cachedFile.getName());
        return media;
    }

    @Nullable
    private File copyToCache(@NonNull Activity activity, @NonNull Uri uri, @NonNull String mimeType) {
        File cacheDir = new File(activity.getCacheDir(), CACHE_DIR_NAME);
        // A cache folder that is missing and cannot be created makes the item fail with the
        // read-failure toast.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }

        // The millisecond prefix keeps copies with the same display name apart, e.g.
        // <millis>_photo_1.jpg.
        File outputFile = new File(cacheDir, System.currentTimeMillis() + "_" + buildFileName(activity, uri, mimeType));
        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(outputFile)) {
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return outputFile;
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    private String buildFileName(@NonNull Activity activity, @NonNull Uri uri, @NonNull String mimeType) {
        String displayName = queryDisplayName(activity, uri);
        if (!TextUtils.isEmpty(displayName)) {
            // Characters other than letters, digits, dot, underscore and hyphen become
            // underscores, so "my photo(1).png" becomes "my_photo_1_.png".
            return displayName.replaceAll("[^A-Za-z0-9._-]", "_");
        }

        // With no display name, the name comes from the MIME type's extension, or "image.jpg" when
        // no extension is known.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        return "image." + extension;
    }

    @Nullable
    private String queryDisplayName(@NonNull Activity activity, @NonNull Uri uri) {
        // Query errors are swallowed, and a missing row or column returns null, so the caller
        // falls back to the MIME-based name.
        try (Cursor cursor = PrivacyProxyResolver.Proxy.query(
                activity.getContentResolver(),
                uri,
                new String[]{OpenableColumns.DISPLAY_NAME},
                null,
                null,
                null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Clears the listener before calling it, so a listener reached through here is cancelled only
     * once.
     */
    private void notifyCancel() {
        OnResultCallbackListener<LocalMedia> callback = this.callback;
        this.callback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }
}
