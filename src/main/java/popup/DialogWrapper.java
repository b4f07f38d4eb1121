package popup;

import android.app.Dialog;

/** The dialog a link menu shows its rows in. */
public final class DialogWrapper {
    public Dialog dialog;
}
