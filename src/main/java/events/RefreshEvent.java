package events;

/**
 * EventBus event posted when a request changed a groupon order (cancelled, or its receipt confirmed), so that the
 * order lists reload: it is a {@link orderevent.CancelOrderEvent}, the reload event they subscribe to.
 */
public final class RefreshEvent extends orderevent.CancelOrderEvent {
}
