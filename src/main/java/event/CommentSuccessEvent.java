package event;

/**
 * EventBus event posted after an order comment or an append comment was published (ActionCallback
 * kinds 0 and 2), before the comment page finishes.
 */
public final class CommentSuccessEvent {
}
