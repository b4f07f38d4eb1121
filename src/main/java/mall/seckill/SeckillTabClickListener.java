/*
 * Handles clicks on one of two tabs. On a click it compares the tab it stands for with the model's
 * current tabIndex and asks the owner to load that tab's data.
 */
package mall.seckill;

import android.view.View;

import app.click.DetailItemDelegate;

import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel;

public final class SeckillTabClickListener implements View.OnClickListener {
    public final int index;
    public final SeckillDataModel model;
    public final DetailItemDelegate owner;

    public SeckillTabClickListener(DetailItemDelegate owner, SeckillDataModel model, int index) {
        this.index = index;
        this.model = model;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Switches to the clicked tab only when it is not already selected.
        switch (index) {
            case 0:
                if (model.tabIndex != 0) {
                    // Skipping the tab that is already selected avoids reloading it when the same
                    // tab is clicked again.
                    DetailItemDelegate.loadTabData(owner, 0);
                }
                return;
            // Any index other than 0, such as 2, is treated as tab 1.
            default:
                if (model.tabIndex != 1) {
                    DetailItemDelegate.loadTabData(owner, 1);
                }
                return;
        }
    }
}
