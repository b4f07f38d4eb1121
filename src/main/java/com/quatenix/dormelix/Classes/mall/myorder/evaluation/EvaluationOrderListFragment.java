/*
 * Shows the goods in one order that still await evaluation, and opens an evaluation screen for the
 * item the user picks. initView reads the order id from the arguments. threadDataInited either
 * shows the error state or calls pageReload. pageReload sends a GET to app/user/waitEvaluates and
 * turns the "goodslist" value into EvaluationModel rows for a fresh BListAdapter. Each row's
 * button calls openEvaluation, which copies the item's info into an OrderGoodsList and starts
 * EvaluationOrderFragment inside ProjectTitleBarFragmentActivity.
 */
package com.quatenix.dormelix.Classes.mall.myorder.evaluation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding.view.RxView;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.mall.myorder.model.EvaluationModel;
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 待评价商品列表
 */
public class EvaluationOrderListFragment extends ProjectBaseFragment {
    /**
     * Filled by the generated binding class. It gets a new adapter after each successful load.
     */
    @BindView(R.id.list_order_view)
    ListView list_order_view;

    /**
     * Comes from the "order_id" argument. It stays null when there are no arguments or the key is
     * absent.
     */
    String orderId;

    @Override
    protected int getContentLayout() {
        return R.layout.mall_myorder_evaluation_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setCustomTitle("");
        if (getArguments() != null) {
            orderId = getArguments().getString("order_id");
        }
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        // TextUtils.isEmpty is true for both null and "", so no request is sent without an id.
        if (TextUtils.isEmpty(orderId)) {
            setPageStatus(MultiStateView.ViewState.ERROR);
        } else {
            pageReload();
        }
    }

    @Override
    protected void pageReload() {
        super.pageReload();
        Map<String, String> params = new HashMap<>();
        // orderId is non-empty here, so String.valueOf just passes the id through.
        params.put("order_id", String.valueOf(orderId));
        RequestExecutor.create(getBaseActivity(), ClientTypeEnum.MALL)
                .setMethod(RequestMethod.GET)
                .setUrl("app/user/waitEvaluates")
                .setParams(params)
                .setListener(new RequestListener<HttpResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // A negative code counts as a server-side failure: its message is toasted
                        // and the page switches to the error state.
                        if (result.code < 0) {
                            ToastUtil.showToast(getBaseActivity(), result.message);
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        } else {
                            // A missing data object or "goodslist" key gives the empty state. An
                            // empty array still passes this check and shows content with zero
                            // rows.
                            if (result.data != null && result.data.get("goodslist") != null) {
                                setPageStatus(MultiStateView.ViewState.CONTENT);
                                // The JSON value is turned into an ArrayList of EvaluationModel,
                                // using the reflected type of the anonymous TypeReference
                                // subclass.
                                List<EvaluationModel> models = ProjectConst.getGson().fromJson(result.data.get("goodslist"), new TypeReference<ArrayList<EvaluationModel>>() {
                                }.getType());
                                // Each reload builds a new adapter, so the old rows are replaced
                                // rather than appended to.
                                BListAdapter adapter = new BListAdapter(getBaseActivity(), models);
                                list_order_view.setAdapter(adapter);
                            } else {
                                setPageStatus(MultiStateView.ViewState.EMPTY);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Network or parsing failures show the error state without a toast.
                        setPageStatus(MultiStateView.ViewState.ERROR);
                    }

                    @Override
                    public void onFinish() {
                    }
                }).build().execute();
    }

    //跳到商品评价
    private void openEvaluation(EvaluationModel model) {
        // Only these four fields of model.info reach the evaluation screen. The screen reads them
        // from the bundle key "KeyOrderGoodsList".
        OrderGoodsList orderGoodsList = new OrderGoodsList();
        orderGoodsList.order_goods_id = model.info.order_goods_id;
        orderGoodsList.goods_id = model.info.goods_id;
        orderGoodsList.goods_name = model.info.goods_name;
        orderGoodsList.thumb = model.info.thumb;


        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyOrderGoodsList", orderGoodsList);
        // The ActBundle names the fragment class by its name and passes an empty title, so the
        // host activity creates EvaluationOrderFragment with the bundle as its arguments.
        ActBundle actBundle = ActBundle.create(
                "",
                EvaluationOrderFragment.class.getName(),
                bundle);
        ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), actBundle);

    }

    /**
     * Plain ListView adapter over the parsed list. Each row shows an image, a name and a button
     * whose label comes from the model.
     */
    private class BListAdapter extends BaseAdapter {
        private Context context;
        private List<EvaluationModel> models;
        /**
         * Set once from models.size() in the constructor. models must be non-null, and later
         * changes to the list do not change the row count.
         */
        private int itemCount = 0;

        public BListAdapter(Context context, List<EvaluationModel> models) {
            this.context = context;
            this.models = models;
            itemCount = models.size();
        }

        @Override
        public int getCount() {
            return itemCount;
        }

        public EvaluationModel getModel(int position) {
            return models.get(position);
        }

        @Override
        public Object getItem(int position) {
            return getModel(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A newly inflated row stores its ViewHolder as the tag. A recycled row reuses it, so
            // findViewById runs once per inflated view.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mall_item_order_evaluation, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Uri uri = Uri.parse(getModel(position).info.thumb);
            //下载图片并显示
            holder.productImage.setImageURI(uri);
            holder.productName.setText(getModel(position).info.goods_name);
            holder.evaluateButton.setText(getModel(position).button.text);
            // throttleFirst passes the first click and drops the others for 500 ms. For example,
            // taps at 0 ms and 300 ms open the screen once, while a tap at 600 ms opens it again.
            RxView.clicks(holder.evaluateButton)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // position is the final parameter captured for this binding, so the
                            // tap opens the model shown in this row at bind time.
                            openEvaluation(getModel(position));
                        }
                    });
            return convertView;
        }

        /**
         * Holds the three child views of one row, looked up once in the constructor.
         */
        private class ViewHolder {
            SimpleDraweeView productImage;
            TextView productName;
            RoundTextView evaluateButton;

            public ViewHolder(View view) {
                productImage = (SimpleDraweeView) view.findViewById(R.id.product_img);
                productName = (TextView) view.findViewById(R.id.product_name);
                evaluateButton = (RoundTextView) view.findViewById(R.id.rtv_evaluation);
            }
        }
    }
}
