package com.welrinix.ui.support;

import android.view.View;

/**
 * The title bar's buttons as a page drives them: an activity's own bar, or a fragment that passes
 * each call on to the bar of its host.
 */
public interface TitleClickInterface {

    void displayBackBtn(int visib);

    void displayBackCancelBtn();

    void displayBackCloseBtn();

    void displayRightBtn1(int visib);

    void displayRightBtn2(int visib);

    void displayRightBtnText(int visib);

    void setLeft_btn_bg(int id);

    void setLeft_btn_text(String text);

    void setRight_btn_1_bg(int id);

    void setRight_btn_2_bg(int id);

    void setRight_btn_text_bg(int textId);

    void setRight_btn_text_bg(String text);

    void onRight1Click(View v);

    void onRight2Click(View v);

    void onRightTextClick(View v);

    /** True when the page has handled back itself. */
    boolean onBackClick();
}
