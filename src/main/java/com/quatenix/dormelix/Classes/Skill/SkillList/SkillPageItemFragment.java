/*
 * Shows one tab of the skill list: a pull-to-refresh list headed by a recommendation gallery and a
 * two-level category bar. newInstance stores the category and page index in the arguments, and
 * onCreate turns them into the list model's type and cate_id. The lazy view creation binds the
 * list to that model and starts the default load. Every load goes through loadData, which tags the
 * HTTP task with a flag; on response it parses into skillModel or cateSkillModel and updates
 * gallery, nav bar and state view. Category taps go to an external OnCateClickListener.
 */
package com.quatenix.dormelix.Classes.Skill.SkillList;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListModelItem;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillListViewHolder;
import com.quatenix.dormelix.Classes.Common.SkillListItem.SkillModel;
import com.quatenix.dormelix.Classes.Common.SquareListItem.HALoadIndicator;
import com.quatenix.dormelix.Classes.Common.Views.Gallery.GalleryLayout;
import com.quatenix.dormelix.Classes.Common.Views.Gallery.OnPictureItemClickListener;
import com.quatenix.dormelix.Classes.Skill.SkillDetail.SkillDetailActivity;
import com.quatenix.dormelix.Classes.Skill.SkillList.Listeners.OnCateClickListener;
import com.quatenix.dormelix.Classes.Skill.SkillList.Models.SkillCateModel;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.LazyFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HAPullHeaderHttpListView;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import org.json.JSONObject;

public class SkillPageItemFragment extends LazyFragment implements View.OnClickListener, SkillListViewHolder.SkillListViewHolderListener, OnPictureItemClickListener {
    public static final String TAG = SkillPageItemFragment.class.getSimpleName();
    /**
     * Each page keeps its own category model, set in onCreate; onResumeLazy reads its name.
     */
    private SkillCateModel cateModel;
    /**
     * Query and row store that pullListView pages through; its type and cate_id choose which
     * category is fetched, and each category selection clears its nextPage before reloading.
     */
    private SkillListModel listModel;
    /**
     * Holds the parsed flag_default response: the tab's top-level categories and recommendations.
     */
    private SkillModel skillModel;
    /**
     * Holds responses to category selections; its catesList supplies the second level of the nav
     * bar.
     */
    private SkillModel cateSkillModel;
    /**
     * Selected position per nav level, [0] for level zero and [1] for level one; -1 means nothing
     * chosen, and that is what onClick passes to the listener then.
     */
    private int[] selectedCateIndexes;
    /**
     * Set by the host through setCateClickListener; while null, taps on the nav bar do nothing.
     */
    private OnCateClickListener cateClickListener;
    /**
     * Position of this page, read from the arguments and passed back as pageIndex in onCateClick.
     */
    private int index;

    private ListView listView;
    private GalleryLayout galleryLayout;
    private HAPullHeaderHttpListView pullListView;
    private MultiStateView stateView;

    private HARefreshIndicator refreshIndicator;
    private LinearLayout cateLayout;
    private TextView levelZeroText, levelOneText;
    private ImageView sepView, sepEndView;

    {
        // Starts with no selection at either level; initViews resets it each time the view is
        // built, so a rebuilt view does not keep an old selection.
        selectedCateIndexes = new int[]{-1, -1};
    }

