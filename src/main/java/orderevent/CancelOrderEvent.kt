package orderevent

/**
 * EventBus event: a group-buy order was given up on its order page (the order id); the order lists reload.
 */
open class CancelOrderEvent {
    @JvmField
    var orderId: String? = null
}
