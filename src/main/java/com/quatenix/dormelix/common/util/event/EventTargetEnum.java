/*
 * Names the kinds of target carried by a FishEventTarget event.
 */
package com.quatenix.dormelix.common.util.event;

@Deprecated
public enum  EventTargetEnum
{
    REFRESH_H5,REFRESH_HOME_SHOP,CLOSE_FISH_SHOP,CLOSE_QUICK_LOGIN
}
