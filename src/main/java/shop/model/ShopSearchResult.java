/*
 * Search result holding a text, a shop count and one shop ID.
 */
package shop.model;

import java.io.Serializable;

public class ShopSearchResult implements Serializable {
  /**
   * 返回的文本
   */
  public String text;

  /**
   * 返回的门店总数量
   */
  public int total;

  /**
   * 返回的shopId
   */
  public String shopId;
}