    /**
     * The values go into the argument Bundle rather than fields so onCreate can read them back
     * when the system recreates the fragment; the category is stored as Serializable.
     */
    public static SkillPageItemFragment newInstance(SkillCateModel model, int index) {
        SkillPageItemFragment f = new SkillPageItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        args.putInt("index", index);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", "--onCreate");
        Bundle args = getArguments();
        index = args.getInt("index");
        skillModel = new SkillModel();
        cateSkillModel = new SkillModel();
        // The category must be present in the arguments, since its fields are read here and in
        // onResumeLazy without null checks.
        cateModel = (SkillCateModel) args.getSerializable("model");
        listModel = new SkillListModel();
        listModel.type = cateModel.type;
        listModel.cate_id = cateModel.cate_id;
        // The "最新" (latest) category marks the list model as the newest-items list; the same name
        // test in onResumeLazy decides whether a resume triggers a load.
        if (cateModel.name.equals("最新")) {
            listModel.isNew = true;
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The view is built before loading because loadData needs pullListView already bound to
        // listModel.
        setContentView(R.layout.fragment_skill_pageitem);
        initViews();
        loadDefaultData();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        //取消回调监听
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
        // Pending requests tagged with this fragment are also cancelled and detached, so no
        // response reaches views that no longer exist.
        HttpRequest.dispatchPending().cancelByTag(this);
        HttpRequest.dispatchPending().detach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Loads again only while listModel.isFirst holds and the view exists, and only for the
        // "最新" tab; other tabs rely on the load started in onCreateViewLazy.
        if (listModel != null) {
            if (listModel.isFirst) {
                if (listModel != null && pullListView != null) {
                    if (cateModel.name.equals("最新")) {
                        loadData("flag_default");
                    }
                }
            }
        }
    }

    public void initViews() {
        Log.e("TAG", "--onCreateView");
        //cate_layout
        refreshIndicator = (HARefreshIndicator) findViewById(R.id.refresh_indicator);
        cateLayout = (LinearLayout) findViewById(R.id.skill_cate_layout);
        levelZeroText = (TextView) findViewById(R.id.skillcate_level0);
        levelOneText = (TextView) findViewById(R.id.skillcate_level1);
        levelZeroText.setOnClickListener(this);
        levelOneText.setOnClickListener(this);
        sepView = (ImageView) findViewById(R.id.skillcate_sep);
        sepEndView = (ImageView) findViewById(R.id.skillcate_sep_end);
        selectedCateIndexes = new int[]{-1, -1};
        //listView+galleryLayout
        listView = (ListView) findViewById(R.id.listview);
        galleryLayout = new GalleryLayout(getActivity());
        galleryLayout.setHidden(true);
        pullListView = (HAPullHeaderHttpListView) findViewById(R.id.pullhttplistview);
        // The gallery is a list header, so it scrolls with the rows; it stays hidden until a
        // response brings recommendations.
        listView.addHeaderView(galleryLayout);
        // Binds the list to listModel with SkillListViewHolder rows and this fragment as their
        // listener, which is how onClickDetailLayout and the other holder callbacks arrive.
        pullListView.bind(listView, listModel, SkillListViewHolder.class.getName(), null, this);
        // The load indicator follows the pull list's refresh events to drive the message strip.
        HALoadIndicator indicator = new HALoadIndicator(refreshIndicator);
        refreshIndicator.showMessage("拼命加载中...", true);
        pullListView.addRefreshListener(indicator);
        //stateview
        stateView = (MultiStateView) findViewById(R.id.multiStateView);
        // Tapping the error view retries from scratch with the default load.
        stateView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDefaultData();
            }
        });
    }

    public void selectLevelZeroCate(int index) {
        // Ignores the call until default categories have loaded, and when the index is already
        // selected, so picking the same category twice does not reload. Example: with
        // selectedCateIndexes[0] == 2, selectLevelZeroCate(2) returns at once, while
        // selectLevelZeroCate(3) switches and loads with flag_cate_one. The index must lie within
        // catesList.
        if (skillModel != null && skillModel.catesList != null && skillModel.catesList.size() > 0 && selectedCateIndexes[0] != index) {
            selectedCateIndexes[0] = index;
            SkillModel.SkillModel_Cates cate = (SkillModel.SkillModel_Cates) skillModel.catesList.get(index);
            // Clearing nextPage and replacing type and cate_id drop the previous category's paging
            // before the load.
            listModel.nextPage = null;
            listModel.type = cate.type;
            listModel.cate_id = cate.cate_id;
            loadData("flag_cate_one");
            levelZeroText.setText(cate.name);
        }
    }

    protected void showState(MultiStateView.ViewState state) {
        // Skips setViewState when the state is unchanged, and does nothing before initViews has
        // found the state view.
        if (stateView != null && stateView.getViewState() != state) {
            stateView.setViewState(state);
        }
    }

    @Override
    public void onClickDetailLayout(SkillListModelItem model) {
        if (model != null) {
            SkillDetailActivity.launch(getActivity(), model);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    @Override
    public void onLongClickLayout(SkillListModelItem model) {

    }

    @Override
    public void onRecommendClick(SkillModel.SkillModel_Recommend data, int nIndexInArray) {
        String url = data.url;
        // Only recommendations with a URL open the detail screen; obj_type must be an integer
        // string, since it is parsed into the item type.
        if (!TextUtils.isEmpty(url)) {
            SkillListModelItem model = new SkillListModelItem();
            model.url = url;
            model.id = data.obj_id;
            model.type = Integer.parseInt(data.obj_type);
            SkillDetailActivity.launch(getActivity(), model);
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    public void setCateClickListener(OnCateClickListener listener) {
        this.cateClickListener = listener;
    }

    public void loadData(String flag) {
        // The three known flags first remove the current rows and refresh, so the previous
        // category's items vanish before new ones arrive; any other flag keeps existing rows.
        if (flag.equals("flag_default") || flag.equals("flag_cate_one") || flag.equals("flag_cate_two")) {
            if (listModel != null && listModel.modelList != null) {
                listModel.modelList.clear();
                pullListView.refresh();
            }
        }
        pullListView.refreshFromTop();
        // load can return null, in which case no callback is registered and the state view stays
        // as it was.
        HAHttpTask task = pullListView.load();
        if (task != null) {
            // The flag goes with the task and comes back in the callback as t.label, which decides how
            // the response is parsed.
            task.label = flag;
            // 28 = OK(4) | BAD_IO(8) | BAD_REQUEST(16)
            HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 28, new HAHttpTaskObserver.HAHttpTaskBlock() {
                @Override
                public void onTaskReady(HAHttpTask t) {
                    // Only states 4, 8 and 16 are delivered here: 4 is the success path, while 8
                    // and 16 show the error view.
                    switch (t.state) {
                        case 4: {
                            // Content is shown before parsing; a parse failure in the try block
                            // switches to the error view instead.
                            showState(MultiStateView.ViewState.CONTENT);
                            try {
                                Log.e("TAG", "--task.flag=" + t.label);
                                String resString = new String(t.responseData.body);
                                JSONObject object = new JSONObject(resString);
                                if (t.label.equals("flag_default")) {
                                    // A default response fills the top-level model and rebuilds
                                    // gallery and nav bar through bindSkillData.
                                    skillModel.parseJson(object);
                                    bindSkillData();
                                } else if (t.label.equals("flag_cate_one")) {
                                    // Level-one responses replace cateSkillModel's lists. The nav
                                    // bar shows the second level only if subcategories came back
                                    // (mode 2), otherwise level zero alone (mode 1).
                                    cateSkillModel.clearList();
                                    cateSkillModel.parseJson(object);
                                    if (cateSkillModel != null) {
                                        if (cateSkillModel.recommendList == null || cateSkillModel.recommendList.size() <= 0) {
                                            galleryLayout.setHidden(true);
                                        } else {
                                            // At this level the gallery gets this fragment as
                                            // click listener, so taps reach onRecommendClick.
                                            galleryLayout.setData(cateSkillModel.recommendList, SkillPageItemFragment.this);
                                            galleryLayout.setHidden(false);
                                        }
                                        if (cateSkillModel.catesList != null && cateSkillModel.catesList.size() > 0) {
                                            updateNavVisibility(2);
                                        } else {
                                            updateNavVisibility(1);
                                        }
                                    }

                                } else if (t.label.equals("flag_cate_two")) {
                                    // Only the gallery is updated here: the nav bar is left as it
                                    // is, and the gallery gets a null click listener.
                                    cateSkillModel.recommendList.clear();
                                    cateSkillModel.parseJson(object);
                                    if (cateSkillModel != null) {
                                        if (cateSkillModel.recommendList == null || cateSkillModel.recommendList.size() <= 0) {
                                            galleryLayout.setHidden(true);
                                        } else {
                                            galleryLayout.setData(cateSkillModel.recommendList, null);
                                            galleryLayout.setHidden(false);
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showState(MultiStateView.ViewState.ERROR);
                            }
                        }
                        break;
                        case 8:
                        case 16: {
                            showState(MultiStateView.ViewState.ERROR);
                        }
                        break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    void loadDefaultData() {
        // LOADING is shown only on this path; category loads keep the current state view until
        // their response arrives.
        showState(MultiStateView.ViewState.LOADING);
        loadData("flag_default");
    }

    public void selectLevelOneCate(int index) {
        // Unlike level zero, reselecting the same subcategory reloads it, since no index
        // comparison is made.
        if (cateSkillModel != null && cateSkillModel.catesList != null && cateSkillModel.catesList.size() > 0) {
            selectedCateIndexes[1] = index;
            SkillModel.SkillModel_Cates cate = (SkillModel.SkillModel_Cates) cateSkillModel.catesList.get(index);
            listModel.nextPage = null;
            listModel.type = cate.type;
            listModel.cate_id = cate.cate_id;
            loadData("flag_cate_two");
            levelOneText.setText(cate.name);
        }
    }

    /**
     * Shows the gallery when the default response has recommendations. Shows the nav bar with only
     * level zero when it has categories, and hides the bar otherwise.
     */
    public void bindSkillData() {
        if (skillModel != null) {
            if (skillModel.recommendList == null || skillModel.recommendList.size() <= 0) {
                galleryLayout.setHidden(true);
            } else {
                galleryLayout.setData(skillModel.recommendList, this);
                galleryLayout.setHidden(false);
            }
            if (skillModel.catesList != null && skillModel.catesList.size() > 0) {
                Log.e("Fragmnet", "--setSkillData mModel.catesList.size=" + skillModel.catesList.size());
                updateNavVisibility(1);
            } else {
                updateNavVisibility(3);
            }
        }
    }

    /**
     * Modes: 1 shows level zero only, 2 shows both levels and resets level one to "全部" with no
     * selection, and 3 hides the whole bar; other values change nothing.
     */
    public void updateNavVisibility(int vi) {
        switch (vi) {
            case 1: {
                cateLayout.setVisibility(View.VISIBLE);
                levelZeroText.setVisibility(View.VISIBLE);
                sepView.setVisibility(View.VISIBLE);
                levelOneText.setVisibility(View.GONE);
                sepEndView.setVisibility(View.GONE);
                findViewById(R.id.nav_mid_line).setVisibility(View.GONE);
            }
            break;
            case 2: {
                levelOneText.setText("全部");
                // Each new set of subcategories starts unselected, so the next level-one
                // onCateClick passes -1.
                selectedCateIndexes[1] = -1;
                findViewById(R.id.nav_mid_line).setVisibility(View.VISIBLE);
                cateLayout.setVisibility(View.VISIBLE);
                levelZeroText.setVisibility(View.VISIBLE);
                sepView.setVisibility(View.VISIBLE);
                levelOneText.setVisibility(View.VISIBLE);
                sepEndView.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                cateLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each label forwards its level's list and current selection to the host listener; a level
        // whose list is empty forwards nothing.
        switch (v.getId()) {
            case R.id.skillcate_level0:
                if (skillModel.catesList != null && skillModel.catesList.size() > 0) {
                    if (cateClickListener != null)
                        cateClickListener.onCateClick(index, 0, skillModel.catesList, selectedCateIndexes[0]);
                }
                break;
            case R.id.skillcate_level1:
                if (cateSkillModel != null && cateSkillModel.catesList != null && cateSkillModel.catesList.size() > 0) {
                    if (cateClickListener != null)
                        cateClickListener.onCateClick(index, 1, cateSkillModel.catesList, selectedCateIndexes[1]);
                }
                break;
        }
    }
}
