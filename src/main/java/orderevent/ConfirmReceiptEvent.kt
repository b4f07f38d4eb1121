package orderevent

/**
 * EventBus event: receipt of a group-buy order was confirmed; the order lists reload.
 */
class ConfirmReceiptEvent
