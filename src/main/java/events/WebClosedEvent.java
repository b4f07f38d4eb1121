package events;

/**
 * EventBus event posted after a request's answer closed the web page on top.
 */
public final class WebClosedEvent extends BaseEvent {
}
