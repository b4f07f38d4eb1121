/*
 * Row kinds in the publish list; submit validation skips FOOTER rows.
 */
package com.quatenix.dormelix.Classes.publishmsg;

public enum ItemType {
    HEADER, ITEM, FOOTER;
}
