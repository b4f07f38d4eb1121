/*
 * Binds one body row of the publish list, which shows either an editable text paragraph or a local
 * image, and passes that row's actions to the owning PublishMsgFragment. Text edits are trimmed
 * and written straight into the fragment's item list at this holder's adapter position. The
 * fragment then re-checks whether publishing is enabled. Image taps open a preview of the image
 * rows in list order, and delete asks for confirmation first. The up and down controls swap the
 * row with its neighbour, but PublishAdapter.onBindViewHolder attaches or clears their listeners.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.dialog.AppDialogBuilder;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.Collections;

public final class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
    public final ViewGroup positionUpLayout;
    public final ImageView positionUpIcon;
    public final ViewGroup positionDownLayout;
    public final ImageView positionDownIcon;
    /**
     * Typed as PublishItemMarker but assigned a PublishMsgFragment by the constructor, which is
     * why each handler casts it back before use.
     */
    public final PublishItemMarker listener;
    @NonNull
    public final EditText articleEdit;
    @NonNull
    public final SimpleDraweeView articleImage;

    public ArticleViewHolder(PublishAdapter publishAdapter, @NonNull View view, PublishMsgFragment listener) {
        super(view);
        articleEdit = view.findViewById(R.id.article_edit);
        articleImage = view.findViewById(R.id.article_img);
        // isSimpleMode is read once, at construction, so later changes to it do not reach holders
        // that already exist.
        if (publishAdapter.isSimpleMode) {
            this.articleEdit.setHint("今天心情如何？说点什么吧...");
        }
        this.listener = listener;
        // The delete button, text watcher and image tap are wired once here; the position controls
        // are left to binding because whether they work depends on where the row sits.
        view.findViewById(R.id.tvDeleteItem).setOnClickListener(this);
        articleEdit.addTextChangedListener(this);
        articleImage.setOnClickListener(this);
        positionDownLayout = view.findViewById(R.id.post_rl_position_down);
        positionDownIcon = view.findViewById(R.id.post_iv_position_down);
        positionUpLayout = view.findViewById(R.id.post_rl_position_up);
        positionUpIcon = view.findViewById(R.id.post_iv_position_up);
    }

    @Override
    public final void onClick(View view) {
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvDeleteItem: {
                // The position is captured before the dialog shows, so the delete listener acts on
                // the row that was tapped.
                int adapterPosition = getAdapterPosition();
                PublishMsgFragment fragment = (PublishMsgFragment) listener;
                AppDialogBuilder.with(fragment.getBaseActivity()).textDialog().title("提示")
                        .message("确定要删除吗？")
                        .listener(new DeleteItemDialogListener(fragment, adapterPosition)).show();
                break;
            }
            case R.id.article_img: {
                int adapterPosition = getAdapterPosition();
                PublishMsgFragment fragment = (PublishMsgFragment) listener;
                ArrayList items = fragment.items;
                // The preview list holds image rows only, so its index differs from the adapter
                // position; e.g. items [header, text, img, img, footer] with a tap at position 3
                // give a two-image list and index 1. If no image row matches the tapped position,
                // the preview opens at index 0.
                ArrayList list = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < items.size(); i++) {
                    PublishItem item = (PublishItem) items.get(i);
                    if (item.type == ItemType.ITEM && !TextUtils.isEmpty(item.image)) {
                        FishFarmAlbumModel model = new FishFarmAlbumModel();
                        model.setUrl(item.image);
                        list.add(model);
                        if (adapterPosition == i) {
                            index = list.size() - 1;
                        }
                    }
                }
                AlbumPreviewActivity.start(fragment.getBaseActivity(), list, index);
                break;
            }
            case R.id.post_rl_position_up: {
                int adapterPosition = getAdapterPosition();
                // Moving up swaps with the previous entry; binding removes this listener on the
                // first body row, which keeps the header out of the swap.
                int target = getAdapterPosition() - 1;
                PublishMsgFragment fragment = (PublishMsgFragment) listener;
                Collections.swap(fragment.items, adapterPosition, target);
                // After the move both rows are marked changed, so onBindViewHolder runs again for
                // each and recomputes which arrows work at the new positions.
                fragment.adapter.notifyItemMoved(adapterPosition, target);
                fragment.adapter.notifyItemChanged(adapterPosition);
                fragment.adapter.notifyItemChanged(target);
                break;
            }
            case R.id.post_rl_position_down: {
                int adapterPosition = getAdapterPosition();
                // Moving down swaps with the next entry; binding attaches this listener only when
                // the next entry is a body row, which keeps the footer last.
                int target = getAdapterPosition() + 1;
                PublishMsgFragment fragment = (PublishMsgFragment) listener;
                Collections.swap(fragment.items, adapterPosition, target);
                fragment.adapter.notifyItemMoved(adapterPosition, target);
                fragment.adapter.notifyItemChanged(adapterPosition);
                fragment.adapter.notifyItemChanged(target);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke and also when binding calls setText, writing the trimmed text
        // into the item at this row's current position.
        if (listener != null) {
            String text = s.toString();
            int position = getAdapterPosition();
            PublishMsgFragment fragment = (PublishMsgFragment) listener;
            ((PublishItem) fragment.items.get(position)).text = text.trim();
            fragment.updatePublishEnabled();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
