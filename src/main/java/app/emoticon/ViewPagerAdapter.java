/*
 * Feeds a ViewPager in one of two modes chosen at construction. Mode 0 shows views already built
 * and held in an EmoticonsPageView's groupViews list. Mode 1 inflates coin banner pages from a
 * CoinActiveBanner's data list. Each callback switches on mode, handles its own mode and passes
 * the other to PagerAdapter.
 */
package app.emoticon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantavel.view.EmoticonsPageView;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.community.view.CoinActiveBanner;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.R;
import app.banner.CoinBannerClickListener;

import java.util.ArrayList;

/**
 * 描述：ViewPager的Adapter
 * 功能：mode为0时显示表情页（host为EmoticonsPageView），mode为1时显示金币活动轮播图（host为CoinActiveBanner）
 */
public final class ViewPagerAdapter extends PagerAdapter
{
    public final int mode;
    /**
     * Cast per mode, to EmoticonsPageView for 0 and to CoinActiveBanner otherwise; a mismatched
     * host fails on the first callback.
     */
    public final ViewGroup host;

    public ViewPagerAdapter(ViewGroup host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                return ((EmoticonsPageView) host).groupViews.size();
            default:
                // Any mode other than 0 counts the banner data.
                return ((CoinActiveBanner) host).data.size();
        }
    }

    //是否是显示对象
    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        switch (mode) {
            case 0:
                // Pages are returned as their own views in both modes, so an identity comparison
                // is enough.
                return arg0 == arg1;
            default:
                return arg0 == arg1;
        }
    }

    //增加页卡项
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        // ViewPager calls the ViewGroup overload below, and for mode 0 that overload falls to
        // super, which forwards here. Pages are taken from groupViews, not created.
        switch (mode) {
            case 0:
                ViewGroup group = (ViewPager) arg0;
                ArrayList views = ((EmoticonsPageView) host).groupViews;
                group.addView((View)views.get(arg1));
                return views.get(arg1);
            default:
                return super.instantiateItem(arg0, arg1);
        }
    }

    //增加轮播图页卡项
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (mode) {
            case 1:
                CoinActiveBanner host1 = (CoinActiveBanner) host;
                Context context = host1.context;
                final View view = View.inflate(context, R.layout.community_coin_active_item, null);
                //find banner image
                SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.coin_active_banner_img);
                final BannerModel banner = (BannerModel) host1.data.get(position);
                // The image URL depends on the connection: url on Wi-Fi, cellular_url otherwise.
                iv.setImageURI(IntentUtil.isWifiConnected(context) ? banner.imgInfo.url : banner.imgInfo.cellular_url);
                iv.setOnClickListener(new CoinBannerClickListener(host1, banner));
                // Image taps go to CoinBannerClickListener. Taps elsewhere on the page use kind 3
                // of ItemClickListener, which looks the banner up again by position.
                view.setOnClickListener(new ItemClickListener(position, 3, this));
                container.addView(view);
                return view;
            default:
                return super.instantiateItem(container, position);
        }
    }

    //destroy页卡项,销毁后需重新创建
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        // Mode 0 only detaches the view, leaving it in groupViews so instantiateItem can add it
        // again.
        switch (mode) {
            case 0:
                ((ViewPager) arg0).removeView((View)arg2);
                break;
            default:
                super.destroyItem(arg0, arg1, arg2);
        }
    }

    @Override
    public void destroyItem(ViewGroup c, int arg1, Object obj) {
        switch (mode) {
            case 1:
                c.removeView((View) obj);
                return;
            default:
                super.destroyItem(c, arg1, obj);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        switch (mode) {
            case 1:
                // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every banner
                // page is destroyed and inflated again from the current data.
                return -2;
            default:
                return super.getItemPosition(object);
        }
    }
}
