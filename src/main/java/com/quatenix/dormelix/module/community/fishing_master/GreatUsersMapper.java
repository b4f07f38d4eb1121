/*
 * An RxJava mapper that turns the response JSON object into one flat list for a sectioned view.
 * The list holds a Pair2 header (title and color) followed by the users parsed from "localUsers",
 * then the same for "activeUsers". A key that is missing or not an array adds neither header nor
 * users, so a response with neither key yields an empty list.
 */
package com.quatenix.dormelix.module.community.fishing_master;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.community.staruser.GreatUsersModel;

import app.common.Pair2;

import utils.GsonUtils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GreatUsersMapper implements Function {
    public static final GreatUsersMapper INSTANCE = new GreatUsersMapper();

    @Override
    public final Object apply(Object obj) {
        JsonObject jsonObject = (JsonObject) obj;

        List arrayList = new ArrayList();

        // 附近
        JsonElement jsonElement = jsonObject.get("localUsers");
        if (jsonElement instanceof JsonArray) {
            arrayList.add(new Pair2("附近的明星钓友", "#3997FF"));
            // The parsed result is cast to Collection. An empty array still adds the header, with
            // no users after it.
            Object persons = GsonUtils.getGson().fromJson(jsonElement, GsonUtils.typeOf(GreatUsersModel.class));
            arrayList.addAll((Collection) persons);
        }

        // 活跃
        jsonElement = jsonObject.get("activeUsers");
        if (jsonElement instanceof JsonArray) {
            arrayList.add(new Pair2("活跃的明星钓友", "#FF814D"));
            Object persons2 = GsonUtils.getGson().fromJson(jsonElement, GsonUtils.typeOf(GreatUsersModel.class));
            arrayList.addAll((Collection) persons2);
        }

        return arrayList;
    }
}
