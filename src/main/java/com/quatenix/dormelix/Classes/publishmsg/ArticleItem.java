package com.quatenix.dormelix.Classes.publishmsg;

/**
 * One row of the article editor's list: the header, the footer, or an article item holding either
 * its text or the path of its local image.
 */
public class ArticleItem {
    public ItemType type;
    public String text;
    public String imagePath;
}
