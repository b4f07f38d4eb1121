/*
 * Lays out a post's pictures in up to nine image cells and picks one of three arrangements from
 * the model's image count: one 150dp square, a single row of three cells, or a grid of three-cell
 * rows. The host calls initViews once to look up the child views, then bindModel for each model it
 * shows, which loads each image's url_small into the cells. The view's own size is saved the first
 * time the single-image case shrinks it, and restoreSize puts it back for the other cases. Taps
 * become an image index passed with the bound model to the listener.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem.SubViews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem;
import com.quatenix.dormelix.Classes.Common.SquareListItem.SquareListModelItem.SquareListModelItem_Images;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;
import com.quatenix.common.util.DensityUtil;

public class SquareImagesView extends LinearLayout implements View.OnClickListener {
	protected Context context;
	protected LinearLayout topLayout;
	protected LinearLayout bottomLayout;
	protected LinearLayout lastBottomLayout;
	protected SimpleDraweeView imageView1;
	protected SimpleDraweeView imageView2;
	protected SimpleDraweeView imageView3;
	protected SimpleDraweeView imageView4;
	protected SimpleDraweeView imageView5;
	protected SimpleDraweeView imageView6;
	protected SimpleDraweeView imageView7;
	protected SimpleDraweeView imageView8;
	protected SimpleDraweeView imageView9;
	
	/**
	 * Set by the most recent bindModel call, and onClick reports taps against this model.
	 */
	protected SquareListModelItem model;
	protected SquareImagesViewListener listener;

	/**
	 * The view's width and height as they were before the single-image case first overwrote them;
	 * sizeSaved marks that they were captured, so a later single-image bind doesn't save the
	 * shrunk 150dp size over the original.
	 */
	private int savedWidth;
	private int savedHeight;
	private boolean sizeSaved;
	
	public SquareImagesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	public void setListener(SquareImagesViewListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Must run before bindModel, which uses these fields without null checks, and the inflated
	 * layout must contain every id looked up here. With bindListener false the cells get no click
	 * handler from this view, so onClick is never reached through them.
	 */
	public SquareImagesView initViews(boolean bindListener) {
		this.topLayout = (LinearLayout) this.findViewById(R.id.top_layout);
		this.bottomLayout = (LinearLayout) this.findViewById(R.id.bottom_layout);
		this.lastBottomLayout = (LinearLayout) this.findViewById(R.id.last_bottom_layout);
		this.imageView1 = (SimpleDraweeView) this.findViewById(R.id.imageview1);
		this.imageView2 = (SimpleDraweeView) this.findViewById(R.id.imageview2);
		this.imageView3 = (SimpleDraweeView) this.findViewById(R.id.imageview3);
		this.imageView4 = (SimpleDraweeView) this.findViewById(R.id.imageview4);
		this.imageView5 = (SimpleDraweeView) this.findViewById(R.id.imageview5);
		this.imageView6 = (SimpleDraweeView) this.findViewById(R.id.imageview6);
		this.imageView7 = (SimpleDraweeView) this.findViewById(R.id.imageview7);
		this.imageView8 = (SimpleDraweeView) this.findViewById(R.id.imageview8);
		this.imageView9 = (SimpleDraweeView) this.findViewById(R.id.imageview9);

		if (bindListener) {
			this.imageView1.setOnClickListener(this);
			this.imageView2.setOnClickListener(this);
			this.imageView3.setOnClickListener(this);
			this.imageView4.setOnClickListener(this);
			this.imageView5.setOnClickListener(this);
			this.imageView6.setOnClickListener(this);
			this.imageView7.setOnClickListener(this);
			this.imageView8.setOnClickListener(this);
			this.imageView9.setOnClickListener(this);
		}
		
		return this;
	}

	/**
	 * Picks a layout from images.size(): 0 hides the view, 1 shows one fixed square, 2 or 3 use
	 * the top row only, and 4 or more add the lower rows. Cell N shows images.get(N - 1), which is
	 * what lets onClick map cell ids back to list indexes; entries past the ninth are not shown.
	 */
	public void bindModel(HAModel model) {
		this.model = (SquareListModelItem) model;
		LinearLayout.LayoutParams params = null;
		RelativeLayout.LayoutParams params1 = null;

		// This is imageView1's own parameters object, so setting weight edits the cell directly,
		// and resetting it to 1 undoes the 0 left by an earlier single-image bind.
		params = (LinearLayout.LayoutParams) this.imageView1.getLayoutParams();
		params.weight = 1;

		if (this.model.images.size() > 0) {
			if (this.model.images.size() == 1) {
				this.setVisibility(VISIBLE);
				this.bottomLayout.setVisibility(GONE);
				this.lastBottomLayout.setVisibility(GONE);
				this.imageView1.setVisibility(VISIBLE);
				this.imageView2.setVisibility(GONE);
				this.imageView3.setVisibility(GONE);
				
				// Weight 0 lets the fixed 150dp width below apply instead of the row stretching
				// the cell.
				params.weight = 0;

				SquareListModelItem_Images image = (SquareListModelItem_Images) this.model.images.get(0);
				params.width = DensityUtil.dip2px(context, 150);
				params.height = DensityUtil.dip2px(context, 150);

				this.imageView1.setLayoutParams(params);

				// The cast requires this view to sit in a RelativeLayout; any other parent makes
				// it throw ClassCastException.
				params1 = (RelativeLayout.LayoutParams) this.getLayoutParams();
				if (!this.sizeSaved) {
					this.savedWidth = params1.width;
					this.savedHeight = params1.height;
					this.sizeSaved = true;
				}
				// The whole view shrinks to the single image's size so the empty cells take no
				// space.
				params1.width = params.width;
				params1.height = params.height;
				this.setLayoutParams(params1);

				Uri uri = Uri.parse(image.url_small);
				this.imageView1.setImageURI(uri);
				
				return;
			}
			else if (this.model.images.size() > 3) {
				this.setVisibility(VISIBLE);
				this.bottomLayout.setVisibility(VISIBLE);
				this.lastBottomLayout.setVisibility(GONE);
				this.imageView1.setVisibility(VISIBLE);
				this.imageView2.setVisibility(VISIBLE);
				this.imageView3.setVisibility(VISIBLE);
				this.imageView4.setVisibility(VISIBLE);
				// Undoes the shrink left by an earlier single-image bind; with none, the current
				// size is kept.
				this.restoreSize();

				// three square cells per row
				int itemWidth = (Const.connectTimeout - DensityUtil.dip2px(context, 40)) / 3;
				ViewGroup.LayoutParams itemParams;
				itemParams = this.imageView1.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView1.setLayoutParams(itemParams);

				itemParams = this.imageView2.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView2.setLayoutParams(itemParams);

				itemParams = this.imageView3.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView3.setLayoutParams(itemParams);

				itemParams = this.imageView4.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView4.setLayoutParams(itemParams);

				itemParams = this.imageView5.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView5.setLayoutParams(itemParams);

				itemParams = this.imageView6.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView6.setLayoutParams(itemParams);

				itemParams = this.imageView7.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView7.setLayoutParams(itemParams);

				itemParams = this.imageView8.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView8.setLayoutParams(itemParams);

				itemParams = this.imageView9.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView9.setLayoutParams(itemParams);

				Uri uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(0)).url_small);
				this.imageView1.setImageURI(uri);

				uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(1)).url_small);
				this.imageView2.setImageURI(uri);

				uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(2)).url_small);
				this.imageView3.setImageURI(uri);

				uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(3)).url_small);
				this.imageView4.setImageURI(uri);

				// Cells without an image become INVISIBLE rather than GONE, so they keep their
				// space and filled cells stay in fixed columns; with 5 images, cell 5 shows
				// images.get(4) and cells 6 to 9 are blank.
				if (this.model.images.size() > 4) {
					this.imageView5.setVisibility(VISIBLE);
					uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(4)).url_small);
					this.imageView5.setImageURI(uri);
				}
				else {
					this.imageView5.setVisibility(INVISIBLE);
				}

				if (this.model.images.size() > 5) {
					this.imageView6.setVisibility(VISIBLE);
					uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(5)).url_small);
					this.imageView6.setImageURI(uri);
				}
				else {
					this.imageView6.setVisibility(INVISIBLE);
				}

				// The last row is only shown once a seventh image exists; with 4 to 6 images it
				// stays GONE from the start of this branch and the grid has two rows.
				if (this.model.images.size() > 6) {
					this.imageView7.setVisibility(VISIBLE);
					this.lastBottomLayout.setVisibility(VISIBLE);
					uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(6)).url_small);
					this.imageView7.setImageURI(uri);
				}
				else {
					this.imageView7.setVisibility(INVISIBLE);
				}

				if (this.model.images.size() > 7) {
					this.imageView8.setVisibility(VISIBLE);
					uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(7)).url_small);
					this.imageView8.setImageURI(uri);
				}
				else {
					this.imageView8.setVisibility(INVISIBLE);
				}

				if (this.model.images.size() > 8) {
					this.imageView9.setVisibility(VISIBLE);
					uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(8)).url_small);
					this.imageView9.setImageURI(uri);
				}
				else {
					this.imageView9.setVisibility(INVISIBLE);
				}
				return;
			}
			else {
				// Two or three images use only the top row, with the same cell size as the grid;
				// reading indexes 0 and 1 is within range because size is at least 2 in this
				// branch.
				this.setVisibility(VISIBLE);
				this.bottomLayout.setVisibility(GONE);
				this.lastBottomLayout.setVisibility(GONE);
				this.restoreSize();
				int itemWidth = (Const.connectTimeout - DensityUtil.dip2px(context, 40)) / 3;
				ViewGroup.LayoutParams itemParams;
				itemParams = this.imageView1.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView1.setLayoutParams(itemParams);

				itemParams = this.imageView2.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView2.setLayoutParams(itemParams);
				
				itemParams = this.imageView3.getLayoutParams();
				itemParams.height = itemWidth;
				itemParams.width = itemWidth;
				this.imageView3.setLayoutParams(itemParams);

				this.imageView1.setVisibility(VISIBLE);
				this.imageView2.setVisibility(VISIBLE);
				
				Uri uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(0)).url_small);
				this.imageView1.setImageURI(uri);
				
				uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(1)).url_small);
				this.imageView2.setImageURI(uri);
				
				if (this.model.images.size() > 2) {
					this.imageView3.setVisibility(VISIBLE);
					uri = Uri.parse(((SquareListModelItem_Images)this.model.images.get(2)).url_small);
					this.imageView3.setImageURI(uri);
				}
				else {
					// With exactly two images the third cell stays INVISIBLE so the two shown
					// cells keep their width and position.
					this.imageView3.setVisibility(INVISIBLE);
				}
				
				return;
			}
		}
		
		// Only an empty image list gets here, because each non-empty branch returns.
		this.setVisibility(GONE);
	}

	private void restoreSize() {
		if (this.sizeSaved) {
			ViewGroup.LayoutParams lp = this.getLayoutParams();
			lp.width = this.savedWidth;
			lp.height = this.savedHeight;
			this.setLayoutParams(lp);
		}
	}

	@Override
	public void onClick(View v) {
		if (this.listener == null) {
			return;
		}

		switch (v.getId()) {
		case R.id.imageview1:
			this.listener.onImageClick(this.model, 0);
			break;
		case R.id.imageview2:
			this.listener.onImageClick(this.model, 1);
			break;
		case R.id.imageview3:
			this.listener.onImageClick(this.model, 2);
			break;
		case R.id.imageview4:
			this.listener.onImageClick(this.model, 3);
			break;
		case R.id.imageview5:
			this.listener.onImageClick(this.model, 4);
			break;
		case R.id.imageview6:
			this.listener.onImageClick(this.model, 5);
			break;
		case R.id.imageview7:
			this.listener.onImageClick(this.model, 6);
			break;
		case R.id.imageview8:
			this.listener.onImageClick(this.model, 7);
			break;
		case R.id.imageview9:
			this.listener.onImageClick(this.model, 8);
			break;
		}
	}

	public interface SquareImagesViewListener {
		public void onImageClick(SquareListModelItem model, int pos);
	}

}
