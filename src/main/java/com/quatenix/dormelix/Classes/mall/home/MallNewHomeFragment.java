/*
 * Builds the mall's tabbed home screen. The title bar has a search button on the left and a cart
 * button on the right, above a ViewPager driven by a SlidingTabLayout. initView creates one page
 * per category in ProjectConst.dataConfig.store.cates, in list order. A cateId of "0" gets a
 * FenvaFenFragment and a fixed title; any other category gets a MallIndexCategoryFragment. pages
 * and cates share indexes, so getPageTitle and getItem stay aligned. REFRESH_HOME_SHOP events
 * drive the cart badge in title_notice_id.
 */
package com.quatenix.dormelix.Classes.mall.home;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.Classes.mall.category.MallIndexCategoryFragment;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MallNewHomeFragment extends ProjectBaseFragment
{
	public static String TAG = MallNewHomeFragment.class.getName();

	@Override
	protected int getContentLayout()
	{
		return R.layout.mall_new_home_layout;
	}


	public static MallNewHomeFragment newInstance()
	{
		MallNewHomeFragment fragment = new MallNewHomeFragment();
		return fragment;
	}

	@BindView(R.id.tabLayout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.container)
	ViewPager container;
	@BindView(R.id.title_notice_id)
	TextView title_notice_id;

	/**
	 * Filled in initView in the same order as cates, so index i in both lists is the same tab.
	 */
	private ArrayList<Fragment> pages = new ArrayList<Fragment>();

	/**
	 * Stays as this empty list when the config has no categories, which leaves the pager with no
	 * pages.
	 */
	private List<DataConfigModel.CatesEntity> cates = new ArrayList<DataConfigModel.CatesEntity>()
	{
	};


	@Override
	protected void threadDataInited()
	{

	}

	/**
	 * The left title button opens search with action_flag set; any other view falls back to the
	 * base backClick.
	 */
	public void backClick(View view)
	{
		if ( view.getId() == R.id.back_btn_img )
		{
			MobclickAgent.onEvent( ProjectApplication.mContext, "mall_homeSearch_click" );
			Intent intent = new Intent( getBaseActivity(), SearchActivity.class );
			intent.putExtra( "action_flag", "flag_mall_search" );
			getBaseActivity().startActivity( intent );
		}
		else
		{
			super.backClick();
		}
	}

	@Override
	protected void initView()
	{
		if ( getLeftBackBtn() != null )
		{
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLeftBackBtn().getLayoutParams();
			// setMargins takes pixels, so the left margin grows by 18 px.
			layoutParams.setMargins( layoutParams.leftMargin + 18, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin );
			getLeftBackBtn().setLayoutParams( layoutParams );
			// The base class wires this button to backClick(); here it opens the search instead.
			getLeftBackBtn().setOnClickListener( this::backClick );
		}
		setLeft_btn_bg( R.drawable.mall_shop_index_search );
		setRight_btn_1_bg( R.drawable.mall_shop_index_car );
		setCustomTitle( "正品商城" );
		title_notice_id.setBackgroundResource( R.drawable.shape_order_tips_mall );

		findViewById( R.id.titlebar_divider_line ).setVisibility( View.GONE );
		findViewById( R.id.title_layout ).setBackgroundResource( R.color.white );

		// Assumes dataConfig and its store are non-null at this point.
		DataConfigModel dataConfigModel = ProjectConst.dataConfig;
		if ( dataConfigModel.store.cates.size() > 0 )
		{
			cates = dataConfigModel.store.cates;
		}

		Iterator<DataConfigModel.CatesEntity> iterator = cates.iterator();
		while ( iterator.hasNext() )
		{
			DataConfigModel.CatesEntity entity = iterator.next();
			// cates is the config's own list here, so renaming the entry also changes the shared
			// ProjectConst.dataConfig data.
			if ( "0".equals( entity.cateId ) )
			{
				pages.add( FenvaFenFragment.newInstance() );
				entity.cateName = "首页";
			}
			else
			{
				pages.add( MallIndexCategoryFragment.newInstance( entity.cateId, entity.cateName ) );
			}
		}

		int pageCount = pages.size();
		container.setAdapter( new MyPagerAdapter( getSupportFragmentManager(), pageCount ) );
		// A limit of the page count minus one keeps every page alive. For example, 4 pages give a
		// limit of 3.
		container.setOffscreenPageLimit( pages.size() - 1 );
		tabLayout.setSnapOnTabClick( true );
		tabLayout.setViewPager( container );
		tabLayout.setCurrentTab( 0 );

	}

	/**
	 * Serves the fragments already built in pages, by index, and reports the count fixed at
	 * creation.
	 */
	private class MyPagerAdapter extends FragmentPagerAdapter
	{
		private int pageCount;

		public MyPagerAdapter(FragmentManager fm, int pageCount)
		{
			super( fm );
			this.pageCount = pageCount;
		}

		@Override
		public int getCount()
		{
			return pageCount;
		}

		@Override
		public CharSequence getPageTitle(int position)
		{
			return cates.get( position ).cateName;
		}

		public Fragment getItem(int pos)
		{
			return pages.get( pos );
		}
	}

	/**
	 * Casts assume page 0 is the home list and every other page is a category page. Any exception,
	 * such as a failed cast, is logged and the call does nothing more.
	 */
	public void refreshCurrentPage()
	{
		try
		{
			if ( container != null )
			{
				MyPagerAdapter viewPagerAdapter = (MyPagerAdapter) container.getAdapter();
				int currentItem = container.getCurrentItem();
				if ( currentItem == 0 )
				{// 首页
					// getItem returns the same instance stored in pages.
					FenvaFenFragment homeFragment = (FenvaFenFragment) viewPagerAdapter.getItem( currentItem );
					homeFragment.refreshList();
				}
				else
				{
					// 分类
					MallIndexCategoryFragment categoryFragment = (MallIndexCategoryFragment) viewPagerAdapter.getItem( currentItem );
					categoryFragment.scrollToTop();
				}
			}
		}
		catch (Exception e)
		{
			DLog.error( TAG, e );
		}
	}

	@Override
	public void onRight1Click(View view)
	{
		if ( CommTool.isFastClick() )
		{
			return;
		}

		if ( !CommTool.requireLogin( getBaseActivity() ) )
		{
			return;
		}

		startActivity( new Intent( getBaseActivity(), ShoppingCartActivity.class ) );
	}

	@Subscribe
	public void onEventTarget(FishEventTarget event)
	{
		if ( event.getTarget() == EventTargetEnum.REFRESH_HOME_SHOP )
		{
			Object args = event.getArgs();

			// The argument is read through its string form. For example, 3 shows "3", while 0 or
			// null hides the badge.
			if ( args != null && Integer.valueOf( args.toString() ) > 0 )
			{
				title_notice_id.setText( args.toString() );
				title_notice_id.setVisibility( View.VISIBLE );
			}
			else
			{
				title_notice_id.setVisibility( View.GONE );
			}
		}
	}
}
