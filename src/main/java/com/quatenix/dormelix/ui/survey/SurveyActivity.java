/*
 * Runs a multi-page survey. createFragment takes the survey id from the launching intent and opens
 * a data-loading fragment. initGuide stores the loaded GuideModel and a fresh answer map. Every
 * guide or answer method reads these without null checks, so initGuide must run first. Page
 * fragments ask this activity for page settings through getPage, getListStyle and isLastPage, and
 * store or drop their answers by page flag in the shared map. submitSurvey posts every stored
 * answer with the survey id and closes the activity on a positive server code.
 */
package com.quatenix.dormelix.ui.survey;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.base.AppBaseSupportActivity;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.ui.survey.model.GuideModel;
import com.quatenix.dormelix.ui.survey.model.GuidePageModel;
import com.quatenix.dormelix.ui.survey.radio.SurveryRadioFragment;
import com.quatenix.dormelix.ui.survey.select.SurverySelectFragment;
import com.quatenix.modulebase.base.BaseSupportFragment;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.quatenix.modulebase.network.HttpResult;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SurveyActivity extends AppBaseSupportActivity {
    public static final String PAGE_INDEX = "page_index";

    /**
     * Answers keyed by page flag. initGuide replaces this with an empty map each time it runs, so
     * re-initialising discards earlier answers.
     */
    private Map<String, JsonObject> pageData;

    private GuideModel guide;
    /**
     * Starts as "1". createFragment overwrites it from the survey_id intent extra and falls back
     * to "1" when that extra is missing or empty.
     */
    public String surveyId = "1";


    public boolean hasBackButton() {
        return guide.has_back_btn;
    }


    public boolean hasSkip() {
        return guide.has_skip;
    }

    public void submitSurvey() {
        List<String> list = new ArrayList<>();
        // Collects the page flags so they can be sorted. The sort uses String ordering of the
        // flags, not their numeric value.
        for (Map.Entry<String, JsonObject> entry : pageData.entrySet()) {
            list.add(entry.getKey());
        }
        // answers are posted in page order
        Collections.sort(list);

        List<JsonObject> postList = new ArrayList<>();
        String key;

        for (int i = 0, len = list.size(); i < len; i++) {
            key = list.get(i);
            postList.add(pageData.get(key));
        }
        // Sends the ordered answers as one JSON array in post_data. Results arrive on the main
        // thread, and the subscription is tied to this activity's lifecycle through RxLife.
        HttpRequest.create("/appv3/survey/save")
                .param("post_data", GsonUtils.toJson(postList))
                .param("survey_id", surveyId)
                .method(2)
                .request()
                .compose(RxSchedulers.ioToMain())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<HttpResult>(this) {
                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showLong(msg);
                    }

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        ToastUtils.showLong(httpResult.message);
                        // The server message is shown either way, but only a positive code closes
                        // the survey. Otherwise the user stays on the page.
                        if (httpResult.code > 0) {
                            SurveyActivity.this.finish();
                        }
                    }
                });
    }


    @Override
    protected BaseSupportFragment createFragment() {
        surveyId = getIntent().getStringExtra("survey_id");
        if (TextUtils.isEmpty(surveyId)) {
            surveyId = "1";
        }
        return SurveyDataInitFragment.Companion.newInstance(surveyId);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }


    public String getNextText() {
        return guide.next_text;
    }

    /**
     * Page fragments are numbered from one. pageIndex 0 becomes 1, which both selects list_style
     * from guide.pages entry 1 and is passed to the new fragment. Any style other than "radio"
     * yields the select fragment, including null for an index past the end.
     */
    public AppBaseSupportFragment createPageFragment(int pageIndex) {
        int index = pageIndex + 1;
        String type = getListStyle(index);
        if ("radio".equals(type)) {
            return SurveryRadioFragment.Companion.newInstance(index);
        } else {
            return SurverySelectFragment.Companion.newInstance(index);
        }
    }

    /**
     * Restores the saved page position, or 0 on a fresh start or when no position was saved.
     */
    public int readPageIndex(Bundle savedInstanceState) {
        return savedInstanceState != null ? savedInstanceState.getInt(PAGE_INDEX, 0) : 0;
    }


    /**
     * Returns null rather than throwing when pages is null or pageIndex is not below its size.
     */
    public GuidePageModel getPage(int pageIndex) {
        if (guide.pages != null && guide.pages.size() > pageIndex) {
            return guide.pages.get(pageIndex);
        } else return null;
    }


    public String getListStyle(int pageIndex) {
        if (guide.pages != null && guide.pages.size() > pageIndex) {
            return guide.pages.get(pageIndex).list_style;
        } else return null;
    }

    /**
     * True when there are no pages or pageIndex is at or past the final entry. With three pages,
     * index 2 gives 2 <= 2 and so counts as last.
     */
    public boolean isLastPage(int pageIndex) {
        return guide.pages == null || (guide.pages.size() - 1) <= pageIndex;
    }

    public void removePageData(String pageFlag) {
        pageData.remove(pageFlag);
    }

    public void putPageData(String pageFlag, JsonObject jsonObject) {
        pageData.put(pageFlag, jsonObject);
    }

    public void initGuide(GuideModel guide) {
        this.guide = guide;
        pageData = new HashMap<>();
    }
}
