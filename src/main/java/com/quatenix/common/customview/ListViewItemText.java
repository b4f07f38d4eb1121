/*
 * List row that shows a text and a split line, both found among its own children when it is
 * attached to a window. setItemStr and setHiddenSplit only store values, so they take effect only
 * if called before attachment. Clicks on the text go to an optional TextOnClickInterface, touches
 * recolour the split line, and setChked switches between the checked and unchecked colours once
 * the children have been found.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.dormelix.R;

/**
 * 列表项文字，带分隔线
 */
public class ListViewItemText extends RelativeLayout implements
		View.OnClickListener {

	/**
	 * Both children stay null until init runs from onAttachedToWindow.
	 */
	private TextView itemTextView; 
	private TextView item_split;
	protected Context context;
	private boolean isHiddenSplit;

	public boolean isHiddenSplit() {
		return isHiddenSplit;
	}

	public void setHiddenSplit(boolean isHiddenSplit) {
		this.isHiddenSplit = isHiddenSplit;
	}

	private String itemStr;
	/**
	 * Optional listener; a null value just means clicks on the text are not forwarded.
	 */
	public TextOnClickInterface textOnClickInterface;

	

	public void setTextOnClickInterface(
			TextOnClickInterface textOnClickInterface) {
		this.textOnClickInterface = textOnClickInterface;
	}

	public void setItemStr(String itemStr) {
		this.itemStr = itemStr;
	}

	public ListViewItemText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	



	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The children are found here and not in the constructor, so they must be present in the
		// row's layout by attach time.
		this.init();
	}

	public void init() {
		itemTextView = (TextView) findViewById(R.id.item_textview);
		item_split =(TextView) findViewById(R.id.item_split);
		// Null or empty text leaves the layout's own text in place.
		if (itemStr!=null&& !"".equals(itemStr)) {
			itemTextView.setText(itemStr);//设置文字
		}
		itemTextView.setOnClickListener(this);
		if (isHiddenSplit) {
			item_split.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		// The switch has no cases yet, so every click goes straight to the listener.
		switch (id) {		
			default:
				break;
		}
		if (this.textOnClickInterface!=null) {
			textOnClickInterface.onClick(v);
		}
	}

	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pressing highlights the split line, and moving once the view is no longer pressed
        // restores the stroke colour; super still handles the click.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:  
        	  //按下时高亮分隔线
      	  item_split.setBackgroundResource(R.color.sys_default_color);
            break;
        case MotionEvent.ACTION_MOVE:
            if (!isPressed()) {
            	 item_split.setBackgroundResource(R.color.sys_stroke_color);

            }
            break;
        }
        return super.onTouchEvent(event);
    }
	
	
	public void setChked(boolean isChecked) {
		super.setSelected(isChecked);
		// Before init has found the children, only the selected state changes.
		if(itemTextView==null || item_split==null){
			return;
		}
		if(isChecked){
			itemTextView.setTextColor(getResources().getColor(R.color.sys_default_color));
			item_split.setBackgroundResource(R.color.sys_default_color);
		}else{
			itemTextView.setTextColor(getColorStateList(R.color.fishfarmlist_category_query_text_style));
			item_split.setBackgroundResource(R.color.sys_stroke_color);
		}

	}
	
	
	/** 
	 * 获取资源文件colorStateList 
	 */  
	public ColorStateList getColorStateList(int id) {
		ColorStateList csl = null;
		// Returns null if the colour-state XML cannot be parsed; the parser is closed either way.
		XmlResourceParser xrp = getResources().getXml(id);
		try {
			csl = ColorStateList.createFromXml(getResources(), xrp);
		} catch (Exception e) {
		} finally {
			xrp.close();
		}
		return csl;
	}


	public interface TextOnClickInterface {

		public void onClick(View view);
	}
	
}
