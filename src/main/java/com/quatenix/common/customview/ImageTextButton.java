/*
 * Compound button made of an image and a text child, inflated from a layout resource, that applies
 * styled attributes for text, text size, text colour, image and icon visibility. Each constructor
 * leads to the three-argument one, which inflates and finds the children before init, because init
 * writes into them. The public setters forward directly to those two children.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.R;

public class ImageTextButton extends RelativeLayout {

	private ImageView imgView;
	private TextView textView;
	private String textString="";
	/**
	 * Default size in pixels, kept when the attribute is absent.
	 */
	private float textSize=21.0F;
	private ColorStateList textColor;
	private int imageResId;
	private boolean isShowIcon;

	public ImageTextButton(Context context) {
		// Delegates to the attribute constructor so the layout is inflated and the child views found.
		this(context, null);
	}

	public ImageTextButton(Context context, AttributeSet attrs) {
		// Passes ImageTextButtonStyle as the default style attribute, so a theme can style every
		// instance.
		this(context,attrs,R.attr.ImageTextButtonStyle);
		
	}

	public ImageTextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attaching to this layout is what lets the findViewById calls below find the children.
		LayoutInflater.from(context).inflate(R.layout.sys_img_text_btn, this, true);
		//获取控件句柄
		imgView = (ImageView) this.findViewById(R.id.custom_imageview);
		textView = (TextView) this.findViewById(R.id.custom_textview);
		setClickable(true); //设置可点击
		setFocusable(true); //设置可获取焦点
		
		init(context,attrs,defStyle);
		
	}

	public void init(Context context, AttributeSet attrs, int defStyle){
		
		// The indexes 0 to 4 below are positions within the ImageTextButton styleable array.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton ,defStyle,0);
		if (typedArray!= null) {
			try{
				textString=typedArray.getString(0);
				if(textString==null){
					textString="";
				}
				textSize=typedArray.getDimension(1, textSize);
				textColor = typedArray.getColorStateList(2);
				imageResId=typedArray.getResourceId(3, 0);
				isShowIcon=typedArray.getBoolean(4, true);
			}catch(Exception e){
				e.printStackTrace();
			} finally {
				typedArray.recycle();
			}
			
		}
		DLog.d("textSize", "textSize-->"+ textSize);
		this.setText(textString);
		// getDimension already returns pixels, so the size is applied in pixel units to avoid
		// scaling it twice.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// Without the attribute, the colour from the inflated layout stays in place.
		if (textColor!=null) {
			textView.setTextColor(textColor);
		}
		if (imageResId!=0) {
			imgView.setImageResource(imageResId);
		}
		// The icon is shown unless the attribute sets it to false.
		if(!isShowIcon){
			imgView.setVisibility(View.GONE);
		}

	}
	/**
	 * 设置显示的图片
	 * @param resid 图片的资源id号
	 */
	public void setImgResource(int resid)
	{
		imgView.setImageResource(resid);
	}
	
	/**
	 * 设置图片的背景
	 * @param resid 背景的资源id号
	 */
	public void setImgBackground(int resid)
	{
		imgView.setBackgroundResource(resid);
	}
	
	/**
	 * 设置显示的文字
	 * @param str 显示的文字
	 */
	public void setText(String str)
	{
		textView.setText(str);
	}
	
	public void setText(int id)
	{
		textView.setText(id);
	}
	
	/**
	 * 设置显示的文字的颜色
	 * @param resid 颜色值
	 */
	public void setTextColor(int resid)
	{
		textView.setTextColor(resid);
	}
	
	public void setTextColorRes(int resid)
	{
		// Resolves a colour resource id to a colour value, unlike setTextColor, which takes the
		// colour itself.
		textView.setTextColor(getResources().getColor(resid));
	}
	
	public void setTextColorStateList(int id) {
		ColorStateList csl = null;
		// Parses a colour-state XML resource; if parsing fails the text colour is left unchanged,
		// and the parser is closed in every case.
		XmlResourceParser xrp = getResources().getXml(id);
		try {
			csl = ColorStateList.createFromXml(getResources(), xrp);
			textView.setTextColor(csl);
		} catch (Exception e) {
		} finally {
			xrp.close();
		}
	}
	
	
}
