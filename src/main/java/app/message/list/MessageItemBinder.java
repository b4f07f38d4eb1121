/*
 * An empty BindingAdapter subclass that adds no behaviour of its own.
 */
package app.message.list;

import com.drake.brv.BindingAdapter;

public final class MessageItemBinder extends BindingAdapter {}
