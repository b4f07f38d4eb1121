/*
 * Pairs an adapter view type with the layout resource used for it.
 */
package fenvafen;

import java.io.Serializable;

public class HomeItemType  implements Serializable {
    public int itemLayoutRes;
    public int itemViewType;

    public HomeItemType(int itemViewType, int itemLayoutRes) {
        this.itemViewType = itemViewType;
        this.itemLayoutRes = itemLayoutRes;
    }
}
