/*
 * Base adapter for HAModel rows whose footer shows the state of the trailing status row. The
 * library hook b sends each footer bind to bindFooter. A loading_more row gets a spinning
 * indicator and a loading text. Any other row stops the spin and, depending on c(), shows a status
 * text or hides the whole footer.
 */
package com.welrinix.rvmodule.pullToRefresh;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

public abstract class CommonBGARvAdapter extends BGARecyclerViewAdapter<HAModel> {

    /**
     * The rotation is loaded anew on each bind and runs at a constant speed because of the linear
     * interpolator.
     */
    protected void bindFooter(BGAViewHolderHelper helper, int position, HAModel model) {
        //创建旋转动画
        Animation animation = AnimationUtils.loadAnimation(h, R.anim.blue_refresh_loading_right);
        //设置为线性旋转
        animation.setInterpolator(new LinearInterpolator());
        //显示加载更多
        helper.getConvertView().setVisibility(View.VISIBLE);
        //获取到的菊花
        View chrysanthemum = helper.getView(R.id.iv_normal_refresh_footer_chrysanthemum);
        //修改底部加载更多的颜色为sys背景颜色
        helper.getConvertView().setBackgroundResource(R.color.sys_default_bg_color);

        if (model.modelType == HAModel.ModelType.loading_more) {
            //加载更多
            //显示加载更多使用的布局
            helper.getConvertView().setVisibility(View.VISIBLE);
            //显示菊花
            chrysanthemum.setVisibility(View.VISIBLE);
            //开始旋转动画
            chrysanthemum.startAnimation(animation);
            ((TextView) helper.getView(R.id.tv_normal_refresh_footer_status)).setText("加载中...");
            //显示“加载中”的文字
            helper.getView(R.id.tv_normal_refresh_footer_status).setVisibility(View.VISIBLE);

        } else {    //上拉恢复为正常状态
            // 显示默认提示
            //停止菊花旋转动画
            chrysanthemum.clearAnimation();
            //隐藏菊花
            chrysanthemum.setVisibility(View.GONE);
            // When c() is false the footer root is hidden as well as the text, so it takes up no
            // visible content.
            if (c()) {
                ((TextView) helper.getView(R.id.tv_normal_refresh_footer_status)).setText("就这么多了");
                //显示“就这么多了”的文字
                helper.getView(R.id.tv_normal_refresh_footer_status).setVisibility(View.VISIBLE);
            } else {
                //隐藏状态文字
                helper.getView(R.id.tv_normal_refresh_footer_status).setVisibility(View.GONE);
                //隐藏根布局
                helper.getConvertView().setVisibility(View.GONE);
            }

        }
    }

    public CommonBGARvAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Every bind through this hook is handled by bindFooter, so subclasses can override bindFooter
     * to change the footer.
     */
    @Override
    protected void b(BGAViewHolderHelper helper, int position, HAModel model) {
        bindFooter(helper, position, model);
    }

}
