/*
 * Product comment screen with a tabbed ViewPager of comment lists and a total count label.
 * initView reads the product id, which defaults to "1". threadDataInited adds one
 * ProductEvalTypeFragment for GOOD and serves it through a FragmentPagerAdapter on the child
 * fragment manager. The count label is driven by ProductCommenTotalEvent, which ProductEvalPtr
 * posts after each load. onEventRefreshCommentTotal shows the "total" value unless it is missing
 * or "0".
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

//商品评价
public class ProductEvaluationFragment extends ProjectBaseFragment {
    public static final String TAG = ProductEvaluationFragment.class.getName();

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.container)
    ViewPager container;

    @BindView(R.id.tv_evaluation_count)
    TextView tv_evaluation_count;

    /**
     * Stays "1" when there are no arguments, and getString falls back to "1" when the key is
     * missing.
     */
    private String productId = "1";

    public static ProductEvaluationFragment newInstance(String productId) {
        ProductEvaluationFragment evaluationFragment = new ProductEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        evaluationFragment.setArguments(bundle);
        return evaluationFragment;
    }

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Holds one title per page, indexed by getPageTitle, so every fragment added to fragments
     * needs a matching entry.
     */
    private final String[] pageTitles = new String[]{""};

    @Override
    protected int getContentLayout() {
        return R.layout.mall_product_evaluation;
    }

    @Override
    protected void initView() {
        super.initView();
        displayRightBtn1(View.GONE);
        setCustomTitle("");
        if (getArguments() != null) {
            String strId = getArguments().getString("productId", "1");
            productId = strId;
        }
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // Hidden until an event brings a non-zero total.
        tv_evaluation_count.setVisibility(View.GONE);

        fragments.add(ProductEvalTypeFragment.newInstance(EvalType.GOOD, productId));
        container.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        container.setOffscreenPageLimit(fragments.size());
    }

    @Subscribe
    public void onEventRefreshCommentTotal(ProductCommenTotalEvent event) {
        JsonObject root = event.json;
        // A null root hides the label, and the method returns before any text is set.
        tv_evaluation_count.setVisibility(root == null ? View.GONE : View.VISIBLE);

        if (root == null) {
            return;
        }

        tv_evaluation_count.setVisibility(!root.has("total") ? View.GONE : View.VISIBLE);
        if (root.has("total")) {
            // JsonElement.toString returns JSON text. A numeric total of 12 gives "12", but a
            // string value gives the quoted text "\"12\"". So the "0" check below only matches a
            // numeric zero.
            String text = root.get("total").toString();
            tv_evaluation_count.setText("" + text + "");
            if (text.equals("0")) {
                tv_evaluation_count.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pages come straight from the fragments list, and titles come from pageTitles at the same
     * index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return the Fragment associated with a specified position.
         *
         * @param position
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    /**
     * Carries the root JSON of a loaded comment page from ProductEvalPtr to this fragment. json
     * may be null, which the handler treats as "no total".
     */
    public static class ProductCommenTotalEvent {
        public JsonObject json;

        public ProductCommenTotalEvent(JsonObject json) {
            this.json = json;
        }
    }
}
