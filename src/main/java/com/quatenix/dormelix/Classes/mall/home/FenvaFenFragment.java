/*
 * Runs the mall home list page. When data is initialised it logs an analytics event, attaches a
 * FenvaFenListPtr list backed by MallListViewAdapter and refreshes it, then fetches the cart
 * count. A cart-count response that carries totalCartNum is stored in ProjectConst.sortIndex and
 * posted on EventBus as REFRESH_HOME_SHOP, which MallNewHomeFragment shows as its badge. onResume
 * reloads the page once enough time has passed since lastActiveTime, and refetches the count when
 * the user is logged in. A pay result event also refetches the count.
 */
package com.quatenix.dormelix.Classes.mall.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.Classes.mall.home.adapter.MallListViewAdapter;
import com.quatenix.dormelix.Classes.mall.home.ptr.FenvaFenListPtr;
import com.quatenix.dormelix.Classes.mall.myorder.pay.AppPayResult;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class FenvaFenFragment extends ProjectBaseFragment
{
	public static String TAG = FenvaFenFragment.class.getName();

	/**
	 * Set when the view is created and again on each timed reload in onResume.
	 */
	private long lastActiveTime = 0;
	/**
	 * Reload interval in seconds. It starts at 300 and is replaced by the configured store value
	 * when that value is non-zero.
	 */
	private int refreshIntervalSec = 300;

	public FenvaFenFragment()
	{

	}

	public static FenvaFenFragment newInstance()
	{
		FenvaFenFragment fragment = new FenvaFenFragment();

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView( inflater, container, savedInstanceState );

		displayBackBtn( View.GONE );

		lastActiveTime = System.currentTimeMillis();

		return view;
	}

	@Override
	protected int getContentLayout()
	{
		return R.layout.mall_home_page_fragment;
	}

	@Override
	protected void threadDataInited()
	{
		ProjectConst.emptyValue = "mall_home_page";

		MobclickAgent.onEvent( getActivity(), "fish_mall" );
		setupList();
		loadCartCount();
	}

	/**
	 * Only scrolls the list back to position 0; it sends no request.
	 */
	public void refreshList()
	{
		if ( listPtr != null )
		{
			listPtr.scrollToPosition( 0 );
		}
	}

	/**
	 * Sends the cart-count request with the MALL client type. A success updates sortIndex and
	 * posts the badge event.
	 */
	private void loadCartCount()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put( "num", "123" );
		RvModel.create( getContext(), "app/cart/num" ).setClientType( ClientTypeEnum.MALL ).setParams( params ).toObservable().subscribe( new Action1()
		{
			@Override
			public void call(Object o)
			{
				onCartNum( (HttpResult)o );
			}

			public void onCartNum(HttpResult resultModel)
			{
				// The read only happens when the response carries totalCartNum.
				if ( resultModel != null && resultModel.data != null && resultModel.data.has( "totalCartNum" ) )
				{
					// The same count is stored in ProjectConst.sortIndex and sent as the event
					// argument.
					int shopCartCouunt = resultModel.data.get( "totalCartNum" ).getAsInt();
					ProjectConst.sortIndex = shopCartCouunt;
					EventBus.getDefault().post( new FishEventTarget( EventTargetEnum.REFRESH_HOME_SHOP, shopCartCouunt ) );
				}
			}
		}, new Action1()
		{
			@Override
			public void call(Object o)
			{
				onCartError( (Throwable)o );
			}

			// A failed request changes nothing, so the badge and sortIndex keep their previous
			// values.
			public void onCartError(Throwable t)
			{

			}
		} );
	}

	/**
	 * Null until setupList runs in threadDataInited.
	 */
	private FenvaFenListPtr listPtr = null;

	private void setupList()
	{
		Map<String, String> params = new HashMap<String, String>();
		MallListViewAdapter listViewAdapter = new MallListViewAdapter( mApp );
		listViewAdapter.setBaseFragment( this );
		listPtr = FenvaFenListPtr.create();
		listPtr.setFragment( this );
		// The params map is empty, so the list request carries only what FenvaFenListPtr adds.
		listPtr.attach( getBaseActivity(), listViewAdapter ).addParams( params );
		listPtr.refresh();
	}


	@Override
	public void onRight1Click(View view)
	{
		// Rapid repeat taps are dropped first, then requireLogin must pass before the cart opens.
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

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if ( listPtr != null )
		{
			// Cancels any pending list request when the fragment is destroyed.
			listPtr.cancelRequest();
		}
	}

	@Override
	protected void pageReload()
	{
		super.pageReload();

		// Uses listPtr without a null check, so it relies on setupList having run.
		listPtr.refresh();
		loadCartCount();
	}

	@Subscribe
	public void onEventPayResult(AppPayResult payResult)
	{
		// The same cart-count fetch as loadCartCount, but with GET set explicitly and no params.
		RvModel.create( getBaseActivity(), "app/cart/num" ).setClientType( ClientTypeEnum.MALL ).setRequestMethod( RequestMethod.GET ).toObservable().subscribe( new Action1()
		{
			@Override
			public void call(Object o)
			{
				onCartNum( (HttpResult)o );
			}

			public void onCartNum(HttpResult resultModel)
			{
				if ( resultModel.data != null && resultModel.data.has( "totalCartNum" ) )
				{
					ProjectConst.sortIndex = resultModel.data.get( "totalCartNum" ).getAsInt();
					// 通知,购物成功
					EventBus.getDefault().post( new FishEventTarget( EventTargetEnum.REFRESH_HOME_SHOP, ProjectConst.sortIndex ) );
				}
			}
		}, new Action1()
		{
			@Override
			public void call(Object o)
			{
				onCartError( (Throwable)o );
			}

			public void onCartError(Throwable t)
			{

			}
		} );
	}

	@Override
	public void onResume()
	{
		super.onResume();

		ProjectConst.emptyValue = "mall_home_page";

		// A store value of 0 keeps the interval already in use.
		if ( ProjectConst.dataConfig != null && ProjectConst.dataConfig.flush_time != null && ProjectConst.dataConfig.flush_time.store != 0 )
		{
			refreshIntervalSec = ProjectConst.dataConfig.flush_time.store;
		}

		// With the default 300 s the threshold is 300000 ms. Resuming six minutes after the last
		// reload triggers pageReload and restarts the timer.
		if ( System.currentTimeMillis() - lastActiveTime >= refreshIntervalSec * 1000 )
		{
			lastActiveTime = System.currentTimeMillis();
			pageReload();
		}

		// The cart count is fetched only for logged-in users.
		if ( CommTool.isLoggedIn() )
		{
			loadCartCount();
		}
	}
}
