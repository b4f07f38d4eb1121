package androidx.activity;

import androidx.appcompat.app.AlertDialog;

import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;

/**
 * The edit pages' back callbacks under one name; page is the page that made it. Back asks before the edits are
 * dropped; the dialog's leave button is a DialogClickListener, which turns this callback off and sends back again:
 * 3 fishing info (listener type 1), 4 signature (type 2, asked only when the text differs from what the page
 * opened with), 6 fishing spot add (type 6), 8 fishing pond add (the listener's default type).
 */
public final class UnsavedEditsBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object page;

    public UnsavedEditsBackCallback(Object target, int kind) {
        super(true);
        this.page = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        ComponentActivity activity = (ComponentActivity) page;
        DialogClickListener leave;
        switch (kind) {
            case 3:
                leave = new DialogClickListener(1, activity, this);
                break;
            case 4:
                UpdatePersonalSignatureActivity signature = (UpdatePersonalSignatureActivity) activity;
                if (signature.contentEdit().getText().toString().equals(signature.getOriginalContent())) {
                    setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                leave = new DialogClickListener(2, activity, this);
                break;
            case 6:
                leave = new DialogClickListener(6, this, (SyriNexAddActivity) activity);
                break;
            default:
                leave = new DialogClickListener(10, this, (FishingPondAddActivity) activity);
                break;
        }
        new AlertDialog.Builder(activity).setMessage("编辑的内容还未保存，确定要离开吗？")
                .setPositiveButton("离开", leave).setNegativeButton("取消", null).show();
    }
}
