/*
 * Shows one category menu grid on the home page. A DataConfigModel.IndexEntity goes in through
 * newInstance and is read back from the arguments once the base fragment's data init runs. It is
 * then bound to the HomeCategoryImage view, which reports taps back to this fragment as its child
 * listener. onClickImage drops fast repeat clicks, and handleMenuClick turns the tapped MenuEntity
 * into a CommLinkModel that FishCommLinkUtil opens for the MainFragment found by tag.
 */
package com.quatenix.dormelix.Classes.homepage.category;

import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.quatenix.common.customview.ChildOnclickListener;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.MainFragment;
import com.quatenix.dormelix.Classes.homepage.view.HomeCategoryImage;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class CategoryFragment extends ProjectBaseFragment implements ChildOnclickListener {
    private DataConfigModel.IndexEntity indexEntity;

    public void setIndexEntity(DataConfigModel.IndexEntity indexEntity) {
        this.indexEntity = indexEntity;
    }

    /**
     * The entity is also kept in the arguments, so it is restored if the system recreates the
     * fragment.
     */
    public static CategoryFragment newInstance(DataConfigModel.IndexEntity indexEntity) {
        CategoryFragment fragment = new CategoryFragment();
        fragment.setIndexEntity(indexEntity);
        Bundle arguments = new Bundle();
        arguments.putSerializable("indexEntity", indexEntity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @BindView(R.id.category_pro)
    ProgressBar progressBar;
    @Override
    protected int getContentLayout() {
        return R.layout.home_page_category_layout;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();
        HomeCategoryImage catalogImgs = (HomeCategoryImage) findViewById(R.id.catalog_imgs);
        if (getArguments() != null) {
            // The arguments copy wins over the field, so a fragment the system recreated, where
            // setIndexEntity was never called, still gets its entity. With no arguments, the field
            // set by setIndexEntity is used as it stands.
            indexEntity = (DataConfigModel.IndexEntity) getArguments().getSerializable("indexEntity");
        }
        catalogImgs.bindModel(indexEntity);
        catalogImgs.setChildOnclickListener(this);
        // The bar is bound optionally, so the layout may not contain it; it is hidden once the
        // grid is bound.
        if (progressBar!=null)
        progressBar.setVisibility(View.GONE);

    }

    @Override
    protected void initView() {
progressBar.setVisibility(View.VISIBLE);

    }

    //首页菜单跳转
    private void handleMenuClick(DataConfigModel.MenuEntity entity) {
        // Looked up by tag in the support fragment manager; FishCommLinkUtil is built on that
        // fragment rather than on this one.
        MainFragment mainFragment = (MainFragment)getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);

        // The rename writes into the MenuEntity itself, so the bound model keeps the longer title.
        // A later click on the same tile then matches no case and passes the name through
        // unchanged.
        switch (entity.name) {
            case "问答":
                entity.name = "技巧问答";
                break;
            case "装备":
                entity.name = "渔具DIY";
                break;
            case "评测":
                entity.name = "钓具评测";
                break;
            case "渔获":
                entity.name = "渔获战报";
                break;
        }
        CommLinkModel commLinkModel = new CommLinkModel(entity.target, entity.target_val, entity.name);

        FishCommLinkUtil.getInstance(mainFragment).bannerClick(commLinkModel);
    }

    @Override
    public void onClickImage(View view, Object model, int position) {
        if (!CommTool.isFastClick()) {
            handleMenuClick((DataConfigModel.MenuEntity) model);
        }
    }
}
