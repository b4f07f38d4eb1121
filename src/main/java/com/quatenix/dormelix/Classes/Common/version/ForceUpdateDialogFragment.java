/*
 * Shows a non-cancelable dialog that downloads an update APK, reports progress in its title and
 * progress bar, and then installs the file. executeDownload passes the URL through the fragment
 * arguments. initViews reads it, deletes any old copy and starts the download, and the listener
 * callbacks close the dialog and start the install.
 */
package com.quatenix.dormelix.Classes.Common.version;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseDialogFragment;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.io.File;

public class ForceUpdateDialogFragment extends BaseDialogFragment {
    private ProgressBar pb_download;
    private String downloadFilePath;
    private TextView tv_update_title;
    private String defaultTitle;
    private long mLastTimeStamp;

    /**
     * Does nothing unless the top activity is an AppCompatActivity, since showing the dialog needs
     * its support FragmentManager. setCancelable(false) blocks dismissal by back press and by
     * touching outside.
     */
    public static void executeDownload(String url) {
        Activity topAliveActivity = ActivityUtils.getTopActivity();
        if (topAliveActivity instanceof AppCompatActivity) {
            ForceUpdateDialogFragment dialogFragment = new ForceUpdateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("downloadUrl", url);
            dialogFragment.setArguments(bundle);
            dialogFragment.setCancelable(false);
            dialogFragment.show(((AppCompatActivity) topAliveActivity).getSupportFragmentManager(), ForceUpdateDialogFragment.class.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.forceupdate_layout;
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        tv_update_title = view.findViewById(R.id.tv_update_title);
        // The layout's original title text, kept so each progress update can rebuild the title as
        // that text plus a percentage.
        defaultTitle = tv_update_title.getText().toString();

        pb_download = view.findViewById(R.id.pb_download);

        String downloadUrl = null;
        if (getArguments() != null) {
            downloadUrl = getArguments().getString("downloadUrl");
        }
        // Without a URL there is nothing to download, so the dialog closes at once.
        if (TextUtils.isEmpty(downloadUrl)) {
            dismiss();
            return;
        }

        // Takes the text after the last slash, so a/b/app.apk gives app.apk. With no slash,
        // lastIndexOf returns -1 and the whole string is used.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());

        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File file = new PrivacyFile(storageDir, fileName);
        downloadFilePath = file.getAbsolutePath();
        // Deletes any earlier file at the same path so that an old or partial APK is never found
        // by the completion check.
        FileUtils.delete(downloadFilePath);

        AndroidNetworking.download(downloadUrl, storageDir.getAbsolutePath(), fileName).build().setDownloadProgressListener(new DownloadProgressListener() {

            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {

                // mLastTimeStamp starts at 0, so the first callback always updates. After that
                // there is at most one update per second.
                if (System.currentTimeMillis() - mLastTimeStamp > 1000) {
                    mLastTimeStamp = System.currentTimeMillis();
                    // Example: 5,242,880 of 10,485,760 bytes gives progress 50, shown as the title
                    // followed by 50%.
                    final int progress = (int) ((float) bytesDownloaded * 100f / (float) totalBytes);
                    // Both views are updated through post, so the changes run on the UI thread
                    // whatever thread delivers the callback.
                    tv_update_title.post(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            tv_update_title.setText(defaultTitle + " " + progress + "%");
                        }
                    });
                    pb_download.post(new Runnable() {
                        @Override
                        public void run() {
                            pb_download.setProgress(progress);
                        }
                    });
                    LogUtils.d("apk download -> " + progress + "%" + "\n" + "thread -> " + Looper.myLooper());
                }

            }
        })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        try {
                            // isAdded guards against dismissing a fragment that is no longer
                            // attached. The state-loss variant avoids an exception if the activity
                            // state has already been saved.
                            if (isAdded()) dismissAllowingStateLoss();
                            if (FileUtils.isFileExists(downloadFilePath)) {
                                AppUtils.installApp(downloadFilePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (isAdded()) dismissAllowingStateLoss();
                        ToastUtils.showLong("下载失败，请从设置里点击新版。");
                    }
                });
    }


    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置窗口外屏幕背景透明度
            layoutParams.dimAmount = 0.f;
            window.setAttributes(layoutParams);
        }

    }
}
