/*
 * Serializable holder for a single string favorite flag.
 */
package model2;

import java.io.Serializable;

public class FavoriteInfo implements Serializable {
    public String favorite;      //是否收藏
}
