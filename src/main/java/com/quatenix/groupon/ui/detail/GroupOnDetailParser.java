/*
 * An RxJava mapping step that turns a Gson JsonObject response into a GroupOnDetailModel, using
 * the shared Gson instance. The single INSTANCE holds no state, so it can be reused. Input that is
 * not a JsonObject throws ClassCastException.
 */
package com.quatenix.groupon.ui.detail;


import com.blankj.utilcode.util.GsonUtils;
import com.quatenix.groupon.model.GroupOnDetailModel;


public final class GroupOnDetailParser implements io.reactivex.rxjava3.functions.Function {
   public static final GroupOnDetailParser INSTANCE = new GroupOnDetailParser();

   @Override
   public final Object apply(Object value) {
      com.google.gson.JsonObject json = (com.google.gson.JsonObject)value;
      return (GroupOnDetailModel)GsonUtils.getGson().fromJson(json, GroupOnDetailModel.class);
   }
}
