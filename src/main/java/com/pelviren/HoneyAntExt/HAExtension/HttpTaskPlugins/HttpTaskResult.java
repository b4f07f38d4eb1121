/*
 * Holds one decoded API response envelope: code, message, tip message and the data field as either
 * an object or an array. Parsing also pushes the envelope's "common" block into the shared
 * ApiCommonData. parseModelList turns a JSON array into model instances by reflection.
 */
package com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins;

import com.pelviren.HoneyAnt.MVC.HAModel;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HAModelItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * http json数据的接口实体
 */
public class HttpTaskResult {
    /**
     * 返回码
     */
    public int code;

    /**
     * 错误信息
     */
    public String message;

    /**
     * 提示信息
     */
    public String tipMsg;

    /**
     * json数据原始内容
     */
    public JSONObject data;

    /**
     * json数据array原始内容
     */
    public JSONArray dataArray;

    public HttpTaskResult() {

    }


    public void parseJson(JSONObject json) {
        code = json.optInt("code");
        message = json.optString("message");
        tipMsg = json.optString("tipmsg");
        // At most one of data and dataArray is non-null: optJSONObject gives null for an array and
        // optJSONArray gives null for an object; both stay null when the key is absent.
        data = json.optJSONObject("data");
        dataArray = json.optJSONArray("data");

        ApiCommonData.getInstance().updateFromJson(json.optJSONObject("common"));
    }


    /**
     * modelClassName must name a class with an accessible no-argument constructor that implements
     * HAModelItem and extends HAModel; otherwise the casts below throw ClassCastException, which
     * these catch blocks do not handle.
     */
    public static void parseModelList(JSONArray jsonArray, ArrayList<HAModel> modelList, String modelClassName) {
        if (jsonArray != null) {
            try {
                Class<?> modelClass = Class.forName(modelClassName);
                for (int i = 0, length = jsonArray.length(); i < length; i++) {
                    // An entry that is not a JSON object gives null, which is then passed to
                    // parseJson as is.
                    JSONObject json = jsonArray.optJSONObject(i);
                    HAModelItem model = (HAModelItem) modelClass.newInstance();
                    model.parseJson(json);
                    modelList.add((HAModel) model);
                }
            } catch (InstantiationException e) {
                // Reflection failures are only logged; items added before the failure stay in
                // modelList.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
