/*
 * Kotlin Function1 callback that casts its argument to a BindingViewHolder, hands it to the
 * delegate's bindItem and returns Unit.
 */
package app.message.list;

import kotlin.Unit;

import com.drake.brv.BindingAdapter;
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate;

import kotlin.jvm.functions.Function1;

public final class MessageItemAction implements Function1 {
    public final int type;
    public final MineMessageItemDelegate handler;

    public MessageItemAction(MineMessageItemDelegate delegate, int type) {
        this.type = type;
        this.handler = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        BindingAdapter.BindingViewHolder data = (BindingAdapter.BindingViewHolder) obj;
        // Both branches do the same thing, so the value of type does not change the outcome.
        switch (i) {
            default:
                // getClass() on a null holder throws NullPointerException before bindItem is
                // reached.
                data.getClass();
                this.handler.bindItem(data);
                break;
            case 0:

                data.getClass();
                this.handler.bindItem(data);
                break;
        }
        return Unit.INSTANCE;
    }
}
