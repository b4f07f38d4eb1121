package app.kefu;

/**
 * The customer-service statistics event (an EventBus event with no fields) that the mine page subscribes to.
 */
public class KefuEvent {
}
