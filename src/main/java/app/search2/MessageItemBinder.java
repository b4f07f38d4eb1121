/*
 * Lets a MineMessageItemDelegate's bindItem be passed wherever a Kotlin Function1 is expected,
 * forwarding each invocation's argument as the view holder.
 */
package app.search2;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;

import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts the delegate's bindItem to ConsumerFunction; the argument must be a BindingAdapter.BindingViewHolder, or the cast
 * throws ClassCastException.
 */
public final class MessageItemBinder implements Function1 {
    public final int type;
    public final MineMessageItemDelegate binder;

    public MessageItemBinder(MineMessageItemDelegate mineMessageItemDelegate, int i) {
        this.type = i;
        this.binder = mineMessageItemDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every type value, 0 or any other, makes the same bindItem call and returns
        // Unit.INSTANCE, the Kotlin function's empty result.
        switch (this.type) {
            case 0:
                this.binder.bindItem((BindingAdapter.BindingViewHolder) obj);
                return Unit.INSTANCE;
            default:
                this.binder.bindItem((BindingAdapter.BindingViewHolder) obj);
                return Unit.INSTANCE;
        }
    }
}
