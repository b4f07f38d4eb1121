package orderevent

/**
 * EventBus event: a group-buy order was given up on its order page (the order id); the order lists reload.
 */
class CancelOrderEvent {
    @JvmField
    var orderId: String? = null
}
