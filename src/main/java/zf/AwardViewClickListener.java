package zf;

import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsAwardDragView;

/**
 * Taps on the goods detail's award badge: kind 0 (the badge) opens its link through the badge's
 * onClick, kind 1 (its close icon) hides the badge.
 */
public final class AwardViewClickListener implements View.OnClickListener {
    private final GoodsAwardDragView awardView;
    private final int kind;

    public AwardViewClickListener(GoodsAwardDragView awardView, int kind) {
        this.awardView = awardView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            awardView.setVisibility(View.GONE);
        } else {
            awardView.onClick(v);
        }
    }
}
