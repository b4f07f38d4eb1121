package com.lantavel.bean;

/**
 * One emoticon of a set: the kind of event it sends, the uri of its image and the text it stands
 * for in a message (such as "[微笑]").
 */
public class EmoticonBean {

    public final long eventType;
    public final String iconUri;
    public final String content;

    public EmoticonBean(long eventType, String iconUri, String content) {
        this.eventType = eventType;
        this.iconUri = iconUri;
        this.content = content;
    }
}
