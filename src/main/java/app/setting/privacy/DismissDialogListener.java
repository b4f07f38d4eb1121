/*
 * A dialog button handler that only dismisses the dialog, whichever button triggered it.
 */
package app.setting.privacy;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
