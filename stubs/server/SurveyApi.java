/*
 * Part of the stand-in for the app's backend (see ApiServer): the onboarding survey, its pages and
 * the signed-in user's saved answers; and feedback, records {feedback_id, user_id, type_id, content,
 * time_text} in "feedbacks" under the init config's feedback_type channels.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;

/**
 * Registers four handlers on the shared route map, and each one reads the Store when it is called.
 * The pages handler sends a deep copy of the survey, with pages emptied once answersOf finds the
 * caller's record. The save handler parses post_data and checks each page's select with answered:
 * a radio page needs one matching option id, and any other page needs an object keyed by every
 * option id. It then drops the caller's earlier record and adds the new one. Both feedback
 * handlers match type_id to a target_val in init_info's common.feedback_type, and the list page
 * escapes text into HTML.
 */
final class SurveyApi {
    private SurveyApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/appv3/survey/pages", call -> pages(store, call));
        routes.put("/appv3/survey/save", call -> save(store, call));
        routes.put("/app/feedback/add", call -> addFeedback(store, call));
        routes.put("/h5/feedback/lists", call -> feedbackPage(store, call));
    }

    private static JsonObject answersOf(Store store, JsonObject user, String surveyId) {
        if (user == null) return null;
        String userId = user.get("user_id").getAsString();
        for (JsonObject answers : store.where("survey_answers", a -> surveyId.equals(a.get("survey_id").getAsString()))) {
            if (userId.equals(answers.get("user_id").getAsString())) return answers;
        }
        return null;
    }

    /** The survey's pages; none once the signed-in user has answered it (the app then closes the survey). */
    private static Reply pages(Store store, Call call) {
        JsonObject survey = store.find("surveys", "id", call.param("id"));
        if (survey == null) return Reply.fail(-1, "问卷不存在");
        JsonObject data = survey.deepCopy();
        if (answersOf(store, call.user, call.param("id")) != null) data.add("pages", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * Keeps the signed-in user's answers (post_data: one {page_id, list_style, select} a page), replacing
     * earlier ones. Every page needs its answer: a radio page one of its option ids, another page a choice
     * for each of its options.
     */
    private static Reply save(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        JsonObject survey = store.find("surveys", "id", call.param("survey_id"));
        if (survey == null) return Reply.fail(-1, "问卷不存在");
        JsonArray answers;
        try {
            answers = JsonParser.parseString(call.param("post_data")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail(-1, "答案格式错误");
        }
        JsonArray pages = survey.getAsJsonArray("pages");
        for (int i = 0; i < pages.size(); i++) {
            JsonObject page = pages.get(i).getAsJsonObject();
            JsonElement select = null;
            for (JsonElement answer : answers) {
                if (page.get("page_id").equals(answer.getAsJsonObject().get("page_id"))) select = answer.getAsJsonObject().get("select");
            }
            if (!answered(page, select)) return Reply.fail(-1, "请完成第" + (i + 1) + "题：" + page.get("title").getAsString());
        }
        store.all("survey_answers").remove(answersOf(store, call.user, call.param("survey_id")));
        JsonObject record = new JsonObject();
        record.add("user_id", call.user.get("user_id"));
        record.addProperty("survey_id", call.param("survey_id"));
        record.add("answers", answers);
        store.add("survey_answers", "answer_id", record);
        return Reply.ok(JsonNull.INSTANCE);
    }

    private static boolean answered(JsonObject page, JsonElement select) {
        if (select == null || select.isJsonNull()) return false;
        for (JsonElement option : page.getAsJsonArray("list")) {
            JsonElement id = option.getAsJsonObject().get("id");
            if ("radio".equals(page.get("list_style").getAsString())) {
                if (select.isJsonPrimitive() && id.getAsString().equals(select.getAsString())) return true;
            } else if (!select.isJsonObject() || !select.getAsJsonObject().has(id.getAsString())) {
                return false;
            }
        }
        return !"radio".equals(page.get("list_style").getAsString());
    }

    private static JsonObject feedbackType(Store store, String typeId) {
        JsonObject common = store.setting("init_info").getAsJsonObject("common");
        for (JsonElement type : common.has("feedback_type") ? common.getAsJsonArray("feedback_type") : new JsonArray()) {
            if (typeId.equals(type.getAsJsonObject().get("target_val").getAsString())) return type.getAsJsonObject();
        }
        return null;
    }

    /** Keeps the signed-in user's feedback (content) in the channel type_id. */
    private static Reply addFeedback(Store store, Call call) {
        if (call.user == null) return Reply.fail(-1102, "登录已失效，请重新登录");
        if (feedbackType(store, call.param("type_id")) == null) return Reply.fail(-1, "反馈类型不存在");
        if (call.param("content").isEmpty()) return Reply.fail(-1, "请输入反馈内容");
        JsonObject record = new JsonObject();
        record.add("user_id", call.user.get("user_id"));
        record.addProperty("type_id", call.param("type_id"));
        record.addProperty("content", call.param("content"));
        record.addProperty("time_text", "刚刚");
        store.add("feedbacks", "feedback_id", record);
        return new Reply(1, "提交成功", new JsonObject());
    }

    /** The channel's page: its name and description, then the signed-in user's feedback in it, oldest first. */
    private static Reply feedbackPage(Store store, Call call) {
        JsonObject type = feedbackType(store, call.param("type_id"));
        if (type == null) return Reply.html("<html><body><p>反馈类型不存在</p></body></html>");
        StringBuilder page = new StringBuilder("<html><body><h3>").append(escape(type.get("name").getAsString()))
                .append("</h3><p><small>").append(escape(type.get("desc").getAsString())).append("</small></p>");
        String userId = call.user == null ? "" : call.user.get("user_id").getAsString();
        for (JsonObject feedback : store.where("feedbacks", f -> userId.equals(f.get("user_id").getAsString()) && call.param("type_id").equals(f.get("type_id").getAsString()))) {
            page.append("<p><small>").append(escape(feedback.get("time_text").getAsString())).append("</small><br>")
                    .append(escape(feedback.get("content").getAsString())).append("</p>");
        }
        return Reply.html(page.append("</body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
