package com.quatenix.dormelix.module.order.refund

/**
 * Subclassing keeps HashMap<String, String> in the superclass signature, where erasure cannot
 * remove it.
 */
class RefundParamsType : pc.a_2<HashMap<String, String>>()
