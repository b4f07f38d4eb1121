/*
 * EventBus message carrying the topics chosen in the topic picker.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import java.util.ArrayList;

public  final class TopicSelectedEvent {
    public ArrayList topics;
}
