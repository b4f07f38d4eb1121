// Stand-in for PhotoPicker (com.foamtrace:photopicker), which the registry does not serve:
// lets the user pick photos with the system's picker (or take one with the camera when asked), copies them
// to the app's cache, keeps those of the allowed types and size, and returns their paths in "select_result".
// Needs an <activity> entry in the app's manifest.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    private ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ImageConfig) getIntent().getSerializableExtra(EXTRA_IMAGE_CONFIG);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (config != null && config.mimeType != null) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, config.mimeType);
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getSerializableExtra(EXTRA_SELECT_MODE) == SelectModel.MULTI);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    addIfAllowed(copy(clip.getItemAt(i).getUri()), paths);
                }
            } else if (data.getData() != null) {
                addIfAllowed(copy(data.getData()), paths);
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                addIfAllowed(save((Bitmap) data.getExtras().get("data")), paths);
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        }
        finish();
    }

    private File newFile() {
        return new File(getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
    }

    /**
     * Each pick is copied into the cache directory and the copy's path returned; the library
     * returns the photos' own file paths.
     */
    private File copy(Uri uri) {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private File save(Bitmap bitmap) {
        File file = newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private void addIfAllowed(File file, ArrayList<String> paths) {
        if (file == null) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        boolean typeOk = config == null || config.mimeType == null || bounds.outMimeType == null
                || Arrays.asList(config.mimeType).contains(bounds.outMimeType);
        // Photos failing the type or size check are dropped only after picking; the library's
        // gallery never offers them.
        boolean sizeOk = config == null || (bounds.outWidth >= config.minWidth && bounds.outHeight >= config.minHeight);
        if (typeOk && sizeOk) {
            paths.add(file.getPath());
        } else {
            file.delete();
        }
    }
}
