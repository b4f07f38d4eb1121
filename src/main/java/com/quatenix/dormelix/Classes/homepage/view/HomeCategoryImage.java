/*
 * A grid of category tiles filled from a DataConfigModel.IndexEntity; each child view holds an
 * icon and a name and shows one MenuEntity, in order. Children beyond the menu size are hidden,
 * and menu entries beyond the child count are left out. An empty or missing menu hides the whole
 * grid.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.MutiImgView;
import com.quatenix.common.util.CommTool;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.dataconfig.model.DataConfigModel;
import com.pelviren.HoneyAnt.MVC.HAModel;

public class HomeCategoryImage extends MutiImgView {
    public HomeCategoryImage(Context context) {
        super(context);
    }

    public HomeCategoryImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCategoryImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindModel(HAModel model) {
        bindEntity((DataConfigModel.IndexEntity) model);
    }

    private void bindEntity(DataConfigModel.IndexEntity entity) {
        if (entity == null) {
            setVisibility(View.GONE);
            return;
        }
        if (entity.menu == null || entity.menu.size() == 0) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        int size = entity.menu.size();
        int count = getChildCount();

        for (int i = 0; i < count; i++) {

            View view = getChildAt(i);
            // Every child must contain cagegoryIcon and cagegoryName views; only the tile's own
            // subtree is searched.
            SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.cagegoryIcon);
            TextView cagegoryName = (TextView) view.findViewById(R.id.cagegoryName);
            if (i >= size) {
                view.setVisibility(View.GONE);
                continue;
            }
            // The icon carries the whole IndexEntity as its tag, while the tile itself carries the
            // MenuEntity for its position.
            imageView.setTag(entity);
            DataConfigModel.MenuEntity field = entity.menu.get(i);
            String icon = field.icon;
            Uri parse = null;
            // When there is no local drawable named home_icon_ plus the icon, the icon string is
            // used as the Uri. A null icon leaves the Uri null.
            if (icon == null || "".equals(icon) || CommTool.getResourceId("home_icon_" + icon, "drawable", getContext()) == 0) {
                parse = field.icon == null ? null : Uri.parse(field.icon);
            } else {
                //加载图片
                parse = Uri.parse("res://drawable/" + CommTool.getResourceId("home_icon_" + icon, "drawable", getContext()));
            }
            imageView.setImageURI(parse);
            cagegoryName.setText(field.name);
            view.setTag(field);
            view.setVisibility(View.VISIBLE);
        }
    }
}
