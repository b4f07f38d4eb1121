package app.kefu;

/**
 * The customer-service statistics event that the mine page subscribes to; kf_nick is the nickname
 * of the customer-service agent it counts the click for.
 */
public class KefuEvent {
    public String kf_nick;
}
