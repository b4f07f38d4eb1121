/*
 * Outcome of a payment check, posted on the event bus by CmbPayActivity.
 */
package com.quatenix.dormelix.Classes.mall.myorder.pay;

public enum AppPayResult {
    SUCCESS,
    FAILURE,
}
