/*
 * An RxJava mapping function that turns a JsonObject into a model through the shared Gson
 * instance. kind 0 yields OrderCommentInfoModel and any other kind yields GoodCommentSuccessModel.
 * The two static instances cover both cases and hold no mutable state, so callers can reuse them.
 */
package com.quatenix.dormelix.module.order.comment;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.myorder.model.GoodCommentSuccessModel;

import utils.GsonUtils;

import io.reactivex.rxjava3.functions.Function;

public final class GsonResponseParser implements Function {
   public final int kind;
   public static final GsonResponseParser ORDER_INFO_PARSER;
   public static final GsonResponseParser SUCCESS_PARSER;

   @Override
   public final Object apply(Object input) {
      switch (kind) {
         case 0: {
            // The input must be a JsonObject; anything else fails the cast, and inside an Rx chain
            // that exception becomes an error signal.
            JsonObject data = (JsonObject)input;
            Object result = GsonUtils.getGson().fromJson(data, OrderCommentInfoModel.class);
            return result;
         }
         default: {
            JsonObject data = (JsonObject)input;
            Object result = GsonUtils.getGson().fromJson(data, GoodCommentSuccessModel.class);
            return result;
         }
      }
   }

   static {
      ORDER_INFO_PARSER = new GsonResponseParser(0);
      SUCCESS_PARSER = new GsonResponseParser(1);
   }

   public GsonResponseParser(int kind) {
      this.kind = kind;
   }
}
