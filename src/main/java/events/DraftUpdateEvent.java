package events;

/** Posted on the EventBus when an upload has finished, so that the drafts shown are read again. */
public class DraftUpdateEvent {
}
