package com.umeng.analytics.pro;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.chad.library3.adapter.base.BaseQuickAdapter;
import com.chad.library3.adapter.base.listener.OnItemClickListener;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsModel;

import java.util.NoSuchElementException;

/**
 * The app's shared report helpers that its code calls under this name: each logs the condition it is handed (a
 * message, a failure, an exhausted iterator, an unknown state) and returns, and the caller goes on with its own
 * fallback (return null or false).
 * As an item click listener the kind picks the list: 14 the pick-up time slots of the refund return popup, the
 * tapped slot becoming the chosen one; 17 the range list's feeds, a tapped one opening its second-hand detail.
 */
public final class a0_2 implements OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "AppReport";
    public final int kind;

    private a0_2() {
        this(0);
    }

    public a0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The popup sends the slot whose selected is 1, so only the tapped one keeps it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((OrderReturnMethodsModel.PickUp.Time.TimeRange) adapter.getData().get(i)).setSelected(i == position ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        HomeFeeds feed = (HomeFeeds) adapter.getItem(position);
        view.getContext().startActivity(new Intent(view.getContext(),
                com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity.class).putExtra("sid", feed.object_id));
    }

    /** A call that the collection or cache does not support in the state it is in. */
    public static void reportUnsupported() {
        Log.w(TAG, new UnsupportedOperationException());
    }

    /** A message about a misuse (a missing argument, a view without its tag, an unknown type). */
    public static void reportMisuse(String message) {
        Log.e(TAG, message);
    }

    /** A failure that the caller recovers from. */
    public static void reportFailure(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    /** A status that no branch handles. */
    public static void reportUnhandledState() {
        Log.w(TAG, new IllegalStateException());
    }

    /** A message about a value, the value after the message. */
    public static void reportValue(Object value, String message) {
        Log.e(TAG, message + value);
    }

    /** next() on an iterator with no element left. */
    public static void reportNoSuchElement() {
        Log.w(TAG, new NoSuchElementException());
    }
}
