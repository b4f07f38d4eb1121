package events;

/**
 * Base type of the app's EventBus events that carry a target (FishEventTarget); subscribers
 * receive them by their own class, so it holds nothing itself.
 */
public class BaseEvent {
}
