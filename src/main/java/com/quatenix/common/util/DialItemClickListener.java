package com.quatenix.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer on the phone number at the tapped item of a list dialog.
 */
public final class DialItemClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String[] phones;

    public DialItemClickListener(Activity activity, String[] phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which]));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
