/*
 * Shows a pull-to-refresh list of skills in one of two modes, chosen by the "from" intent extra.
 * In "skill" mode it shows the normal header, sets the list model's type and cate_id from the
 * intent, and loads the first page. In "search" mode it shows only the search header and starts no
 * request. The HAPullHttpListView is bound to a SkillListModel, which builds each request and
 * parses the page rows. This activity also observes the same task, parses its body into a
 * SkillModel, and puts the recommend list into a gallery header above the rows. Row clicks come
 * back through the SkillListViewHolder listener and open the detail screen.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListViewHolder;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillModel;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.Common.Views.Gallery.GalleryLayout;
import com.quatenix.dormelix.Classes.Skill.SkillDetail.SkillDetailActivity;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAEmptyIndicator;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullHttpListView;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class SkillListActivity extends Activity implements View.OnClickListener,SkillListViewHolder.SkillListViewHolderListener
{
    /**
     * Also used as the task label: the observer in excuteRequest parses recommendations only from
     * tasks carrying this value.
     */
    public static final String TAG = "SkillListActivity";

    private RelativeLayout normalHeader;
    private ImageView backButton;
    private TextView titleView;
    private ImageView rightButton;
    private RelativeLayout searchHeader;
    private EditText searchEdit;
    private ImageView searchBackButton;//搜索取消按钮
    private ImageView searchIcon;
    private ImageView clearButton;//清除按钮
    private View searchSeparator;

    private HAPullHttpListView pullListView;
    private HARefreshIndicator refreshIndicator;
    private ListView listView;//列表
    /**
     * Holds the request parameters and the row data. It is bound to pullListView in getViews, so
     * it must exist before getViews runs.
     */
    private SkillListModel listModel;
    /**
     * Refilled from each TAG-labelled response, and only its recommend list is used here.
     */
    private SkillModel skillModel;

    /**
     * The list header currently shown. It stays null until the first non-empty recommend list, and
     * is kept so that a later response can remove it.
     */
    private GalleryLayout recommendGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_skilllist);

        // Both models are created before getViews binds listModel and before initData writes its
        // type and cate_id.
        skillModel=new SkillModel();
        listModel=new SkillListModel();
        getViews();
        initData();
    }

    //初始化数据
    public void initData() {
        // The caller must pass from, because getStringExtra returns null when the extra is absent
        // and calling equals on null throws. Any other value leaves both headers as the layout
        // defines them.
        String from=getIntent().getStringExtra("from");
        if (from.equals("skill")){
            normalHeader.setVisibility(View.VISIBLE);
            searchHeader.setVisibility(View.GONE);
            String cate_id=getIntent().getStringExtra("cate_id");
            // With isNew false, SkillListModel sends this type of 1 and this cate_id as request
            // parameters.
            listModel.type="1";
            listModel.cate_id = cate_id;

            String title = getIntent().getStringExtra("title");
            // An empty or missing title falls back to the basic_detail string.
            if(!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }else {
                titleView.setText(getString(R.string.basic_detail));
            }
            // Labels the load with TAG so that the observer also builds the recommend gallery.
            excuteRequest(SkillListActivity.TAG);
        }else if(from.equals("search")){
            normalHeader.setVisibility(View.GONE);
            searchHeader.setVisibility(View.VISIBLE);
        }
    }

    //初始化view
    public void getViews()
    {

        // Every lookup assumes that activity_skilllist contains these ids. The normal header's
        // right button is hidden in both modes.
        normalHeader=(RelativeLayout)findViewById(R.id.normal_headerL);
        backButton=(ImageView)findViewById(R.id.back_btn_img);
        backButton.setOnClickListener(this);
        titleView=(TextView)findViewById(R.id.normal_header_title);
        rightButton=(ImageView)findViewById(R.id.right_btn_1);
        rightButton.setVisibility(View.GONE);
        searchHeader=(RelativeLayout)findViewById(R.id.search_headerL);
        searchEdit=(EditText)findViewById(R.id.sys_search_edit);
        searchBackButton=(ImageView)findViewById(R.id.search_back_btn_img);
        searchIcon=(ImageView)findViewById(R.id.search_img);
        clearButton=(ImageView)findViewById(R.id.search_clear);
        searchSeparator=findViewById(R.id.search_sep);
        searchBackButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // GO, SEARCH and DONE all call beginSearch and consume the event. Any other action
                // returns false, so the default editor handling still runs.
                boolean doResult = false;
                switch(i)
                {
                    case EditorInfo.IME_ACTION_GO:
                        SkillListActivity.this.beginSearch();
                        doResult = true;
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        SkillListActivity.this.beginSearch();
                        doResult = true;
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        SkillListActivity.this.beginSearch();
                        doResult = true;
                        break;
                }
                return doResult;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's current text. While it is non-empty, the clear button and
                // separator are shown. Once it becomes empty, they are hidden and the keyboard is
                // closed.
                if (searchEdit.getText().toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    searchSeparator.setVisibility(View.VISIBLE);
                    return;
                }
                clearButton.setVisibility(View.GONE);
                searchSeparator.setVisibility(View.GONE);
                hideSoftInput();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView=(ListView)findViewById(R.id.listview);
        refreshIndicator = (HARefreshIndicator) findViewById(R.id.refresh_indicator);
        pullListView = (HAPullHttpListView) findViewById(R.id.pullhttplistview);
        // Binds rows to SkillListViewHolder with this activity as the listener, so detail and
        // long-click events reach onClickDetailLayout and onLongClickLayout.
        pullListView.bind(listView, listModel, SkillListViewHolder.class.getName(), null, this);
        //空数据处理
        HAEmptyIndicator emptyIndicator =( HAEmptyIndicator)findViewById(R.id.empty_indicator);
        emptyIndicator.setEmptyText("暂无内容!");
        // The empty indicator is registered as a refresh listener, so it learns of each load.
        // Tapping it shows the loading message and reloads from the top with the TAG label.
        pullListView.addRefreshListener(emptyIndicator);
        emptyIndicator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                String loadingStr="拼命加载中...";
                refreshIndicator.showMessage(loadingStr, true);
                SkillListActivity.this.excuteRequest(SkillListActivity.TAG);
            }
        });
        //加载提示
        HALoadIndicator pullLoadIndicator = new HALoadIndicator(refreshIndicator);
        // A load indicator built on refreshIndicator is registered as a second refresh listener on
        // the same list.
        pullListView.addRefreshListener(pullLoadIndicator);

        String loadingStr="拼命加载中...";
        // This loading message is shown at startup in both modes, even though search mode starts
        // no request here.
        refreshIndicator.showMessage(loadingStr, true);
    }

    //屏蔽输入法
    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    public void beginSearch() {
    }

    //执行request
    public void excuteRequest(String flag) {
        // Resets to the top before loading. The returned task is then labelled with flag, so the
        // observer can tell which caller started it.
        pullListView.refreshFromTop();
        HAHttpTask task = pullListView.load();
        task.label=flag;
        // Registers a callback for this task id. The block below acts only when the task reaches
        // state 4.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 4, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state){
                    case 4:
                        try {
                            Log.e("TAG", "--task.flag=" + task.label);
                            // Decodes the raw body bytes with the platform default charset. This
                            // is separate from SkillListModel's own parsing of the same response.
                            String data=new String(task.responseData.body);
                            JSONObject jsonObject=new JSONObject(data);

                            // Responses with any other label are ignored here, and their rows
                            // still come from SkillListModel.
                            if (task.label.equals(SkillListActivity.TAG)){
                                skillModel.parseJson(jsonObject);

                                // skillModel is always set in onCreate. The header changes only
                                // when the recommend list is non-empty, so an empty list leaves
                                // any earlier gallery in place.
                                if (skillModel!=null&&skillModel.recommendList!=null
                                        &&skillModel.recommendList.size()>0){
                                    Log.e("TAG", "--size=" + skillModel.recommendList.size());

                                    if (recommendGallery != null) {
                                        listView.removeHeaderView(recommendGallery);
                                    }
                                    recommendGallery=new GalleryLayout(SkillListActivity.this);
                                    // Creates a new GalleryLayout and passes it the recommend
                                    // list, with null as the second argument.
                                    recommendGallery.setData(skillModel.recommendList, null);
                                    // Each successful TAG response replaces the previous gallery
                                    // header.
                                    listView.addHeaderView(recommendGallery);
                                }
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed. The list rows do not depend on this
                            // block.
                            e.printStackTrace();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    //点击listItem弹出详情
    @Override
    public void onClickDetailLayout(SkillListModelItem item) {
        // Null items are ignored. The slide transition is applied right after the launch, so it
        // affects that new screen.
        if(item!=null){
            SkillDetailActivity.launch(this,item);
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onLongClickLayout(SkillListModelItem item) {

    }

    //点击按钮处理
    @Override
    public void onClick(View v)
    {
        // Both back buttons exit. The search clear button empties the field. Any other clicked
        // view falls through with no effect.
        switch (v.getId())
        {
            case R.id.back_btn_img:
            case R.id.search_back_btn_img:
                exit();
                break;
            case R.id.search_clear:
                // Clearing empties the field and hides the button and separator.
                searchEdit.setText("");
                // Setting empty text also triggers onTextChanged, which hides these views too.
                // This block then hides them again directly.
                if (searchSeparator != null && clearButton != null)
                {
                    searchSeparator.setVisibility(View.GONE);
                    clearButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    //退出
    public void exit()
    {
        // Closes the screen, then plays the reverse slide animation.
        finish();
        overridePendingTransition(R.anim.pop_left_in, R.anim.pop_right_out);
    }

    @Override
    protected  void onDestroy(){
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Only the first back-key event exits. Repeats from a held key go to the default handler,
        // and every other key does as well.
        if ((keyCode ==  KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
        }
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so that the analytics library sees each resume and
        // pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
