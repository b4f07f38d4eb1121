package com.quatenix.groupon.ui.detail;

import com.quatenix.groupon.model.GroupOnDetailModel;

import d4.j_2;

/**
 * Maps a Gson JSON element to GroupOnDetailModel; a shared instance is enough because it keeps no
 * state.
 */
public final class GroupOnDetailParser implements to.d_2 {
   public static final GroupOnDetailParser INSTANCE = new GroupOnDetailParser();

   @Override
   public final Object apply(Object value) {
      com.google.gson.m_2 json = (com.google.gson.m_2)value;
      return (GroupOnDetailModel)j_2.b().b(json, GroupOnDetailModel.class);
   }
}
