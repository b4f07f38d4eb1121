package app.svip.event;

/**
 * Posted on the EventBus once the user has opened SVIP (from the web page's callback or the parts apply page);
 * goods and seckill pages reload their member prices when it arrives.
 */
public class SvipOpenEvent {
}
