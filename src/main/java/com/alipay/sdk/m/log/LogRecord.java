/*
 * Holds the fields of one log entry and renders them as a single comma-separated line that starts
 * with the current time.
 */
package com.alipay.sdk.m.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.alipay.sdk.m.util.StringUtils;

public class LogRecord {

    public String tag;
    public String module;

    public String event;

    public String network;

    public String detail;

    public String extra;

    public String content;

    public LogRecord(String tag, String module, String event, String network, String detail, String extra,
                     String content) {
        super();
        this.tag = tag;
        this.module = module;
        this.event = event;
        this.network = network;
        this.detail = detail;
        this.extra = extra;
        this.content = content;
    }

    @Override
    public String toString() {
        DateFormat sdf = new SimpleDateFormat("");
        // The timestamp is taken when toString runs, not when the record is built.
        return new StringBuffer(sdf.format(Calendar.getInstance().getTime()))
                .append("," + tag)
                .append("," + module)
                .append("," + event)
                .append("," + network)
                .append(StringUtils.isEmpty(detail) || detail.length() < 20 ?
                        "," + detail : ",".concat(detail.substring(0, 20)))
                .append(StringUtils.isEmpty(extra) || extra.length() < 20 ?
                        "," + extra : ",".concat(extra.substring(0, 20)))
                .append(StringUtils.isEmpty(content) || content.length() < 20 ?
                        "," + content : ",".concat(content.substring(0, 20)))
                .toString();
    }
}
