/*
 * Gives the shop list data source its request path: kind 0 selects the favourite shops path, and
 * every other kind selects the user's shops path.
 */
package app.adapter;

import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ShopListDataSource;

public final class ShopListModule extends ShopListDataSource { public final int kind;
    public ShopListModule(int kind) {
        this.kind = kind;
    }

    @Override
    public final String module() {
        switch (kind) {
            case 0:
                return "/appv3/user/favoriteshops";
            default:
                return "/appv3/user/shops";
        }
    }
}
