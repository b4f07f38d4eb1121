/*
 * Shared base for the app's fragment pages. It binds an optional title bar from the inflated
 * layout and keeps its buttons, title and visibility in step with a title click interface when one
 * is set. It routes taps on the back, close and left-text views through one back handler. onCreate
 * caches the activity's fragment manager: BaseOpen uses it to push the next page onto the back
 * stack while hiding the current one, and backClick uses it to pop that stack or, at the bottom,
 * finish the activity. Page load states reach the inherited MultiStateView only when the layout
 * has one.
 */
package com.welrinix.ui.fragment;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ClickUtils;
import com.kennyc.view.MultiStateView;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Common.upload.Type;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.page.PageStateListener;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;

public abstract class ProjectBaseFragment extends BaseFragment implements View.OnClickListener, PageStateListener<MultiStateView> {

    /**
     * Set once the host ProjectTitleBarFragmentActivity has received this page's title. Later
     * title calls then update only the fragment's own title view, not the activity's.
     */
    private boolean isSetTitle = false;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whatever thread posts
     * it.
     */
    protected Handler baseHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否关闭activity
     */
    private boolean isCloseActivity = false;
    /*
	 * 是否需要强制关闭activity
	 */
    private boolean isForceCloseActivity = false;


    public boolean isCloseActivity() {
        return this.isCloseActivity;
    }

    /**
     * Title-bar views looked up in replaceButterKnifeBindView. Any of them is null when the layout
     * lacks that id, so every use below checks for null first.
     */
    RelativeLayout normalHeader;
    ViewGroup title_layout;

    @Nullable
    ImageView back_btn;
    ImageView back_close_btn;
    TextView title_left_btn_text;
    ImageView right_btn_1;
    ImageView right_btn_2;
    TextView right_btn_text;
    TextView title_text;

    View titlebar_divider_line;

    /** The pull-to-refresh loading indicator, bound from R.id.refresh_indicator when the layout has one. */
    public HARefreshIndicator indicator;

