/*
 * Three-level rating for an order evaluation: good, normal or bad.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

/**
 * 好评差评
 */
public enum EvalType {
    GOOD, NORMAL, BAD
}
