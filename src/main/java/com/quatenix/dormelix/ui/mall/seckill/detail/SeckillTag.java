/*
 * Empty marker interface that declares no methods.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;

public interface SeckillTag {
}
