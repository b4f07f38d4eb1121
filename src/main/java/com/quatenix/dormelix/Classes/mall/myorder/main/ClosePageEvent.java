/*
 * Abstract event type; MyOrderDetailActivity finishes itself when one is posted on EventBus.
 */
package com.quatenix.dormelix.Classes.mall.myorder.main;

public abstract class ClosePageEvent {
}
