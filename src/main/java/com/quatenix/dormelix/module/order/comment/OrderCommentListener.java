/*
 * Empty interface; GoodsCommentBinder takes an instance in its constructor and stores it.
 */
package com.quatenix.dormelix.module.order.comment;

public interface OrderCommentListener {
}
