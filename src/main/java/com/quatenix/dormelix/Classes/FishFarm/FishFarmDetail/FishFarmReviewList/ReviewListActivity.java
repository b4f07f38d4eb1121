/*
 * Builds a plain RecyclerView page in code, fills its adapter with the reviews passed in the
 * intent, then pages in more when the list reaches its bottom. Two fields are shared across calls:
 * nextPage decides whether loadMore has anything to fetch, and loading stops a second request
 * while one is running. onScrolled calls loadMore, loadMore sends the GET, onSuccess hands the
 * result to showPage, which appends the parsed rows and stores the server's next page number, and
 * onFinish clears loading.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmReviewList.adapter.ReviewListAdapter;
import com.quatenix.modulebase.network.HttpResult;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All reviews of a farm, opened from the detail page's review block: starts with the reviews the detail page loaded
 * (extra "item") at the tapped "position", and loads the next pages ("page" is the next one, 0 when there is none) from
 * app/fishings/comments, as the detail page loads the first one, when the list is scrolled to its end.
 */
public class ReviewListActivity extends AppCompatActivity {
    private ReviewListAdapter adapter;
    private String fishId;
    /**
     * Page number to request next; 0 or below means there are no more pages, so loadMore returns
     * at once.
     */
    private int nextPage;
    /**
     * True from sending a page request until its onFinish, so the repeated scroll events at the
     * bottom start only one request.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        adapter = new ReviewListAdapter(this);
        recyclerView.setAdapter(adapter);
        fishId = getIntent().getStringExtra("fish_id");
        nextPage = getIntent().getIntExtra("page", 0);
        // Unchecked cast of the serialized list; a missing extra gives null, which is replaced by
        // an empty list below.
        List<HAModel> items = (List<HAModel>) getIntent().getSerializableExtra("item");
        adapter.setData(items != null ? items : new ArrayList<>());
        // Scrolls to the review tapped on the detail page; 0 when the extra is absent.
        recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, so each
                // scroll event at the end calls loadMore; the guards there drop the repeats.
                if (!rv.canScrollVertically(1)) loadMore();
            }
        });
    }

    private void loadMore() {
        if (loading || nextPage <= 0) return;
        Map<String, String> params = new HashMap<>();
        params.put("fishing_id", fishId);
        params.put("page", String.valueOf(nextPage));
        // Set before execute so that scroll events during the request are ignored; onFinish resets
        // it.
        loading = true;
        RequestExecutor.with(this).method(RequestMethod.GET).url("app/fishings/comments").params(params).listener(new RequestListener<HttpResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(HttpResult results) {
                showPage(results);
            }

            @Override
            public void onFinish() {
                loading = false;
            }
        }).build().execute();
    }

    private void showPage(HttpResult results) {
        // A negative code or missing data shows the server message and leaves nextPage unchanged,
        // so a later scroll to the bottom asks for the same page again.
        if (results.code < 0 || results.data == null) {
            ToastUtil.show(this, results.message);
            return;
        }
        // Example: a response for page 2 that carries nextPage 3 lets the next bottom scroll ask
        // for page 3; a nextPage of 0 stops further loads.
        nextPage = results.data.get("nextPage").getAsInt();
        JsonArray squares = results.data.getAsJsonArray("squares");
        // Copies the current rows, appends the new ones, then replaces the adapter data with the
        // combined list.
        List<HAModel> items = new ArrayList<>(adapter.getData());
        // A missing squares array adds no rows, but nextPage has already been updated.
        for (int i = 0; squares != null && i < squares.size(); i++) {
            SquareListModelItem model = new SquareListModelItem();
            model.parseJson(squares.get(i).getAsJsonObject());
            items.add(model);
        }
        adapter.setData(items);
    }
}
