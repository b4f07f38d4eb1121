/*
 * Shows the photo album of a farm or a shop as a two-column grid, loading pages from the server as
 * the user scrolls to the bottom. A list and page number passed in the intent are reused instead
 * of refetched. Tapping a cell opens AlbumViewPagerActivity with the same list and nextPage. On
 * return, any pages loaded there are copied back in. activityBack hands the current list and
 * nextPage to whoever started this screen. albumList, nextPage and loadingMore are shared by the
 * scroll listener, the request callbacks and the result handler.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.GridViewWithHeaderAndFooter;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectTitleBarActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumGridActivity extends ProjectTitleBarActivity {

    /**
     * The adapter reads this list directly, so it is changed in place (addAll, clear) once the
     * adapter exists.
     */
    private ArrayList<FishFarmAlbumModel> albumList = new ArrayList<>();
    /**
     * Page number sent as the "page" parameter; each response replaces it with the server's
     * "nextPage", and scrolling loads more only while it is above 0.
     */
    private int nextPage = 1;
    private String fishFarmsId;
    private String ixraRioId;
    private AlbumGridAdapter adapter;
    @BindView(R.id.gridView) GridViewWithHeaderAndFooter gridView;
    private View footerView = null;
    /**
     * Guards against overlapping requests: set when the bottom is reached, cleared by
     * setupAdapter, a successful later page, or onError.
     */
    private boolean loadingMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarms_album_grid);

        setCustomTitle("相册");
        displayRightBtn1(View.GONE);

        // The footer is a loading indicator, shown only while a further page is being fetched.
        footerView = getLayoutInflater().inflate(R.layout.footer_loading_view, null);
        gridView.addFooterView(footerView);

        fishFarmsId = getIntent().getStringExtra("fishfarmsId");
        ixraRioId = getIntent().getStringExtra("ixraRioId");
        // nextPage is read from the intent only when a list came with it; otherwise page 1 is
        // fetched.
        Serializable serializable = getIntent().getSerializableExtra("listAlbumModel");
        if (serializable != null) {
            nextPage = getIntent().getIntExtra("nextPage", 1);
            albumList = (ArrayList<FishFarmAlbumModel>) serializable;
        }

        // With neither id there is nothing to request, so no adapter or listeners are set up.
        if (TextUtils.isEmpty(fishFarmsId) && TextUtils.isEmpty(ixraRioId)) {
            ToastUtil.show(this, "argument error");
        } else {
            if (albumList != null && albumList.size() > 0) {
                setupAdapter();
            } else {
                loadAlbum();
            }

            gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    // Fires when the last item is on screen; for example, first visible 6 plus 4
                    // visible equals a total of 10.
                    if (totalItemCount > 0 && !loadingMore
                            && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                        // The flag is set even when nextPage is 0 or less, so once the last page
                        // is reached, further scrolls start no requests.
                        loadingMore = true;
                        if (nextPage > 0) {
                            footerView.setVisibility(View.VISIBLE);
                            loadAlbum();
                        }
                    }
                }
            });

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(AlbumGridActivity.this, AlbumViewPagerActivity.class);
                    intent.putExtra("currentIndex", position);
                    intent.putExtra("listAlbumModel", albumList);
                    intent.putExtra("ixraRioId", ixraRioId);
                    intent.putExtra("fishFarmsId", fishFarmsId);
                    intent.putExtra("nextPage", nextPage);
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }
            });
        }
    }

    /**
     * Runs once the list has data; it also ends the loading state that the first fetch or a
     * passed-in list leaves behind.
     */
    private void setupAdapter() {
        adapter = new AlbumGridAdapter();
        gridView.setAdapter(adapter);
        loadingMore = false;
        footerView.setVisibility(View.GONE);
    }

    private void loadAlbum() {
        LoadAlbumData loadAlbumData = new LoadAlbumData();
        loadAlbumData.requestPage();
    }

    private class AlbumGridAdapter extends BaseAdapter {
        private int columnWidth;

        public AlbumGridAdapter() {
            int gap = getResources().getDimensionPixelOffset(R.dimen.margin_10);
            // Subtracts three gaps (two edges and the middle) from the screen width and halves the
            // rest; 1080px with a 30px gap gives (1080 - 90) / 2 = 495px per cell.
            columnWidth = (getResources().getDisplayMetrics().widthPixels - 1 * gap - 2 * gap) / 2;
        }

        @Override
        public int getCount() {
            return albumList.size();
        }

        @Override
        public Object getItem(int position) {
            return getAlbum(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public FishFarmAlbumModel getAlbum(int position) {
            return albumList.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AlbumVHoler holer;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image, null);
                holer = new AlbumVHoler(convertView);
                convertView.setTag(holer);
            } else {
                holer = (AlbumVHoler) convertView.getTag();
            }
            // Cells use the url_big image; the pager screen loads getUrl instead.
            Uri uri = Uri.parse(getAlbum(position).getUrl_big());
            holer.image.setImageURI(uri);

            return convertView;
        }

        public class AlbumVHoler {
            SimpleDraweeView image;

            public AlbumVHoler(View view) {
                image = (SimpleDraweeView) view.findViewById(R.id.iv_image);
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                // Width and height are both set to columnWidth, so every cell is square.
                layoutParams.width = columnWidth;
                layoutParams.height = columnWidth;
                image.setLayoutParams(layoutParams);
            }
        }
    }

    private class LoadAlbumData implements RequestListener<HttpResult> {
        public void requestPage() {
            Map<String, String> extheaders = new HashMap<>();
            String url;
            // A farm id takes precedence; otherwise the shop album endpoint is used with
            // ixraRioId.
            if (!TextUtils.isEmpty(fishFarmsId)) {
                url = "fishings/album";
                extheaders.put("fishing_id", fishFarmsId);
            } else {
                url = "fishingshops/shopAlbum";
                extheaders.put("shop_id", ixraRioId);
            }

            extheaders.put("page", String.valueOf(nextPage));

            RequestExecutor.with(AlbumGridActivity.this).url(url).params(extheaders).method(RequestMethod.GET).listener(this).build().execute();
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(HttpResult result) {
            if (result.code < 0) {
                ToastUtil.show(AlbumGridActivity.this, result.message);
            } else {
                JsonObject object = result.data;
                if (object != null) {
                    // nextPage is overwritten before the list is parsed, so the next scroll
                    // requests whatever page the server named.
                    nextPage = object.get("nextPage").getAsInt();

                    JsonArray array = object.getAsJsonArray("list");
                    if (array != null && array.size() > 0) {
                        albumList.addAll(parseAlbumList(array));
                    }

                    // The first successful response creates the adapter; later ones only refresh
                    // it and end the loading state.
                    if (adapter == null) {
                        setupAdapter();
                    } else {
                        adapter.notifyDataSetChanged();
                        loadingMore = false;
                        footerView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onError(Exception e) {
            // Clearing the flag lets a later scroll to the bottom retry the same page.
            loadingMore = false;
            footerView.setVisibility(View.GONE);
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Returns null only for a null array; each element is parsed into its own FishFarmAlbumModel
     * in server order.
     */
    private List<FishFarmAlbumModel> parseAlbumList(JsonArray array) {
        List<FishFarmAlbumModel> fishLists = null;
        if (array != null) {
            fishLists = new ArrayList<>();
            int length = array.size();
            for (int i = 0; i < length; i++) {
                FishFarmAlbumModel albumModel = new FishFarmAlbumModel();
                JsonObject object = array.get(i).getAsJsonObject();
                albumModel.parseJson(object);
                fishLists.add(albumModel);
            }
        }

        return fishLists;
    }

    @Override
    public void activityBack() {
        // Passes the list and page back so the caller can keep the pages loaded here.
        Intent intent1 = new Intent();
        intent1.putExtra("nextPage", nextPage);
        intent1.putExtra("listAlbumModel", albumList);
        setResult(RESULT_OK, intent1);
        super.activityBack();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different nextPage means the pager loaded more pages; its list then replaces the
        // contents of albumList in place, so the existing adapter sees it after
        // notifyDataSetChanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int nextPage1 = data.getExtras().getInt("nextPage");
            if (nextPage1 != nextPage) {
                Serializable serializable = data.getSerializableExtra("listAlbumModel");
                if (serializable != null) {
                    nextPage = nextPage1;
                    albumList.clear();
                    albumList.addAll((ArrayList<FishFarmAlbumModel>) serializable);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
