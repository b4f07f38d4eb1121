// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: reads the kefu content of a message's ext. The agent side puts agent details under ext "weichat"."agent",
// an evaluation request as ext "weichat"."ctrlType" = "inviteEnquiry", a robot menu under "msgtype"."choice" and
// a form under "msgtype"."html".
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

import org.json.JSONObject;

public class MessageHelper {

    public enum ExtMsgType { GeneralMsg, OrderMsg, TrackMsg, EvaluationMsg, RobotMenuMsg, FormMsg }

    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject weichat = message.getJSONObjectAttribute("weichat");
        if (weichat != null && "inviteEnquiry".equals(weichat.optString("ctrlType"))) {
            return ExtMsgType.EvaluationMsg;
        }
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        if (msgtype != null) {
            if (msgtype.has("order")) {
                return ExtMsgType.OrderMsg;
            }
            if (msgtype.has("track")) {
                return ExtMsgType.TrackMsg;
            }
            if (msgtype.has("choice")) {
                return ExtMsgType.RobotMenuMsg;
            }
            if (msgtype.has("html")) {
                return ExtMsgType.FormMsg;
            }
        }
        return ExtMsgType.GeneralMsg;
    }

    public static OrderInfo getOrderInfo(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        JSONObject order = msgtype == null ? null : msgtype.optJSONObject("order");
        return order == null ? null : new OrderInfo(order);
    }

    public static VisitorTrack getVisitorTrack(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        JSONObject track = msgtype == null ? null : msgtype.optJSONObject("track");
        return track == null ? null : new VisitorTrack(track);
    }

    public static AgentInfo getAgentInfo(Message message) {
        JSONObject weichat = message.getJSONObjectAttribute("weichat");
        JSONObject agent = weichat == null ? null : weichat.optJSONObject("agent");
        return agent == null ? null : new AgentInfo(agent);
    }

    /** Marks the robot answer in this message as rated, with the text to show for it. */
    public static void createCommentSuccessMsg(Message message, String text) {
        message.setAttribute("comment_success", text == null ? "" : text);
    }
}
