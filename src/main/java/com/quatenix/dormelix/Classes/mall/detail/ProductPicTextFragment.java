/*
 * Html5Fragment for a product's picture-and-text page. Its arguments hold url, title, an is_close
 * flag and, when given, a nested "h5_bundle", and it uses its own content layout. When attached to
 * a ProductDetailActivity it keeps that host as the VerticalSlide slide callback; on any other
 * host the callback stays null. onCreate sets the inherited enabled flag to false after the base
 * setup.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.content.Context;
import android.os.Bundle;

import com.quatenix.common.customview.VerticalSlide;
import com.quatenix.dormelix.Classes.Html5.Html5Fragment;
import com.quatenix.dormelix.R;

public class ProductPicTextFragment extends Html5Fragment {

	private VerticalSlide.ISlideCallback slideCallback;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if(context instanceof ProductDetailActivity){
			// The cast needs ProductDetailActivity to implement ISlideCallback, or it throws at
			// attach.
			this.slideCallback = (VerticalSlide.ISlideCallback) context;
		}
	}

	public static ProductPicTextFragment newInstance(String pageUrl, String title, Bundle bundle) {
		ProductPicTextFragment productPicTextFragment = new ProductPicTextFragment();
		Bundle _bundle = new Bundle();
		_bundle.putString("url", pageUrl);
		_bundle.putString("title", title);
		_bundle.putBoolean("is_close", true);

		if(null!=bundle) _bundle.putBundle("h5_bundle",bundle);
		productPicTextFragment.setArguments(_bundle);
		return productPicTextFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so it replaces any value the base onCreate gave it.
		enabled = false;
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_html5_product_info;
	}
}
