/*
 * Shows a model-selection row from an inflated layout with a model text and a hint text. setModel
 * switches both texts between an empty "not chosen" state and a chosen state.
 */
package com.quatenix.dormelix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

public class SelectModelView extends FrameLayout implements View.OnClickListener {

    public final TextView modelText;
    public final TextView hintText;

    public SelectModelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View itemView = inflate(context, R.layout.widget_select_model_layout, this);
        // inflate attaches the layout to this view and returns this view, so the view becomes its
        // own click listener. Its onClick is empty, and a caller's setOnClickListener replaces it.
        itemView.setOnClickListener(this);
        modelText = findViewById(R.id.et_model_text);
        modelText.setText("型号");
        hintText = findViewById(R.id.tv_select_model_hint_text);

    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void setModel(String model) {
        // A null or empty model shows "请选择" with the placeholder "型号"; any other value shows "已选"
        // with the model itself.
        String hintTextStr = TextUtils.isEmpty(model) ? "请选择" : "已选";
        hintText.setText(hintTextStr);

        String modelTextStr = TextUtils.isEmpty(model) ? "型号" : model;
        modelText.setText(modelTextStr);

    }

    @Override
    public final void onClick(View v) {

    }


}
