/*
 * Feeds a grid of album thumbnails. The constructor keeps the full album and builds a shown list
 * of at most six cells: an album longer than six is cut to five photos plus a blank model that
 * stands for a "more" cell. getView inflates a new square cell for every position, sized to a
 * third of the usable screen width. Taps go to the registered OnPreviewClickListener, which
 * receives the full album for photo taps.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;

import java.util.ArrayList;

public class DescAlbumAdapter extends BaseAdapter {
	/**
	 * These are the cells actually shown. The list never holds more than six entries.
	 */
	private ArrayList<FishFarmAlbumModel> items = null;
	/**
	 * The full album, kept so listeners can page through photos beyond the sixth.
	 */
	private ArrayList<FishFarmAlbumModel> albumModels;
	/**
	 * Side length in pixels of every cell. It is computed once, in the constructor.
	 */
	private int itemSize;
	private Activity activity;
	private OnPreviewClickListener listener;

	@Override
	public Object getItem(int i) {
		return getAlbumModel(i);
	}
	public DescAlbumAdapter(Activity activity, ArrayList<FishFarmAlbumModel> albumModels) {

		this.albumModels = albumModels;
		this.activity = activity;
		items = new ArrayList<FishFarmAlbumModel>();
		// Example: 8 photos give items 0 to 4 plus a blank model, which is 6 cells. Exactly 6
		// photos are all shown, with no "more" cell.
		if (albumModels.size() > 6) {
			for (int i = 0; i <= 4; i++) {
				items.add(albumModels.get(i));
			}
			items.add(new FishFarmAlbumModel());
		} else {
			items.addAll(albumModels);
		}

		// Each margin is doubled to cover the left and right sides. For example, a width of 1080
		// with margin_5 = 10 and margin_10 = 20 gives (1080 - 20 - 40) / 3 = 340.
		int horizMargin = activity.getResources().getDimensionPixelOffset(R.dimen.margin_5) * 2;
		int penddingMargin = activity.getResources().getDimensionPixelOffset(R.dimen.margin_10) * 2;
		int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
		itemSize = (screenWidth - horizMargin - penddingMargin) / 3;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public FishFarmAlbumModel getAlbumModel(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View contentView = null;
		// Positions 0 to 4 are photo cells and position 5 is the "more" cell when the album has more
		// than six photos, which is why five photos come first in the constructor.
		if (position <= 4 || albumModels.size() <= 6) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.item_image, null);
			SimpleDraweeView imageView = (SimpleDraweeView) contentView.findViewById(R.id.iv_image);
			// The photo cell displays the small-size URL of the model at this position.
			imageView.setImageURI(Uri.parse(getAlbumModel(position).getUrl_small()));
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cell index is passed with the full album. For these cells it matches the
					// photo's index in the full album, because the first five entries are the same
					// in both lists.
					if (listener != null)
						listener.onAlbumPreview(position, albumModels);
				}
			});
		} else {
			contentView = LayoutInflater.from(activity).inflate(R.layout.item_image_more, parent, false);
			contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dispatchPreviewMore();
				}
			});
		}
		// Applied to both kinds of cell, so every cell is itemSize by itemSize.
		contentView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
		return contentView;
	}

	/**
	 * Nothing happens until a listener has been set.
	 */
	private void dispatchPreviewMore() {
		if (listener != null)
			listener.onAlbumPreviewMore();
	}

	public void setOnPreviewClickListener(OnPreviewClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives photo taps, with the index and the full album, and taps on the "more" cell.
	 */
	public interface OnPreviewClickListener {
		void onAlbumPreview(int position, ArrayList<FishFarmAlbumModel> albumModels);

		void onAlbumPreviewMore();
	}


}
