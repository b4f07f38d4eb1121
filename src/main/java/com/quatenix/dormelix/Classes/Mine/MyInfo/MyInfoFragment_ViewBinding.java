/*
 * Connects the personal-info screen's layout to its fragment. The constructor looks up each view
 * by id, stores it in a field of the target, and for each clickable row installs a listener that
 * forwards the tap to the fragment's click handler. unbind() undoes this by clearing the target's
 * view fields, detaching every listener and dropping the views kept here. The constructor must run
 * before unbind(), and unbind() assumes every listener-holder field is still set, so it expects a
 * single call per binding.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class MyInfoFragment_ViewBinding<T extends MyInfoFragment> extends ProjectBaseFragment_ViewBinding<T> {
    /**
     * Each of these keeps a view that received a click listener, so unbind() can detach it later;
     * gender_layout and account_security appear only here, since the fragment has no field for
     * them.
     */
    private View backBtnView;
    private View normalHeaderTitleView;
    private View mineLoginLayoutView;
    private View nicknameLayoutView;
    private View emailLayoutView;
    private View qqLayoutView;
    private View phoneLayoutView;
    private View pwdLayoutView;
    private View logoutView;
    private View addrLayoutView;
    private View genderLayoutView;
    private View accountSecurityView;

    public MyInfoFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // One scratch variable is reused for every click-bound lookup: it holds the raw view long
        // enough to cast it for the fragment field and to store it in the matching holder field.
        View view;
        ///////////////////////////////////////////////Back Button//////////////////////////////////////
        view = Utils.findRequiredView(source,R.id.back_btn_img,"field 'backBtnImg' and method 'onClick'");
        // castView checks the view against ImageView and fails, again quoting the description, if
        // the layout declares a different view type for this id.
        target.backBtnImg = Utils.castView(view,R.id.back_btn_img,"field 'backBtnImg'",ImageView.class);
        backBtnView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a double tap on the back button reaches onClick once.
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        /////////////////////////////////////////////Title/////////////////////////////////////////////
        view = Utils.findRequiredView(source,R.id.normal_header_title,"field 'normalHeaderTitle' and method 'onThirdClick'");
        target.normalHeaderTitle = Utils.castView(view,R.id.normal_header_title,"field 'normalHeaderTitle'",TextView.class);
        normalHeaderTitleView = view;
        normalHeaderTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other rows, the title calls onThirdClick() with no view argument, so
                // that handler cannot tell which view was tapped.
                target.onThirdClick();
            }
        });
        ////////////////////////////////////////Right Button 1/////////////////////////////////////////
        target.rightBtn1 = Utils.findRequiredViewAsType(source,R.id.right_btn_1,"field 'rightBtn1'",ImageView.class);
        target.mineAvatar = Utils.findRequiredViewAsType(source,R.id.mine_avatar,"field 'mineAvatar'",SimpleDraweeView.class);
        target.mineNickname = Utils.findRequiredViewAsType(source,R.id.mine_nickname,"field 'mineNickname'",TextView.class);
        ////////////////////////////////////Mine Login Layout/////////////////////////////////////////
        view = Utils.findRequiredView(source,R.id.mine_login_layout,"field 'mineLoginLayout' and method 'onClick'");
        target.mineLoginLayout = Utils.castView(view,R.id.mine_login_layout,"field 'mineLoginLayout'",RelativeLayout.class);
        mineLoginLayoutView = view;
        mineLoginLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ////////////////////////////////////////Nickname Layout////////////////////////////////////////
        target.nickname = Utils.findRequiredViewAsType(source,R.id.nickname,"field 'nickname'",TextView.class);
        view = Utils.findRequiredView(source,R.id.nickname_layout,"field 'nicknameLayout' and method 'onClick'");
        target.nicknameLayout = Utils.castView(view,R.id.nickname_layout,"field 'nicknameLayout'",RelativeLayout.class);
        nicknameLayoutView = view;
        nicknameLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ////////////////////////////////////////Email Layout///////////////////////////////////////////
        target.email = Utils.findRequiredViewAsType(source,R.id.email,"field 'email'",TextView.class);
        view = Utils.findRequiredView(source,R.id.email_layout,"field 'emailLayout' and method 'onClick'");
        target.emailLayout = Utils.castView(view,R.id.email_layout,"field 'emailLayout'",RelativeLayout.class);
        emailLayoutView = view;
        emailLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ///////////////////////////////QQ + Gender Layout//////////////////////////////////////////////
        target.qq = Utils.findRequiredViewAsType(source,R.id.qq,"field 'qq'",TextView.class);
        target.gender = Utils.findRequiredViewAsType(source,R.id.gender,"field 'gender'",TextView.class);
        view = Utils.findRequiredView(source,R.id.qq_layout,"field 'qqLayout' and method 'onClick'");
        target.qqLayout = Utils.castView(view,R.id.qq_layout,"field 'qqLayout'",RelativeLayout.class);
        qqLayoutView = view;
        qqLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        /////////////////////////////////////Phone + Pwd/////////////////////////////////////////////
        target.phone = Utils.findRequiredViewAsType(source,R.id.phone,"field 'phone'",TextView.class);
        view = Utils.findRequiredView(source,R.id.phone_layout,"field 'phoneLayout' and method 'onClick'");
        target.phoneLayout = Utils.castView(view,R.id.phone_layout,"field 'phoneLayout'",RelativeLayout.class);
        phoneLayoutView = view;
        phoneLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.pwd_layout,"field 'pwdLayout' and method 'onClick'");
        target.pwdLayout = Utils.castView(view,R.id.pwd_layout,"field 'pwdLayout'",RelativeLayout.class);
        pwdLayoutView = view;
        pwdLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // pwdSep is stored as a plain View with no cast, so any view type in the layout satisfies
        // it.
        target.pwdSep = Utils.findRequiredView(source,R.id.pwd_sep,"field 'pwdSep'");

        view = Utils.findRequiredView(source,R.id.logout,"field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view,R.id.logout,"field 'logout'",TextView.class);
        logoutView = view;
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.addr_layout,"field 'addr_layout' and method 'onClick'");
        target.addr_layout = Utils.castView(view,R.id.addr_layout,"field 'addr_layout'",RelativeLayout.class);
        addrLayoutView = view;
        addrLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This row and account_security get only a click listener; the description names just the
        // method, because the fragment has no field to fill.
        view = Utils.findRequiredView(source,R.id.gender_layout,"method 'onClick'");
        genderLayoutView = view;
        genderLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.account_security,"method 'onClick'");
        accountSecurityView = view;
        accountSecurityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind() {
        // The local copy keeps the target usable for the clearing below no matter what
        // super.unbind() does with the inherited field.
        T target = this.target;

        super.unbind();
        // Nulling the fragment's view fields lets the view hierarchy be released while the
        // fragment object lives on; any fragment code that touches these fields after unbind sees
        // null.
        target.backBtnImg = null;
        target.normalHeaderTitle = null;
        target.rightBtn1 = null;
        target.mineAvatar = null;
        target.mineNickname = null;
        target.mineLoginLayout = null;
        target.nickname = null;
        target.nicknameLayout = null;
        target.email = null;
        target.emailLayout = null;
        target.qq = null;
        target.gender = null;
        target.qqLayout = null;
        target.phone = null;
        target.phoneLayout = null;
        target.pwdLayout = null;
        target.pwdSep = null;
        target.logout = null;
        target.addr_layout = null;
        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target, and nulling the holder lets the view be collected.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        normalHeaderTitleView.setOnClickListener(null);
        normalHeaderTitleView = null;
        mineLoginLayoutView.setOnClickListener(null);
        mineLoginLayoutView = null;
        nicknameLayoutView.setOnClickListener(null);
        nicknameLayoutView = null;
        emailLayoutView.setOnClickListener(null);
        emailLayoutView = null;
        qqLayoutView.setOnClickListener(null);
        qqLayoutView = null;
        phoneLayoutView.setOnClickListener(null);
        phoneLayoutView = null;
        pwdLayoutView.setOnClickListener(null);
        pwdLayoutView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        addrLayoutView.setOnClickListener(null);
        addrLayoutView = null;
        genderLayoutView.setOnClickListener(null);
        genderLayoutView = null;
        accountSecurityView.setOnClickListener(null);
        accountSecurityView = null;
    }
}
