/*
 * Captures the full generic type ArrayList<FeedbackTypeConfigModel>, so Gson can build typed list
 * elements despite type erasure.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import com.google.gson.reflect.TypeToken;

import com.quatenix.dormelix.common.conf.model.common.FeedbackTypeConfigModel;

import java.util.ArrayList;

class FeedbackTypeListToken extends TypeToken<ArrayList<FeedbackTypeConfigModel>> {
    public FeedbackTypeListToken() {}
}
