package com.quatenix.dormelix.ui.mall.goods.comment.detail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.quatenix.dormelix.ui.post.PostDetailActivity;
import com.quatenix.modulebase.pagev2.BaseV3Activity;

/**
 * Page menu handler; id 0 drives the goods evaluation page (its page titles, page menu and page number), any other
 * the post page. Both branches follow the same steps.
 */
public final class CommentFilterItemClickListener implements AdapterView.OnItemClickListener {

    public final BaseV3Activity activity;
    public final int id;

    public CommentFilterItemClickListener(BaseV3Activity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.id) {
            case 0:
                {
                    GoodsEvalDetailActivity detailActivity = (GoodsEvalDetailActivity) this.activity;
                    // The check allows position equal to size, one past the last page.
                    if (position <= detailActivity.getPageTitles().size()) {
                        detailActivity.setSelectedPage(position);
                        PopupWindow filterPopup = detailActivity.getPageMenu();
                        if (filterPopup != null) {
                            filterPopup.dismiss();
                        }
                        detailActivity.setPageFromGetPage(true);
                        // Position 0 is the first page; any other position p is sent as page p + 1,
                        // so position 2 requests page 3.
                        detailActivity.setShowingFirstPage(position == 0);
                        if (position == 0) {
                            detailActivity.setPageNumber(0);
                            detailActivity.setupAppBar();
                            // The page script reloads through pageData; the middle argument is the
                            // page number.
                            detailActivity.evaluateJs("DY.pageData('',1,2)");
                        } else {
                            detailActivity.setPageNumber(position + 1);
                            detailActivity.selectPage(position);
                            detailActivity.evaluateJs("DY.pageData(''," + detailActivity.getPageNumber() + ",2)");
                        }
                    }
                    return;
                }
            default:
                {
                    PostDetailActivity detailActivity = (PostDetailActivity) this.activity;
                    if (position <= detailActivity.getPageTitles().size()) {
                        detailActivity.setCurrentPage(position);
                        PopupWindow filterPopup = detailActivity.getPageSelectPopup();
                        if (filterPopup != null) {
                            filterPopup.dismiss();
                        }
                        detailActivity.setPageRequested(true);
                        detailActivity.firstPage = position == 0;
                        if (position == 0) {
                            detailActivity.setPageNumber(0);
                            detailActivity.updateAppBar();
                            detailActivity.evaluateJs("DY.pageData('',1,2)");
                        } else {
                            detailActivity.setPageNumber(position + 1);
                            detailActivity.selectPage(position);
                            detailActivity.evaluateJs("DY.pageData(''," + detailActivity.getPageNumber() + ",2)");
                        }
                    }
                    return;
                }
        }
    }
}
