/*
 * Row of coloured tag labels built from a list of TagActivity. setTags only stores the list;
 * initLabel clears the row and adds one TextView per tag, with white 11dp text and a background
 * colour resource found by the name "tag_color_" plus the tag id. The default LinearLayout
 * orientation is horizontal, so the labels sit side by side.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.Common.FishFarmList.TagActivity;
import com.quatenix.dormelix.R;

import java.util.ArrayList;
import java.util.List;

public class TagLabel extends LinearLayout {

	private List<TagActivity> tags = new ArrayList<TagActivity>();
	
	public TagLabel(Context context) {
		super(context);
	}

	public TagLabel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TagLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTags(List<TagActivity> tags) {
		// Keeps a reference to the caller's list and does not redraw; initLabel must be called
		// afterwards.
		this.tags = tags;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	 public void initLabel(){
		 
		 // Clears the old labels, so repeated calls rebuild the row instead of appending to it.
		 this.removeAllViews();
	 	 int length = tags.size();
	 	 
		 // One params object is shared by every label: a 20px left margin and vertical centring.
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		 layoutParams.setMargins(20, 0, 0, 0);
		 layoutParams.gravity = Gravity.CENTER_VERTICAL;
	 	 for (int i = 0; i < length; i++) {
	 		    TextView textView = new TextView(getContext());
				textView.setText(tags.get(i).name);
				textView.setTextColor(getResources().getColor(R.color.white));
				// The dp value is converted to pixels, then applied in pixel units.
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(getContext(), 11));
				// The background resource is looked up by name, e.g. a tag with id 3 uses the
				// color resource "tag_color_3".
				int drawableId = CommTool.getResourceId("tag_color_"+tags.get(i).id, "color", getContext());
				textView.setBackgroundResource(drawableId);
				textView.setPadding(5, 0, 5, 0);
				textView.setLayoutParams(layoutParams);
				this.addView(textView);
			}
    }
}
