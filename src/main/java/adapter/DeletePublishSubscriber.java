package adapter;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;

/**
 * Result of deleting one of the user's published items (kind 3 a pond, 4 a shop, 5 a thread, as
 * DeletePublishClickListener sends them): the server message is shown, and the row at position
 * leaves the adapter when the code is positive, as the older per-list delete callbacks do.
 */
public final class DeletePublishSubscriber extends HttpResultCallback<HttpResult> {
    public final int position;
    public final int kind;
    public final BaseQuickAdapter adapter;
    private final Object item;

    public DeletePublishSubscriber(int position, int kind, BaseQuickAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.item = adapter.getItem(position);
    }

    @Override
    protected void _onNext(HttpResult result) {
        ToastUtils.showLong(result.message);
        // The row is found again by its item, as rows may have shifted since the tap.
        int index = adapter.getData().indexOf(item);
        if (result.code > 0 && index >= 0) {
            adapter.remove(index);
        }
    }

    @Override
    protected void _onError(String message) {
        ToastUtils.showLong(message);
    }
}
