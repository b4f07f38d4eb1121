package com.quatenix.dormelix.Classes.mall.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SKU page of the goods type image preview: its big image, its model text and its SKU id;
 * handed to GoodsTypeImagePreviewActivity in the intent's "dataList".
 */
public class GoodsTypePreviewModel implements Parcelable {
    public String imageUrl;
    public String desc;
    public String skuId;

    public GoodsTypePreviewModel() {
    }

    protected GoodsTypePreviewModel(Parcel in) {
        imageUrl = in.readString();
        desc = in.readString();
        skuId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(desc);
        dest.writeString(skuId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsTypePreviewModel> CREATOR = new Creator<GoodsTypePreviewModel>() {
        @Override
        public GoodsTypePreviewModel createFromParcel(Parcel in) {
            return new GoodsTypePreviewModel(in);
        }

        @Override
        public GoodsTypePreviewModel[] newArray(int size) {
            return new GoodsTypePreviewModel[size];
        }
    };
}
