/*
 * A single entry that shows either an editable text field or a local image, plus a delete control.
 * getWord returns the text form. getImage sets the image flag and path before attachment, and
 * onAttachedToWindow then hides the text field and loads the file into the image view. Tapping
 * delete notifies OnTidDelete with this view and then removes all of this view's children.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;

import app.util2.ImageLoader;

public class TextImgDelView extends RelativeLayout implements View.OnClickListener {
    private SimpleDraweeView imgView;
    private TextView delete_view;
    private EditText editText;
    private boolean isShowImg = false;
    private String imgPath;

    public TextImgDelView(Context context) {
        this(context, null);
    }

    public TextImgDelView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ImageTextButtonStyle);
    }

    public TextImgDelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated into this view, so the three lookups below find the image, delete and text
        // children.
        LayoutInflater.from(context).inflate(R.layout.cv_edit_img_del_layout, this, true);
        imgView = getViewById(R.id.cei_img_view_id);
        delete_view = getViewById(R.id.cei_delete);
        editText = getViewById(R.id.cei_editText);
        init(context, attrs, defStyle);
    }

    /**
     * Both values are only stored here and are applied when the view is attached.
     */
    public static TextImgDelView getImage(Context context, String path) {
        TextImgDelView textImgDelView = new TextImgDelView(context);
        textImgDelView.setIsShowImg(true);
        textImgDelView.setImgPath(path);
        return textImgDelView;
    }


    public static TextImgDelView getWord(Context context) {
        TextImgDelView textImgDelView = new TextImgDelView(context);
        return textImgDelView;
    }

    private void setImg(String path) {
        // Turns a plain file-system path into a file URI. The 1.33 width-to-height ratio makes a
        // 400 px wide image about 300 px tall.
        Uri uri = Uri.parse("file://" + path);
        ImageLoader.setDraweeUri(imgView, uri);
        imgView.setAspectRatio(1.33f);
    }


    /**
     * The result is cast to whatever type the caller assigns it to, so a mismatch fails with a
     * ClassCastException at that assignment.
     */
    public <VT extends View> VT getViewById(@IdRes int id) {
        return (VT) findViewById(id);
    }

    /**
     * Routes taps on the delete control to this view's onClick; the context, attrs and style
     * arguments play no part.
     */
    public void init(final Context context, AttributeSet attrs, int defStyle) {
        delete_view.setClickable(true);
        delete_view.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied on every attach. In text mode the inflated layout's default visibilities stay as
        // they are.
        if (isShowImg) {
            imgView.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            setImg(imgPath);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is called before the children are removed, so it still receives the
        // complete view. With no listener set, the delete only empties the view.
        if (onTidDelete != null) {
            onTidDelete.onDelete(this);
        }
        this.removeAllViews();
    }


    public void setImgPath(String path) {
        this.imgPath = path;
    }

    public void setIsShowImg(boolean isShowImg) {
        this.isShowImg = isShowImg;
    }


    public interface OnTidDelete {
        void onDelete(View delView);
    }

    private OnTidDelete onTidDelete;

    public void setOnTidDelete(OnTidDelete onTidDelete) {
        this.onTidDelete = onTidDelete;
    }

    public void setText(String string) {
        // Writes to the text field even in image mode, where that field is hidden.
        editText.setText(string);
    }


}
