/*
 * One publish-list row: its kind plus an optional image and text.
 */
package com.quatenix.dormelix.Classes.publishmsg;

public  final class PublishItem {
    public ItemType type;
    public String image;
    public String text;
}
