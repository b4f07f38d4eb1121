/*
 * Empty marker type under which TitleViewHolder keeps its action handler.
 */
package com.quatenix.dormelix.Classes.publishmsg;

public interface PublishActionHandler {
}
