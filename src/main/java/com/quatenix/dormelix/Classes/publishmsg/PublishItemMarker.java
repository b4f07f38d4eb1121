/*
 * Empty marker interface with no members of its own.
 */
package com.quatenix.dormelix.Classes.publishmsg;

public interface PublishItemMarker {
}
