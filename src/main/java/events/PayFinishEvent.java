package events;

/**
 * Posted on the EventBus when an order's payment has finished: the main page switches to the mall tab and the
 * coupons page closes.
 */
public class PayFinishEvent {
}
