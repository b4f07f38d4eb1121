/*
 * Renders the two kinds of cell in a photo picker list. A viewType of 0 builds the add cell, whose
 * label depends on mediaType; any other viewType builds a photo cell loaded from a local file
 * path. layout and viewType map the same constructor choice to a layout resource and to the
 * adapter item type, 3 for the add cell and 2 for photos. mediaType must be set before convert
 * runs.
 */
package secondhand.publish;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.R;

import utils.AppUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import data.holder.TypedValue2;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class PublishPhotoItemDelegate extends BaseItemProvider {
    /**
     * Assigned by the adapter at registration; the value 11 makes photos required and enables the
     * cover flag.
     */
    public int mediaType;
    public final int viewType;

    public PublishPhotoItemDelegate(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item, int position) {
        switch (viewType) {
            case 0:
                {
                    // Items must be TypedValue2, otherwise this cast throws ClassCastException.
                    TypedValue2 value = (TypedValue2) item;
                    if (mediaType == 11) {
                        // Media type 11 labels the add cell "Picture (required)"; every other type
                        // labels it "Reference picture".
                        helper.setText(R.id.tv_add_text, "图片（必传）");
                    } else {
                        helper.setText(R.id.tv_add_text, "参考图片");
                    }
                    return;
                }
            default:
                {
                    TypedValue2 value = (TypedValue2) item;
                    ImageView view = (ImageView) helper.getView(R.id.iv_photo);
                    RequestBuilder request = Glide.with(mContext).asBitmap()
                        .load(new Uri.Builder().scheme("file").appendPath(value.text).build());
                    BaseRequestOptions options = new RequestOptions();
                    // The transformations apply in order: the image is center-cropped first, and
                    // the corners are then rounded by 3dp, converted to pixels for the screen
                    // density.
                    Transformation[] transformations = {
                        new CenterCrop(),
                        new RoundedCorners(AppUtils.dpToPx(3.0F))
                    };
                    request.apply(options.transform(new MultiTransformation(transformations))).into(view);
                    // The cover flag is shown only on the first photo of media type 11.
                    helper.getView(R.id.rtv_cover_flag).setVisibility(position != 0 || mediaType != 11 ? View.GONE : View.VISIBLE);
                    // The delete icon's click goes to the adapter's child click listener instead
                    // of being handled here.
                    helper.addOnClickListener(R.id.iv_delete);
                    return;
                }
        }
    }

    @Override
    public final int layout() {
        switch (viewType) {
            case 0:
                // Paired with the type 3 returned by viewType for the same constructor value.
                return R.layout.secondhand_publish_selectphoto_recycle_item_add;
            default:
                return R.layout.secondhand_publish_selectphoto_recycle_item_image;
        }
    }

    @Override
    public final int viewType() {
        switch (viewType) {
            case 0:
                // Must match the kind that the adapter's getViewType reads from add items: an item
                // of kind 3 gets the add cell, and kind 2 gets a photo cell.
                return 3;
            default:
                return 2;
        }
    }
}
