/*
 * Gathers a group-buy detail: the goods, its counts, recommended goods, and lists of comments,
 * recommended group-buys and pop-up info, plus a rule target and share info. GroupOnDetailParser
 * builds it from JSON with Gson, and instances can then travel in Parcels. Only the first six
 * fields take part in parcelling, so grouponRuleInfo and shareInfo are set by the JSON parse and
 * not by the Parcel constructor.
 */
package com.quatenix.groupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ModelParcelCreator;

import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import com.quatenix.dormelix.Classes.video.model.ShareInfo;

public class GroupOnDetailModel implements Parcelable {
   public GNGoodsModel goods;
   public GNGoodNumModel nums;
   public GNRecommendGoodsModel recommend_goods;
   public List<GNCommentsModel> comments;
   public List<GNRecommendInfoModel> recommend_groupon;
   public List<GNPopInfo> pop_info;
   public TargetModel grouponRuleInfo;
   public ShareInfo shareInfo;
   public static final Creator<GroupOnDetailModel> CREATOR = new ModelParcelCreator(27);

   public GroupOnDetailModel(Parcel parcel) {
      super();
      // Nested objects are read with their own class loaders, in the same order writeToParcel
      // writes them; a null written by writeParcelable reads back as null.
      this.goods = (GNGoodsModel)parcel.readParcelable(GNGoodsModel.class.getClassLoader());
      this.nums = (GNGoodNumModel)parcel.readParcelable(GNGoodNumModel.class.getClassLoader());
      this.recommend_goods = (GNRecommendGoodsModel)parcel.readParcelable(GNRecommendGoodsModel.class.getClassLoader());
      // Each list is rebuilt through its element type's CREATOR, to match writeTypedList below; a
      // list written as null comes back as null, not empty.
      this.comments = parcel.createTypedArrayList(GNCommentsModel.CREATOR);
      this.recommend_groupon = parcel.createTypedArrayList(GNRecommendInfoModel.CREATOR);
      this.pop_info = parcel.createTypedArrayList(GNPopInfo.CREATOR);
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.goods, flags);
      parcel.writeParcelable(this.nums, flags);
      parcel.writeParcelable(this.recommend_goods, flags);
      parcel.writeTypedList(this.comments);
      parcel.writeTypedList(this.recommend_groupon);
      parcel.writeTypedList(this.pop_info);
   }

   public GroupOnDetailModel() {
      super();
   }
}
