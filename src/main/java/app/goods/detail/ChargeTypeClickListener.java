package app.goods.detail;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.lantavel.EmojiCommentView;
import com.lantavel.view.EmoticonsEditText;
import com.luck.picture.lib.entity.LocalMedia;
import com.quatenix.dormelix.Classes.mall.goods.detail.collocation.CollocationGoodsTypePopup;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.fishingpond.add.chargetype.SelectChargeTypeActivity;
import com.welrinix.widget.PlusMinusView;

import java.util.ArrayList;
import java.util.List;

import charge.ChargeType;
import charge.ChargeTypeItem;
import charge.PriceInputClickListener;
import data.holder.TypedValue2;
import io.reactivex.rxjava3.functions.Consumer;
import lm.OnPlusMinusClickListener;
import utils.ToastUtils;

/**
 * The app's merged listeners under one name; b is the object that made it:
 * 3 the collocation goods popup's quantity stepper (counts only once a type is picked), 4 photos picked for the
 * fishing pond add page (they replace the sample pictures, with the add tile kept while fewer than 9),
 * 6 a charge type row tapped (a price row is checked alone; the custom row asks for the amount),
 * 10 the emoji comment box's text (send only with text).
 */
public final class ChargeTypeClickListener implements OnPlusMinusClickListener, Consumer<ArrayList<LocalMedia>>,
        BaseQuickAdapter.OnItemClickListener, EmoticonsEditText.OnTextChangedInterface {
    public final int kind;
    public final Object b;

    public ChargeTypeClickListener(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public boolean onAddClick(PlusMinusView view) {
        return typePicked();
    }

    @Override
    public boolean onSubtractClick(PlusMinusView view) {
        return typePicked();
    }

    private boolean typePicked() {
        if (((CollocationGoodsTypePopup) b).getSelectedModel() == null) {
            ToastUtils.show("请选择型号");
            return false;
        }
        return true;
    }

    @Override
    public void accept(ArrayList<LocalMedia> medias) {
        FishingPondAddActivity activity = (FishingPondAddActivity) b;
        if (activity.photoAdapter == null || medias == null || medias.isEmpty()) {
            return;
        }
        List<TypedValue2> photos = new ArrayList<>();
        for (Object item : activity.photoAdapter.getData()) {
            if (((TypedValue2) item).kind == 2) {
                photos.add((TypedValue2) item);
            }
        }
        for (LocalMedia media : medias) {
            photos.add(new TypedValue2(media.getAvailablePath()));
        }
        if (photos.size() < 9) {
            photos.add(new TypedValue2());
        }
        activity.photoAdapter.setNewData((List) photos);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectChargeTypeActivity activity = (SelectChargeTypeActivity) b;
        ChargeTypeItem item = (ChargeTypeItem) adapter.getItem(position);
        if (item == null || item.isHeader) {
            return;
        }
        ChargeType model = item.t;
        if (model.item_price == null) {
            // The custom row: the amount is typed in, and PriceInputClickListener hands the priced type back.
            InputDialog.show(model.name, null, "确定", "取消").setInputHintText("请输入金额")
                    .setOkButtonClickListener(new PriceInputClickListener(activity, model));
            return;
        }
        for (Object row : adapter.getData()) {
            ChargeTypeItem other = (ChargeTypeItem) row;
            if (!other.isHeader) {
                other.t.isChecked = other == item;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextChanged(CharSequence text) {
        ((EmojiCommentView) b).btnSend.setEnabled(!TextUtils.isEmpty(text));
    }
}
