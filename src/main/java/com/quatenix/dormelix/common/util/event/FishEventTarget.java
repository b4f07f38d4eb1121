/*
 * Event that pairs a target kind with an optional argument object; subscribers read both through
 * the getters.
 */
package com.quatenix.dormelix.common.util.event;

import events.BaseEvent;

public class FishEventTarget extends BaseEvent
{
    private Object args;

    private EventTargetEnum target_enum;

    public Object getArgs()
    {
        return args;
    }

    public EventTargetEnum getTarget()
    {
        return target_enum;
    }

    /**
     * Leaves args null, so getArgs returns null.
     */
    public FishEventTarget(EventTargetEnum targetEnum)
    {
        target_enum = targetEnum;
    }

    public FishEventTarget(EventTargetEnum targetEnum,Object args)
    {
        this.args = args;
        this.target_enum = targetEnum;
    }
}
