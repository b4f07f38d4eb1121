package dialog;

import android.view.View;

/**
 * A dialog with a title, a message and cancel and confirm buttons, set up through chained setters and then shown.
 */
public interface DialogBuilder {

    void show();

    View getDialogView();

    DialogBuilder setCancelButton(String message, View.OnClickListener listener);

    DialogBuilder setConfirmButton(String message, View.OnClickListener listener);

    DialogBuilder setDialogTitle(String title);

    DialogBuilder setDialogMessage(String message);
}
