/*
 * Base class for fragments with a title bar. After the view is built, it looks up the header views
 * by id, gives each clickable header view its own TitleBarClickListener, and offers show, hide and
 * set methods. Those methods update the local view when it exists and also forward the call to
 * titleClickInterface when that is set. It opens child fragments into a shared container as
 * back-stack entries, hiding the current fragment, and backClick later pops them or finishes the
 * activity. A title stored with setTitle or setTitle_id is applied in onCreateView, and isSetTitle
 * lets only the first title reach a ProjectTitleBarFragmentActivity host. onCreate must run before
 * BaseOpen, backClick or beginTransaction, because they use fm without a null check.
 */
package com.welrinix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cache.CacheCategory;
import multistate.MultiStateCallback;
import util.ColorResUtil;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import utils.AppUtils;

/**
 * TitleFragment的基類
 *
 */
public abstract class BaseTitleFragment extends BaseFragment implements View.OnClickListener,
        MultiStateCallback
{

    /**
     * Assigned in onCreate from the host activity's support FragmentManager, so it is null before
     * onCreate and when no activity is attached; showFragment is the only user here that checks
     * it.
     */
    protected FragmentManager fm;

    /**
     * The header views below are filled by replaceButterKnifeBindView, and any of them stays null
     * when the layout has no view with that id, which is why each method null-checks them.
     */
    RelativeLayout normalHeader;

    TextView title_text;

    @Nullable
    ImageView back_btn;

    ImageView back_close_btn;

    TextView title_left_btn_text;

    ImageView right_btn_1;

    ImageView right_btn_2;

    TextView right_btn_text;

    /**
     * Once true, later title calls only change title_text and no longer reach the host activity's
     * title bar; nothing in this class resets it.
     */
    private boolean isSetTitle = false;
    /**
     * title is read in onCreateView before title_id, so a non-null title wins even when title_id
     * is non-zero.
     */
    private String title;
    private int    title_id;

    protected Handler baseHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on a newly opened fragment by BaseOpen to the fragment that was hidden to make room for
     * it.
     */
    private Fragment preFragment;
    private boolean  isCloseActivity      =
            false;
    /**
     * When true, backClick finishes the activity straight away instead of popping the back stack.
     */
    private boolean  isForceCloseActivity =
            false;
    private      boolean  isUp             = false;
    View titlebar_divider_line;

    ViewGroup title_layout;

    public BaseTitleFragment()
    {
    }

    /**
     * Adds fragment to R.id.common_fragment_content under tag and hides baseFragment in one
     * back-stack entry, so a later popBackStack removes fragment and shows baseFragment again.
     * Passing isPop as true skips the slide animations. commitAllowingStateLoss lets the commit go
     * through even after the activity state has been saved.
     */
    @CallSuper
    public void BaseOpen(
            boolean isPop,
            String tag,
            Fragment baseFragment,
            Fragment fragment
                        )
    {
        FragmentTransaction ft = fm.beginTransaction();
        if (!isPop)
        {
            // The first two animations play for this push, and the last two play when the entry is
            // popped.
            ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out,
                    R.anim.pop_left_in, R.anim.pop_right_out);
        }
        // Only BaseTitleFragment targets record the fragment that opened them; other fragments are
        // opened without that link.
        if (fragment instanceof BaseTitleFragment)
        {
            ((BaseTitleFragment) fragment).setPreFragment(baseFragment);
        }
        // Lets the FragmentManager reorder and merge the add, hide and show operations of this
        // transaction.
        ft.setReorderingAllowed(true);
        ft.add(R.id.common_fragment_content, fragment, tag);
        ft.addToBackStack(null);
        // A null baseFragment just opens the new fragment on top without hiding anything.
        if (baseFragment != null)
        {
            ft.hide(baseFragment);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * The parameter named baseFragment is the fragment being opened; this fragment is the one that
     * gets hidden and becomes its preFragment.
     */
    public void BaseOpen(
            String tag,
            Fragment baseFragment
                        )
    {
        BaseOpen(
                false,
                tag,
                this,
                baseFragment
                );
    }

    /**
     * The tag is the opened fragment's simple class name, so an instance of class Foo is added
     * with tag "Foo".
     */
    public void BaseOpen(Fragment baseFragment)
    {
        BaseOpen(
                false,
                baseFragment.getClass()
                            .getSimpleName(),
                this,
                baseFragment
                );
    }

    /**
     * Back presses within 1000 ms of onCreateTime are ignored. For example, created at 5000 ms and
     * pressed at 5600 ms gives 600 and nothing happens, while pressed at 6200 ms gives 1200 and
     * the press proceeds. The force-close flag is checked before the back stack, so it wins even
     * when entries exist.
     */
    public void backClick()
    {
        // 创建后 1 秒内忽略返回操作
        if (System.currentTimeMillis() - this.onCreateTime >= 1000L)
        {
            // Runs for every accepted back press, before the activity is finished or the back
            // stack is popped.
            CommonUtils.onPageBack(getBaseActivity());
            if (this.isForceCloseActivity && this.getBaseActivity() != null)
            {
                getBaseActivity().finish();
                return;
            }

            // Each BaseOpen adds one entry, so a count of 0 means no opened child is left to pop
            // and the activity is finished instead.
            final int count = fm.getBackStackEntryCount();
            if (count > 0)
            {
                fm.popBackStack();
            } else
            {
                if (this.isCloseActivity() || this.getBaseActivity() != null)
                {
                    getBaseActivity().finish();
                }
            }
        }
    }

    public FragmentTransaction beginTransaction()
    {
        return fm.beginTransaction();
    }

    /**
     * visable takes a View visibility constant such as View.VISIBLE or View.GONE, and it goes both
     * to the local button and to titleClickInterface.
     */
    @Override
    public void displayBackBtn(int visable)
    {
        if (back_btn != null)
        {
            back_btn.setVisibility(visable);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.displayBackBtn(visable);
        }
    }

    @Override
    public void displayBackCancelBtn()
    {
        if (back_btn != null)
        {
            back_btn.setVisibility(View.GONE);
        }
        if (title_left_btn_text != null)
        {
            title_left_btn_text.setVisibility(View.VISIBLE);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.displayBackCancelBtn();
        }
    }

    @Override
    public void displayBackCloseBtn()
    {
        if (back_btn != null)
        {
            back_btn.setVisibility(View.GONE);
        }
        if (back_close_btn != null)
        {
            back_close_btn.setVisibility(View.VISIBLE);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.displayBackCloseBtn();
        }
    }

    /**
     * Unlike the other display methods, this one only changes the local header and does not
     * forward to titleClickInterface.
     */
    public void displayHeader(int visable)
    {
        if (normalHeader != null)
        {
            normalHeader.setVisibility(visable);
        }
    }

    @Override
    public void displayRightBtn1(int visable)
    {
        if (right_btn_1 != null)
        {
            right_btn_1.setVisibility(visable);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.displayRightBtn1(visable);
        }
    }

    @Override
    public void displayRightBtn2(int visable)
    {
        if (right_btn_2 != null)
        {
            right_btn_2.setVisibility(visable);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.displayRightBtn2(visable);
        }
    }

    @Override
    public void displayRightBtnText(int visable)
    {
        if (right_btn_text != null)
        {
            right_btn_text.setVisibility(visable);
            // When the text is shown, its width is forced to WRAP_CONTENT, replacing whatever
            // width the layout gave it, so the button fits its text.
            if (visable == View.VISIBLE)
            {
                ViewGroup.LayoutParams v = right_btn_text.getLayoutParams();
                v.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                right_btn_text.setLayoutParams(v);
            }
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.displayRightBtnText(visable);
        }
    }

    @Override
    public <T extends View> T findViewById(@IdRes int id)
    {
        if (rootView != null)
            return rootView.findViewById(id);
        else
            return super.findViewById(id);
    }

    public Handler getBaseHandler()
    {
        return baseHandler;
    }

    public int getClientType()
    {
        return 1;
    }

    public ImageView getLeftBackBtn()
    {
        return this.back_btn;
    }

    public TextView getLeftBtnText()
    {
        return title_left_btn_text;
    }

    public RelativeLayout getNormalHeader()
    {
        return this.normalHeader;
    }

    public Fragment getPreFragment()
    {
        return preFragment;
    }

    public ImageView getRight_btn_1()
    {
        return this.right_btn_1;
    }

    public ImageView getRight_btn_2()
    {
        return this.right_btn_2;
    }

    public TextView getRight_btn_text()
    {
        return this.right_btn_text;
    }

    public int getState()
    {
        return 0;
    }

    /**
     * Returns null while no activity is attached, and onCreate stores that result in fm.
     */
    public FragmentManager getSupportFragmentManager()
    {
        return (
                getActivity() == null
                        ? null
                        : getActivity().getSupportFragmentManager()
        );
    }

    @Deprecated
    public String getTAG()
    {
        return "";
    }

    @Nullable
    public TextView getTitle_text()
    {
        return this.title_text;
    }

    public CacheCategory getUploadType()
    {
        return null;
    }

    public boolean isCloseActivity()
    {
        return isCloseActivity;
    }

    @Override
    public void onClick(View v)
    {
    }

    /**
     * The host activity must be a ParentActivity, since any other activity type makes the cast
     * throw ClassCastException.
     */
    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBaseActivity((ParentActivity) getActivity());

        fm = getSupportFragmentManager();
    }

    @CallSuper
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
                            )
    {
        // The superclass view creation runs first, and the header and title steps below act only
        // on header views that are non-null by then.
        View c = super.onCreateView(inflater, container, savedInstanceState);
        // A ProjectTitleBarFragmentActivity host shows the title itself, so the fragment's own
        // header is hidden.
        if (baseActivity instanceof ProjectTitleBarFragmentActivity)
        {
            if (normalHeader != null)
            {
                normalHeader.setVisibility(View.GONE);
            }
        }

        if (title != null)
        {
            if (title_text != null)
            {
                title_text.setText(title);
            }
            // Only the first title reaches the activity, because isSetTitle stays true even when
            // this fragment's view is created again.
            if (baseActivity instanceof ProjectTitleBarFragmentActivity
                    && !isSetTitle)
            {
                ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(title);
                isSetTitle = true;
            }
        } else if (title_id != 0)
        {
            if (title_text != null)
            {
                title_text.setText(title_id);
            }
            if (baseActivity instanceof ProjectTitleBarFragmentActivity
                    && !isSetTitle)
            {
                ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(
                        getResources()
                                .getString(title_id));
                isSetTitle = true;

            }
        }
        return c;
    }

    /**
     * 在错误界面点击重试的回调方法
     */
    public void onPageErrorRetry()
    {

    }

    @Override
    public void onRight1Click(View v)
    {
    }

    @Override
    public void onRight2Click(View v)
    {
    }

    @Override
    public void onRightTextClick(View v)
    {
    }

    /**
     * Each header view is looked up by id, and each clickable one gets a TitleBarClickListener for
     * this fragment with its own index: right_btn_1 is 0, right_btn_2 is 1, right_btn_text is 2,
     * back_btn is 3, back_close_btn is 4 and title_left_btn_text is 5.
     */
    @Override
    public void replaceButterKnifeBindView()
    {
        super.replaceButterKnifeBindView();
        normalHeader = findViewById(R.id.normal_headerL);
        title_layout = findViewById(R.id.title_layout);
        back_btn = findViewById(R.id.back_btn_img);
        back_close_btn = findViewById(R.id.title_back_close_img);
        title_left_btn_text = findViewById(R.id.title_left_btn_text);
        right_btn_1 = findViewById(R.id.right_btn_1);
        right_btn_2 = findViewById(R.id.right_btn_2);
        right_btn_text = findViewById(R.id.right_btn_text);

        title_text = findViewById(R.id.normal_header_title);
        titlebar_divider_line = findViewById(R.id.titlebar_divider_line);

        if (this.right_btn_1 != null)
        {
            AppUtils.setClickListener(this.right_btn_1,
                                             new TitleBarClickListener(this, 0)
                             );
        }
        if (this.right_btn_2 != null)
        {
            AppUtils.setClickListener(this.right_btn_2,
                                             new TitleBarClickListener(this, 1)
                             );
        }
        if (this.right_btn_text != null)
        {
            AppUtils.setClickListener(this.right_btn_text,
                                             new TitleBarClickListener(this, 2)
                             );
        }
        if (this.back_btn != null)
        {
            AppUtils.setClickListener(back_btn,
                                             new TitleBarClickListener(this, 3)
                             );
        }
        if (this.back_close_btn != null)
        {
            AppUtils.setClickListener(back_close_btn,
                                             new TitleBarClickListener(this, 4)
                             );
        }

        if (title_left_btn_text != null)
        {
            AppUtils.setClickListener(title_left_btn_text,
                                             new TitleBarClickListener(this, 5)
                             );
        }
    }

    /**
     * 设置 用自定义的字符串作为 标题栏的title
     *
     * @param title_id id
     */
    public void setCustomTitle(int title_id)
    {
        // The id is stored even when it is 0, so onCreateView applies it again when the view is
        // rebuilt. A stored 0 leaves the title to the title field, or to nothing.
        this.title_id = title_id;
        if (title_id != 0)
        {
            if (title_text != null)
            {
                title_text.setText(title_id);
            }
        }
        // This step is skipped when title_id is 0, once isSetTitle is already true, or when the
        // host is not a title bar activity.
        if (title_id != 0 && baseActivity instanceof ProjectTitleBarFragmentActivity
                && !isSetTitle)
        {
            ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(
                    getResources()
                            .getString(title_id));
            isSetTitle = true;

        }
    }

    /**
     * 设置 用自定义的字符串作为 标题栏的title
     *
     * @param title string标题
     */
    public void setCustomTitle(String title)
    {

        // The string is not stored in title, so a later onCreateView does not apply it again. The
        // activity step has no null check on title.
        if (title != null)
        {
            if (title_text != null)
            {
                title_text.setText(title);
            }
        }
        if (baseActivity instanceof ProjectTitleBarFragmentActivity
                && !isSetTitle)
        {
            ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(
                    title);
            isSetTitle = true;

        }
    }

    /**
     * 对于没有写入finishActivity的Activity起作用，这样在fragment返回时会正常结束Activity
     *
     * @param isForceCloseActivity bool
     */
    public void setForceCloseActivity(boolean isForceCloseActivity)
    {
        this.isForceCloseActivity = isForceCloseActivity;
    }

    /**
     * Sets both flags, so after setIsCloseActivity(true) the first accepted back press finishes
     * the activity even while the back stack has entries.
     */
    public void setIsCloseActivity(boolean isCloseActivity)
    {
        this.isCloseActivity = isCloseActivity;
        setForceCloseActivity(isCloseActivity);
    }

    public void setIsUp(boolean isUp)
    {
        this.isUp = isUp;
    }

    /**
     * res is handed to setImageResource, so it is a drawable resource id.
     */
    @Override
    public void setLeft_btn_bg(int res)
    {
        if (back_btn != null)
        {
            back_btn.setImageResource(res);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.setLeft_btn_bg(res);
        }
    }

    @Override
    public void setLeft_btn_text(String res)
    {
        if (title_left_btn_text != null)
        {
            title_left_btn_text.setText(res);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.setLeft_btn_text(res);
        }
    }

    public void setPageErrorHintText(String msg)
    {
    }

    /**
     * 设置页面状态
     * <p>
     * 0.normal 1.error 2.empty 3.loading
     *
     * @param status
     */
    @Override
    public void setPageStatus(int status)
    {
        // Calls made while multiStateView is null are dropped without effect.
        if (multiStateView != null)
        {
            super.setPageStatus(status);
        }
    }

    public void setPreFragment(Fragment fragment)
    {
        preFragment = fragment;
    }

    /**
     * Shows the button first, which also forwards the visibility change to titleClickInterface,
     * and only then sets and forwards the image.
     */
    @Override
    public void setRight_btn_1_bg(int res)
    {
        displayRightBtn1(View.VISIBLE);
        if (right_btn_1 != null)
        {
            right_btn_1.setImageResource(res);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.setRight_btn_1_bg(res);
        }
    }

    @Override
    public void setRight_btn_2_bg(int res)
    {
        displayRightBtn2(View.VISIBLE);
        if (right_btn_2 != null)
        {
            right_btn_2.setImageResource(res);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.setRight_btn_2_bg(res);
        }
    }

    /**
     * 设置右侧按钮文字颜色
     *
     * @param res 颜色 值
     */
    public void setRight_btn_text_TextColor(int res)
    {
        // res is resolved with ColorResUtil.getColor against the activity before it is applied.
        // Unlike the other setters, this change is not forwarded to titleClickInterface.
        if (right_btn_text != null)
        {
            int color = ColorResUtil.getColor(getActivity(), res);
            right_btn_text.setTextColor(color);
        }
    }

    /**
     * Shows the text button and resets its width to WRAP_CONTENT, the same steps
     * displayRightBtnText already takes, then sets the text from the resource id.
     */
    @Override
    public void setRight_btn_text_bg(int res)
    {
        displayRightBtnText(View.VISIBLE);
        if (right_btn_text != null)
        {
            right_btn_text.setText(res);
            ViewGroup.LayoutParams v = right_btn_text.getLayoutParams();
            v.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            right_btn_text.setLayoutParams(v);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.setRight_btn_text_bg(res);
        }
    }

    @Override
    public void setRight_btn_text_bg(String res)
    {
        displayRightBtnText(View.VISIBLE);
        if (right_btn_text != null)
        {
            right_btn_text.setText(res);
            ViewGroup.LayoutParams v = right_btn_text.getLayoutParams();
            v.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            right_btn_text.setLayoutParams(v);
        }
        if (titleClickInterface != null)
        {
            titleClickInterface.setRight_btn_text_bg(res);
        }
    }

    /**
     * Only stores the string; it is shown when onCreateView runs next, so calling this after the
     * view exists changes nothing on screen until then.
     */
    @Deprecated
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Ignored until replaceButterKnifeBindView has found title_layout.
     */
    public void setTitleBarBackgroundColor(@ColorInt int color)
    {
        if (title_layout != null)
            title_layout.setBackgroundColor(color);
    }

    public void setTitleBarBottomDividerVisibly(int dividerVisibly)
    {
        if (titlebar_divider_line != null)
            titlebar_divider_line.setVisibility(dividerVisibly);
    }

    /**
     * Only stores the id, which onCreateView uses when title is null.
     */
    @Deprecated
    public void setTitle_id(int title_id)
    {
        this.title_id = title_id;
    }

    /**
     * The show methods map to the page status codes in setPageStatus's Javadoc: content is 0,
     * error is 1, empty is 2 and loading is 3.
     */
    @Override
    public void showContent()
    {
        setPageStatus(0);
    }

    public void showCustomStateView(View v)
    {

    }

    @Override
    public void showEmpty()
    {
        setPageStatus(2);
    }

    @Override
    public void showError()
    {
        setPageStatus(1);
    }

    public void showError(Throwable e)
    {
    }

    /**
     * Only shows the given fragment. It neither hides the others nor adds a back-stack entry, so
     * backClick has nothing to pop for it.
     */
    public void showFragment(Fragment fragment)
    {

        if (fragment != null && fm != null)
        {
            FragmentTransaction ft = fm.beginTransaction();
            ft.show(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void showLoading()
    {
        setPageStatus(3);
    }

    @Override
    public void threadDataInited()
    {
    }

    public MultiStateView getMultiStateView()
    {
        return multiStateView;
    }

}