    /** The application, for the requests, toasts and adapters the page hands a context to. */
    protected Application mApp;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context is kept rather than the activity, so holders of mApp do not keep
        // a finished activity alive.
        mApp = (Application) context.getApplicationContext();
    }

    /** Called when the app's skin changes; pages that restyle themselves override it. */
    public void onChangeSkin(int index) {
    }

    /**
     * Pending title set through the deprecated setters. It is only applied in onCreateView, so
     * those setters must run before the view is created to take effect.
     */
    private String title;
    private int title_id;

    /**
     * The page that was hidden when BaseOpen opened this one, or null when there was none.
     */
    private Fragment preFragment;

    public void setForceCloseActivity(boolean isForceCloseActivity) {
        this.isForceCloseActivity = isForceCloseActivity;
    }

    /**
     * Setting this also sets the force flag, so setIsCloseActivity(true) makes backClick finish
     * the activity even when back-stack entries remain.
     */
    public void setIsCloseActivity(boolean isCloseActivity) {
        this.isCloseActivity = isCloseActivity;
        setForceCloseActivity(isCloseActivity);
    }

    @Override
    protected void threadDataInited() {

    }



    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);


        // 标题栏由Activity提供时隐藏自身的标题栏
        if (baseActivity instanceof ProjectTitleBarFragmentActivity) {
            if (normalHeader != null) {
                normalHeader.setVisibility(View.GONE);
            }
        }

        // A non-null string title wins over title_id. For example, with title "A" and title_id
        // set, only "A" is shown. The activity title is written at most once per instance because
        // of isSetTitle.
        if (null != title) {
            if (title_text != null) {
                title_text.setText(title);
            }
            if (baseActivity instanceof ProjectTitleBarFragmentActivity && !isSetTitle) {
                ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(title);
                isSetTitle = true;
            }
        } else if (0 != title_id) {
            if (title_text != null) {
                title_text.setText(title_id);
            }
            if (baseActivity instanceof ProjectTitleBarFragmentActivity && !isSetTitle) {
                ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(getResources().getString(title_id));
                isSetTitle = true;
            }
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRight1Click(View v) {
    }

    @Override
    public void onRight2Click(View v) {
    }

    @Override
    public void onRightTextClick(View v) {
    }

    /**
     * Cached in onCreate. BaseOpen, beginTransaction and backClick use it without a null check, so
     * they must not run before onCreate.
     */
    protected FragmentManager fm;

    @Deprecated
    public String getTAG() {
        return "";
    }

    public int getClientType() {
        return 1;
    }

    public Type getUploadType() {
        return null;
    }


    /**
     * 左上角返回按钮或者，title bar返回按钮
     */
    public void backClick() {
        // onCreateTime is inherited. A tap 800 ms after creation is dropped, while one at 1200 ms
        // proceeds.
        if (System.currentTimeMillis() - onCreateTime < 1000) {//创建后1秒内的返回操作直接忽略
            return;
        }

        // The keyboard is hidden first so it does not stay on screen over the page shown or the
        // activity finishing.
        CommonUtils.hideKeyboard(getBaseActivity());
        if (isForceCloseActivity && getBaseActivity() != null) {
            getBaseActivity().finish();
            return;
        }
        // Entries come from BaseOpen's addToBackStack. Popping immediately restores the hidden
        // previous page before this method returns.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            // No back-stack entries means this is the bottom page, so the host activity is closed
            // instead.
            if (isCloseActivity() || getBaseActivity() != null) {//无StackFragment，表名已达最低层fragment，关闭Activity
                getBaseActivity().finish();
            }
        }
    }


    protected ImageView getLeftBackBtn() {
        return back_btn;
    }

    public TextView getLeftBtnText() {
        return title_left_btn_text;
    }

    protected ImageView getRight_btn_1() {
        return right_btn_1;
    }

    protected ImageView getRight_btn_2() {
        return right_btn_2;
    }

    protected TextView getRight_btn_text() {
        return right_btn_text;
    }

    protected void setTitleBarBottomDividerVisibly(int visibly) {
        if (titlebar_divider_line != null) {
            titlebar_divider_line.setVisibility(visibly);
        }

    }

    @Nullable
    public TextView getTitle_text() {
        return title_text;
    }

    public RelativeLayout getNormalHeader() {
        return normalHeader;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseActivity((ParentActivity) getActivity());
        // The fragment manager is the activity's, not the child manager, so pages opened with
        // BaseOpen share one back stack across the activity.
        fm = getSupportFragmentManager();
    }

    public FragmentManager getSupportFragmentManager() {
        if (getActivity() == null) {
            // Returns null when the fragment is not attached to an activity.
            return null;
        }
        return getActivity().getSupportFragmentManager();
    }

    @Override
    public void displayBackBtn(int visibly) {
        if (back_btn != null) {
            back_btn.setVisibility(visibly);
        }

        // Every display and setter method below applies the change to this fragment's own view and
        // then repeats it on titleClickInterface when one is set. This keeps both title bars
        // matching.
        if (titleClickInterface != null) {
            titleClickInterface.displayBackBtn(visibly);
        }

    }

    @Override
    public void displayBackCancelBtn() {
        if (back_btn != null) {
            back_btn.setVisibility(View.GONE);
        }
        if (title_left_btn_text != null) {
            title_left_btn_text.setVisibility(View.VISIBLE);
        }

        if (titleClickInterface != null) {
            titleClickInterface.displayBackCancelBtn();
        }

    }

    @Override
    public void displayBackCloseBtn() {
        if (back_btn != null) {
            back_btn.setVisibility(View.GONE);
        }
        if (back_close_btn != null) {
            back_close_btn.setVisibility(View.VISIBLE);
        }
        if (titleClickInterface != null) {
            titleClickInterface.displayBackCloseBtn();
        }
    }

    public void displayHeader(int visibly) {
        if (normalHeader != null) {
            normalHeader.setVisibility(visibly);
        }
    }

    @Override
    public void displayRightBtn1(int visibly) {
        if (right_btn_1 != null) {
            right_btn_1.setVisibility(visibly);
        }

        if (titleClickInterface != null) {
            titleClickInterface.displayRightBtn1(visibly);
        }
    }

    @Override
    public void displayRightBtn2(int visibly) {
        if (right_btn_2 != null) {
            right_btn_2.setVisibility(visibly);
        }
        if (titleClickInterface != null) {
            titleClickInterface.displayRightBtn2(visibly);
        }
    }

    @Override
    public void displayRightBtnText(int visibly) {
        if (right_btn_text != null) {
            right_btn_text.setVisibility(visibly);

            // Showing the text resets its width to WRAP_CONTENT so the label is sized to its
            // current text rather than a width set in layout.
            if (visibly == View.VISIBLE) {
                ViewGroup.LayoutParams params = right_btn_text.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                right_btn_text.setLayoutParams(params);
            }
        }
        if (titleClickInterface != null) {
            titleClickInterface.displayRightBtnText(visibly);
        }
    }

    @Override
    public void setLeft_btn_bg(int left_btn_bg) {
        if (back_btn != null) {
            back_btn.setImageResource(left_btn_bg);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setLeft_btn_bg(left_btn_bg);
        }

    }

    @Override
    public void setLeft_btn_text(String text) {
        if (title_left_btn_text != null) {
            title_left_btn_text.setText(text);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setLeft_btn_text(text);
        }

    }

    @Override
    public void setRight_btn_1_bg(int right1_btn_bg) {
        // The button is made visible before the image is set, so setting an image is enough to
        // show it.
        displayRightBtn1(View.VISIBLE);

        if (right_btn_1 != null) {
            right_btn_1.setImageResource(right1_btn_bg);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setRight_btn_1_bg(right1_btn_bg);
        }
    }

    @Override
    public void setRight_btn_2_bg(int right2_btn_bg) {
        displayRightBtn2(View.VISIBLE);

        if (right_btn_2 != null) {
            right_btn_2.setImageResource(right2_btn_bg);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setRight_btn_2_bg(right2_btn_bg);
        }
    }

    protected void setRight_btn_text_TextColor(int right_btn_text_color) {
        if (right_btn_text != null) {
            // The argument is a color resource id, resolved against the activity. It needs the
            // fragment to be attached, since getActivity() supplies the context.
            right_btn_text.setTextColor(ContextCompat.getColor(getActivity(), right_btn_text_color));
        }
    }

    @Override
    public void setRight_btn_text_bg(int right_text_id) {
        displayRightBtnText(View.VISIBLE);

        if (right_btn_text != null) {
            right_btn_text.setText(right_text_id);
            ViewGroup.LayoutParams params = right_btn_text.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            right_btn_text.setLayoutParams(params);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setRight_btn_text_bg(right_text_id);
        }
    }

    @Override
    public void setRight_btn_text_bg(String right_text) {
        displayRightBtnText(View.VISIBLE);

        if (right_btn_text != null) {
            right_btn_text.setText(right_text);
            ViewGroup.LayoutParams params = right_btn_text.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            right_btn_text.setLayoutParams(params);
        }
        if (titleClickInterface != null) {
            titleClickInterface.setRight_btn_text_bg(right_text);
        }
    }

    /**
     * 使用setCustomTitle(title)
     */
    @Deprecated
    public void setTitle(String title) {
        // Only stores the value. See onCreateView for when it is displayed.
        this.title = title;
    }

    /**
     * 使用setCustomTitle(title)
     */
    @Deprecated
    public void setTitle_id(int title_id) {
        this.title_id = title_id;
    }

    /**
     * 设置自定义标题
     */
    public void setCustomTitle(String title) {
        if (null != title) {
            if (title_text != null) {
                title_text.setText(title);
            }
        }
        // Unlike the text view update above, the activity title is set even when title is null, as
        // long as it has not been set before.
        if (baseActivity instanceof ProjectTitleBarFragmentActivity && !isSetTitle) {
            ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(title);
            isSetTitle = true;
        }
    }

    /**
     * title bar背景色
     */
    public void setTitleBarBackgroundColor(@ColorInt int color) {
        if (title_layout != null)
            title_layout.setBackgroundColor(color);
    }

    /**
     * 设置自定义标题
     */
    public void setCustomTitle(int title_id) {
        // The id is stored too, so a later onCreateView with no string title shows it again.
        this.title_id = title_id;
        if (0 != title_id) {
            if (title_text != null) {
                title_text.setText(title_id);
            }
        }

        // An id of 0 means no title, so neither the view nor the activity is changed.
        if (0 != title_id && baseActivity instanceof ProjectTitleBarFragmentActivity && !isSetTitle) {
            ((ProjectTitleBarFragmentActivity) baseActivity).setTitle(getResources().getString(title_id));
            isSetTitle = true;
        }
    }

    public void BaseOpen(Fragment open_fragment) {
        BaseOpen(false, open_fragment.getClass().getSimpleName(), this, open_fragment);
    }

    public void BaseOpen(String nextFragmentTag, Fragment open_fragment) {
        BaseOpen(false, nextFragmentTag, this, open_fragment);
    }

    /**
     * @param noAnim          false 左拉显示  true 无动画
     * @param nextFragmentTag 待启动框的标签
     * @param currentFragment 当前使用的Fragment,不为空时会被隐藏
     * @param open_fragment   下个启动的fragment
     */
    public void BaseOpen(boolean noAnim, String nextFragmentTag, Fragment currentFragment, Fragment open_fragment) {
        // Two overloads above use tag defaults: the class's simple name or the given tag, with
        // this fragment hidden and animation on.
        FragmentTransaction ft = fm.beginTransaction();
        //设置动画
        if (!noAnim) {
            // The four animations are enter, exit, pop-enter and pop-exit, so popping plays the
            // reverse slide.
            ft.setCustomAnimations(
                    R.anim.push_right_in, R.anim.push_left_out,
                    R.anim.pop_left_in, R.anim.pop_right_out);
        }

        // Links back to the hidden page so the new page can reach it through getPreFragment.
        if (open_fragment instanceof ProjectBaseFragment) {
            ((ProjectBaseFragment) open_fragment).setPreFragment(currentFragment);
        }

        // Reordering lets the fragment manager combine the add, hide and show in this transaction.
        ft.setReorderingAllowed(true);
        // The page is added over the current one in R.id.common_fragment_content. addToBackStack
        // lets backClick undo the whole transaction with one pop.
        ft.add(R.id.common_fragment_content, open_fragment, nextFragmentTag).addToBackStack(null);
        if (currentFragment != null) {
            ft.hide(currentFragment);//为了不执行onDestory，调用Hide
        }
        // commitAllowingStateLoss does not throw after the activity has saved its state, but such
        // a transaction can be lost if the activity is recreated.
        ft.show(open_fragment).commitAllowingStateLoss();
    }

    public FragmentTransaction beginTransaction() {
        return fm.beginTransaction();
    }

    protected void showFragment(Fragment fragment) {
        if (fragment != null && fm != null) {
            // Unlike BaseOpen, this is not added to the back stack, so a back tap does not undo
            // it.
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    private boolean isUp = false;

    public void setIsUp(boolean isup) {
        this.isUp = isup;
    }

    public Fragment getPreFragment() {
        return preFragment;
    }

    public void setPreFragment(Fragment preFragment) {
        this.preFragment = preFragment;
    }

    ///////多状态菜单加载处理

    @Override
    public MultiStateView getMultiStateView() {
        return multiStateView;
    }

    @Override
    protected void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        // Binding runs after the inherited binding. The ids here are optional parts of a page
        // layout.
        normalHeader = findViewById(R.id.normal_headerL);
        title_layout = findViewById(R.id.title_layout);
        back_btn = findViewById(R.id.back_btn_img);
        back_close_btn = findViewById(R.id.title_back_close_img);
        title_left_btn_text = findViewById(R.id.title_left_btn_text);
        right_btn_1 = findViewById(R.id.right_btn_1);
        right_btn_2 = findViewById(R.id.right_btn_2);
        right_btn_text = (TextView) findViewById(R.id.right_btn_text);
        title_text = findViewById(R.id.normal_header_title);
        titlebar_divider_line = findViewById(R.id.titlebar_divider_line);

        // Click listeners use ClickUtils global debouncing, so rapid taps on these views do not
        // fire their handlers repeatedly.
        if (right_btn_1 != null)
            ClickUtils.applyGlobalDebouncing(right_btn_1, this::onRight1Click);
        if (right_btn_2 != null)
            ClickUtils.applyGlobalDebouncing(right_btn_2, this::onRight2Click);
        if (right_btn_text != null)
            ClickUtils.applyGlobalDebouncing(right_btn_text, this::onRightTextClick);

        // Back, close and left-text taps all go through backClick and get its one-second guard and
        // stack handling.
        if (back_btn != null)
            ClickUtils.applyGlobalDebouncing(back_btn, view -> backClick());
        if (back_close_btn != null)
            ClickUtils.applyGlobalDebouncing(back_close_btn, view -> backClick());
        if (title_left_btn_text != null)
            ClickUtils.applyGlobalDebouncing(title_left_btn_text, view -> backClick());

    }

    @Override
    public void setPageErrorHintText(String hint) {

    }


    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void onPageErrorRetry() {

    }

    @Override
    public void setPageStatus(int status) {
        // Pages whose layout has no MultiStateView ignore every state change, so showContent,
        // showEmpty, showError and showLoading are no-ops for them.
        if (multiStateView != null)
            super.setPageStatus(status);
    }

    @Override
    public void showContent() {
        setPageStatus(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showCustomStateView(View customView) {

    }

    @Override
    public void showEmpty() {
        setPageStatus(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void showError() {
        setPageStatus(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showLoading() {
        setPageStatus(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the inflated rootView once it exists. Before that, the inherited lookup is
        // used.
        if (rootView != null) {
            return rootView.findViewById(id);
        } else {
            return super.findViewById(id);
        }
    }

    public Handler getBaseHandler() {
        return baseHandler;
    }
}
