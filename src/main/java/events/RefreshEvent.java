package events;

/**
 * EventBus event posted when a request changed data that open pages show (a groupon order was
 * cancelled), so that they can reload.
 */
public final class RefreshEvent extends BaseEvent {
}
