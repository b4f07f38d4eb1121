/*
 * Mutable holder pairing a message's title and content with an ItemType.
 */
package com.quatenix.dormelix.Classes.publishmsg;

public class PublishMsg {
    public String content;
    public String title;
    public ItemType type;
}
