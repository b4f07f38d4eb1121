/*
 * Base for pages that share one container in a FragmentActivity and stack on the parent
 * FragmentManager's back stack. In lifecycle order, onAttach stores the activity, onCreate
 * registers with EventBus when enableEventBus is true, onCreateView assembles a RelativeLayout
 * from the subclass hooks, and onViewCreated posts onEnterAnimationEnd. Each navigation method
 * builds one transaction, using the host activity's animations when it implements SupportHost.
 * Results travel through a request code stored in the new page's arguments and are delivered from
 * that page's onDestroy when it is removed.
 */
package com.quatenix.modulebase.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * 单 Activity 多页面的页面基类：页面由可选标题栏、内容布局与多状态视图组成；
 * start 在同一容器里叠加打开新页面（旧页面隐藏，返回时恢复），startForResult/setFragmentResult
 * 在页面间回传结果，页面显示完成后回调 onEnterAnimationEnd
 */
public abstract class BaseSupportFragment extends Fragment {

    public static final int RESULT_CANCELED = 0;
    /**
     * Same values as Activity.RESULT_CANCELED and Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;

    /**
     * Argument key for the request code; only pages opened through startForResult carry it, and
     * onDestroy delivers a result only when it is present.
     */
    private static final String KEY_REQUEST_CODE = "support:request_code";

    protected FragmentActivity _mActivity;

    /** 内容区（getLayoutResId 填充的视图），没有时为 null */
    protected View contentLayout;

    /**
     * Stays RESULT_CANCELED with null data unless setFragmentResult is called before the page is
     * destroyed.
     */
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    protected abstract int getLayoutResId();

    /** 标题栏，返回 null 表示没有 */
    protected View getTitleView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /** 在内容区上加多状态视图（加载、空、错误），默认不加 */
    protected void addMultiStateView(LayoutInflater inflater, ViewGroup view, RelativeLayout.LayoutParams layoutParams) {
    }

    /** 页面显示完成，可以开始加载数据 */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** startForResult 打开的页面关闭后回调 */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** 是否接收 EventBus 事件：返回 true 的页面在创建时注册、销毁时注销 */
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, hence the isRegistered check.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        _mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(inflater.getContext());
        RelativeLayout.LayoutParams belowTitle = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View titleView = getTitleView(inflater, root);
        if (titleView != null) {
            if (titleView.getId() == View.NO_ID) {
                // The BELOW rule needs a real id, so a title view without one gets a generated id.
                titleView.setId(View.generateViewId());
            }
            root.addView(titleView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The content and the state view both get copies of belowTitle, so both start under
            // the title, or at the top when there is no title.
            belowTitle.addRule(RelativeLayout.BELOW, titleView.getId());
        }
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            // Inflated with attachToRoot false so that the params passed to addView below place
            // the view, not the layout's own.
            View content = inflater.inflate(layoutResId, root, false);
            contentLayout = content;
            root.addView(content, new RelativeLayout.LayoutParams(belowTitle));
        }
        addMultiStateView(inflater, root, new RelativeLayout.LayoutParams(belowTitle));
        // 页面在页面栈上，不让点击穿透到下面被隐藏的页面
        root.setClickable(true);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting runs the callback on a later main-thread message rather than during view
        // creation; isAdded skips it when the page has already been removed by then.
        view.post(() -> {
            if (isAdded()) {
                onEnterAnimationEnd(savedInstanceState);
            }
        });
    }

    private FragmentAnimator animator() {
        if (_mActivity instanceof SupportHost) {
            return ((SupportHost) _mActivity).onCreateFragmentAnimator();
        }
        return null;
    }

    private FragmentTransaction transaction() {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        FragmentAnimator anim = animator();
        if (anim != null) {
            // The four animations cover enter and exit, plus the reverse pair used when the back
            // stack pops.
            ft.setCustomAnimations(anim.getEnter(), anim.getExit(), anim.getPopEnter(), anim.getPopExit());
        }
        return ft;
    }

    /** 在同一容器里打开新页面，返回键回到本页 */
    public void start(BaseSupportFragment to) {
        // getId() is this page's container id, so the new page lands in the same container. The
        // back-stack entry is named after its class, and popping it reverses both the add and the
        // hide, which shows this page again.
        transaction()
                .add(getId(), to, to.getClass().getName())
                .hide(this)
                .addToBackStack(to.getClass().getName())
                .commit();
    }

    /** 打开新页面并关闭本页：返回键回到本页之前的页面 */
    public void startWithPop(BaseSupportFragment to) {
        FragmentManager fm = getParentFragmentManager();
        int containerId = getId();
        if (fm.getBackStackEntryCount() == 0) {
            // 本页是首个页面：直接换成新页面
            transaction().remove(this).add(containerId, to, to.getClass().getName()).commit();
            return;
        }
        FragmentTransaction ft = transaction();
        // The synchronous pop removes this page and shows the page under it. The loop then hides
        // every visible page in the container, so pressing back from the new page lands on the
        // page that was under this one.
        fm.popBackStackImmediate();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == containerId && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.add(containerId, to, to.getClass().getName())
                .addToBackStack(to.getClass().getName())
                .commit();
    }

    /** 打开新页面，新页面关闭时把 setFragmentResult 的结果交回本页的 onFragmentResult */
    @SuppressWarnings("deprecation")
    public void startForResult(BaseSupportFragment to, int requestCode) {
        // Keeps any arguments the caller already set and adds the request code to them.
        Bundle args = to.getArguments() != null ? to.getArguments() : new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        to.setArguments(args);
        // The target fragment is how the new page's onDestroy finds this page to call back.
        to.setTargetFragment(this, requestCode);
        start(to);
    }

    /** 设置关闭时回传给打开者的结果 */
    public void setFragmentResult(int resultCode, Bundle data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    /** 返回键先交给当前页面：返回 true 表示本页已处理，false 交还 Activity 回到上一页 */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** 关闭本页，回到上一页 */
    public void pop() {
        // Asynchronous: the page leaves when pending transactions next run, not before this
        // returns.
        getParentFragmentManager().popBackStack();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDestroy() {
        super.onDestroy();
        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        Fragment target = getTargetFragment();
        Bundle args = getArguments();
        // isRemoving is false when the page is destroyed only for a configuration change, so no
        // result is delivered then. For example, a page opened with code 7 that called
        // setFragmentResult(RESULT_OK, data) leads to onFragmentResult(7, -1, data).
        if (isRemoving() && target instanceof BaseSupportFragment && args != null && args.containsKey(KEY_REQUEST_CODE)) {
            ((BaseSupportFragment) target).onFragmentResult(args.getInt(KEY_REQUEST_CODE), resultCode, resultData);
        }
    }

    /** 承载这些页面的 Activity 可给出页面切换动画 */
    public interface SupportHost {
        FragmentAnimator onCreateFragmentAnimator();
    }
}
