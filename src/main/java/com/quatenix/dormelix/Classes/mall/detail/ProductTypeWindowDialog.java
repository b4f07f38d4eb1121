/*
 * Shows a dialog for choosing one product type from a tag flow layout and a quantity from a
 * plus/minus control, then confirming the choice. The caller passes the type list and the detail
 * model to the constructor. A preset from setSelectedType only counts if it is made before
 * onCreate, because setupContent reads it there. A tag click and an accepted preset both go
 * through refreshPrice, which redraws price, image and quantity cap and reports onTypeSelected.
 * The OK button goes through addToCart to onConfirm. Each stock check uses the same remaining
 * limit: getCanBuyCount() minus cart_num.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.flowlayout.FlowLayout;
import com.quatenix.common.customview.flowlayout.TagAdapter;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.R;
import com.welrinix.widget.PlusMinusView;
import lm.OnPlusMinusClickListener;

import java.util.List;

public class ProductTypeWindowDialog extends Dialog
{
	private View rootView;
	private List<ProductTypeModel> typeList;
	private TagFlowLayout tagFlowLayout;
	private TagAdapter tagAdapter;
	private SimpleDraweeView productImage;
	private TextView nowPriceView;
	private TextView originalPriceView;
	private TextView productNameView;
	private ImageView closeView;
	private PlusMinusView plusMinusView;
	private Button okButton;
	/**
	 * Stays 0 until the first dismiss starts the exit animation. After that it is non-zero, so
	 * later dismiss calls do nothing and the animation and the real dismiss run only once.
	 */
	private long lastDismissTime = 0;
	private OnSelectedCallback selectionCallback;

	/**
	 * Current choice, matched against typeList by price_id. A tag click replaces it and resets
	 * selectedNum to 1; setupContent clears it when its remaining limit is 0 or less.
	 */
	private ProductTypeModel selectedModel = null;
	private int selectedNum = 0;
	private ProductDetailModel detailModel;

	/**
	 * onTypeSelected fires from refreshPrice on every redraw. onConfirm fires from addToCart only
	 * when the count passes the stock check, just before the dialog dismisses.
	 */
	public interface OnSelectedCallback
	{
		void onConfirm(ProductTypeModel selection, int count);

		void onTypeSelected(ProductTypeModel selection, int count);
	}

	public ProductTypeWindowDialog(Context context, List<ProductTypeModel> typeList, ProductDetailModel detailModel)
	{
		super( context );

		this.typeList = typeList;
		this.detailModel = detailModel;
	}

	/**
	 * Only seeds the fields. setupContent later matches the type by price_id and clamps the count
	 * to the remaining limit.
	 */
	public void setSelectedType(ProductTypeModel type, int count)
	{
		selectedModel = type;
		selectedNum = count;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate( savedInstanceState );
		// Window features must be requested before setContentView below, or the framework throws.
		this.requestWindowFeature( Window.FEATURE_NO_TITLE );
		this.getWindow().setBackgroundDrawableResource( android.R.color.transparent );
		rootView = this.getLayoutInflater().inflate( R.layout.mall_product_select_type, null );
		rootView.setAnimation( AnimationUtils.loadAnimation( getContext(), R.anim.push_up_in ) );

		this.setContentView( rootView );
		// 绑定事件
		bindViews();
		// bindViews, just above, must run first, because these listeners and setupContent use the
		// view fields it fills.
		bindListeners();
		// 设置内容
		setupContent();

		// fill
		this.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
	}

	private void bindViews()
	{
		tagFlowLayout = (TagFlowLayout) rootView.findViewById( R.id.product_type_flowlayout );
		productImage = (SimpleDraweeView) rootView.findViewById( R.id.product_img );
		nowPriceView = (TextView) rootView.findViewById( R.id.tv_now_price );
		originalPriceView = (TextView) rootView.findViewById( R.id.tv_original_price );
		productNameView = (TextView) rootView.findViewById( R.id.product_name );
		closeView = (ImageView) rootView.findViewById( R.id.iv_close );
		plusMinusView = (PlusMinusView) rootView.findViewById( R.id.plus_minus_view );
		okButton = (Button) rootView.findViewById( R.id.btnOk );
	}

	private void bindListeners()
	{
		// A tap on the root view closes the dialog. Turning clickable off first stops further taps
		// on it while the exit animation plays.
		rootView.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				rootView.setClickable( false );
				ProductTypeWindowDialog.this.dismiss();
			}
		} );
		closeView.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				rootView.setClickable( false );
				ProductTypeWindowDialog.this.dismiss();
			}
		} );
		tagFlowLayout.setOnTagClickListener( new TagFlowLayout.OnTagClickListener()
		{
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent)
			{
				// A click on the type already chosen, compared by price_id, is ignored so the
				// count is kept. A different type resets the count to 1 and redraws.
				if ( selectedModel == null || selectedModel.price_id != typeList.get( position ).price_id )
				{
					selectedModel = typeList.get( position );
					selectedNum = 1;
					refreshPrice( selectedModel );
				}

				return true;
			}
		} );

		plusMinusView.setPlusMinusOnClickListener( new OnPlusMinusClickListener()
		{
			@Override
			public boolean onAddClick(PlusMinusView view)
			{
				// Refuses the add when no type is chosen, or when the number shown already reaches
				// the remaining limit. For example, getCanBuyCount() 5 and cart_num 3 leave 2, so
				// with the number at 2 the add is refused.
				if ( selectedModel == null )
				{
					ToastUtil.show( getContext(), "请选择型号" );
					return false;
				}
				else if ( selectedModel.getCanBuyCount() - selectedModel.cart_num <= plusMinusView.getNumber() )
				{
					// The toast is skipped when isFastClick reports a rapid tap. A buy_num of 0 or
					// less picks the stock message; otherwise the purchase-limit message is shown.
					if ( !CommTool.isFastClick() )
					{
						if ( selectedModel.buy_num <= 0 )
						{
							ToastUtil.show( getContext(), "数量已达到最大库存" );
						}
						else
						{
							ToastUtil.show( getContext(), "已达到购买上限" );
						}
					}
					return false;
				}
				return true;
			}

			@Override
			public boolean onSubtractClick(PlusMinusView view)
			{
				// Subtracting has no check in this dialog.
				return true;
			}
		} );

		okButton.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				addToCart();
			}
		} );
	}

	private void setupContent()
	{
		// Needs detailModel.goods.info to be non-null. The first gallery image is only the
		// starting picture; refreshPrice swaps in the chosen type's thumbnail.
		productNameView.setText( detailModel.goods.info.name );
		if ( detailModel.goods.imgs != null && detailModel.goods.imgs.size() > 0 )
		{
			String small_url = detailModel.goods.imgs.get( 0 ).small_url;
			productImage.setImageURI( Uri.parse( small_url ) );
		}

		tagAdapter = new TagAdapter<ProductTypeModel>( typeList )
		{
			@Override
			public View getView(FlowLayout parent, int position, ProductTypeModel productTypeModel)
			{
				return createTagView( parent, position, productTypeModel );
			}

			public View createTagView(FlowLayout parent, int position, ProductTypeModel s)
			{
				// attachToRoot is false, so the inflated view is returned unattached.
				TextView tv = (TextView) getLayoutInflater().inflate( R.layout.mall_product_type_item, tagFlowLayout, false );
				tv.setText( s.model );
				return tv;
			}


			@Override
			public boolean isEnable(int position)
			{
				ProductTypeModel typeModel = typeList.get( position );
				if ( typeModel.getCanBuyCount() - typeModel.cart_num > 0 )
				{
					return true;
				}
				return false;
			}
		};

		tagFlowLayout.setAdapter( tagAdapter );

		// Stays -1 when the preset's price_id is not found in typeList; in that case no tag is
		// preselected and refreshPrice is not called.
		int index = -1;
		if ( typeList != null && selectedModel != null )
		{
			// 选择默认的型号，
			if ( selectedModel.getCanBuyCount() - selectedModel.cart_num > 0 )
			{

				for ( int i = 0; i < typeList.size(); i++ )
				{
					if ( selectedModel.price_id == typeList.get( i ).price_id )
					{
						index = i;
						break;
					}
				}

				if ( index != -1 )
				{
					tagAdapter.setSelectedList( index );

					// Clamps the preset count to the remaining limit. For example, selectedNum 5
					// with a limit of 3 becomes 3.
					int max_can_buy = selectedModel.getCanBuyCount() - selectedModel.cart_num;
					selectedNum = (selectedNum <= max_can_buy) ? selectedNum : max_can_buy;
					refreshPrice( typeList.get( index ) );
				}

			}
		}

		// A preset with nothing left to buy is dropped, so onAddClick and addToCart will then ask
		// the user to pick a type.
		if ( selectedModel != null )
		{
			if ( selectedModel.getCanBuyCount() - selectedModel.cart_num <= 0 )
			{
				selectedModel = null;
			}
		}

		// Unless status equals "2", OK and both quantity buttons are disabled and the count shows
		// 0.
		if ( !"2".equals( detailModel.goods.info.status ) )
		{
			okButton.setEnabled( false );
			plusMinusView.setNumber( 0 );
			plusMinusView.setSubtractEnabled( false );
			plusMinusView.setAddEnabled( false );
		}
		// This runs after the preset refreshPrice call, so on first display the button shows
		// status_text. Later tag clicks set the fixed label inside refreshPrice.
		okButton.setText( detailModel.goods.info.status_text );
		okButton.setTextColor( Color.WHITE );
	}

	/**
	 * Redraws the dialog for a chosen type: count, current price, struck-through market price,
	 * thumbnail and quantity cap. It then reports the number the control finally shows.
	 */
	private void refreshPrice(ProductTypeModel model)
	{
		plusMinusView.setNumber( selectedNum );
		nowPriceView.setText( "¥" + selectedModel.shop_price_text );
		String market_price_desc = ( model.market_price_desc == null ? "" : model.market_price_desc ) + " ";
		String market_price_text = "" + model.market_price_text + " ";
		Spannable spannable = new SpannableString( market_price_desc + market_price_text );
		// The strike starts after the description part. For example, a null description becomes "
		// " of length 1, so only the market price text from index 1 onward is struck through.
		spannable.setSpan( new StrikethroughSpan(), market_price_desc.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
		originalPriceView.setText( spannable );

		String thumb = model.thumb;
		// An empty thumbnail passes a null URI, which clears the image.
		productImage.setImageURI( TextUtils.isEmpty( thumb ) ? null : Uri.parse( thumb ) );
		// 数量

		int canBuy = model.getCanBuyCount() - model.cart_num;
		// The cap is raised to at least 1. For example, getCanBuyCount() 2 with cart_num 2 gives
		// 0, which becomes 1.
		canBuy = canBuy <= 0 ? 1 : canBuy;
		plusMinusView.setMaxNum( canBuy );
		// Lowers the shown number to the new cap. For example, 4 with a cap of 3 becomes 3.
		if ( plusMinusView.getNumber() >= canBuy )
		{
			plusMinusView.setNumber( canBuy <= 0 ? 1 : canBuy );
		}


		// 更新按钮

		if ( "2".equals( detailModel.goods.info.status ) )
		{
			// Only status "2" enables OK and sets the add-to-cart label here. Other statuses keep
			// what setupContent set.
			okButton.setEnabled( true );
			okButton.setText( "加入购物车" );
		}

		if ( selectionCallback != null )
		{
			selectionCallback.onTypeSelected( selectedModel, plusMinusView.getNumber() );
		}

	}

	/**
	 * Uses strict less-than, whereas onAddClick uses less-or-equal, so a count equal to the limit
	 * is accepted. With a limit of 2, a count of 2 confirms; a count of 3 shows a toast and keeps
	 * the dialog open.
	 */
	private void addToCart()
	{
		if ( selectedModel == null )
		{
			ToastUtil.show( getContext(), "请选择型号" );
		}
		else if ( selectedModel.getCanBuyCount() - selectedModel.cart_num < plusMinusView.getNumber() )
		{

			if ( !CommTool.isFastClick() )
			{
				if ( selectedModel.buy_num <= 0 )
				{
					ToastUtil.show( getContext(), "数量已达到最大库存" );
				}
				else
				{
					ToastUtil.show( getContext(), "已达到购买上限" );
				}
			}
		}
		else
		{
			// 将此选择发送到回调
			if ( selectionCallback != null )
			{
				selectionCallback.onConfirm( selectedModel, plusMinusView.getNumber() );
			}
			dismiss();
		}

	}


	@Override
	public void dismiss()
	{
		// Plays the exit animation on the first call only; the real dismiss happens when the
		// animation ends.
		if ( lastDismissTime == 0 )
		{

			Animation an = AnimationUtils.loadAnimation( getContext(), R.anim.push_down_out );
			an.setAnimationListener( new Animation.AnimationListener()
			{
				public void onAnimationStart(Animation animation)
				{

				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					// Posting runs the real dismiss as a later message on the view's queue,
					// outside the animation callback.
					rootView.post( new Runnable()
					{
						@Override
						public void run()
						{
							superDismiss();
						}
					} );

				}

				public void onAnimationRepeat(Animation animation)
				{
				}
			} );
			rootView.startAnimation( an );
			lastDismissTime = System.currentTimeMillis();
		}
	}

	/**
	 * Lets the posted Runnable reach Dialog.dismiss directly. The overridden dismiss would now do
	 * nothing, because lastDismissTime is already set.
	 */
	private void superDismiss()
	{
		super.dismiss();
	}


	public void setOnSelectedCallback(OnSelectedCallback selectionCallback)
	{
		this.selectionCallback = selectionCallback;
	}

}
