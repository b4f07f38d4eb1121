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

    /** The bar's setters under the names TitleBarActivity and its pages use: each is one of the calls above. */
    default void setBackVisibility(int visib) { displayBackBtn(visib); }

    default void setRight1Visibility(int visib) { displayRightBtn1(visib); }

    default void setRight2Visibility(int visib) { displayRightBtn2(visib); }

    default void setRightTextVisibility(int visib) { displayRightBtnText(visib); }

    default void setRight1Image(int id) { setRight_btn_1_bg(id); }

    default void setRightText(String text) { setRight_btn_text_bg(text); }

    default void setRightTextResource(int textId) { setRight_btn_text_bg(textId); }

    /** Shows the left text in place of the back arrow. */
    default void resetLeftText() { displayBackCancelBtn(); }
}
