/*
 * Contract for model objects that fill their own fields from a JSON object.
 */
package com.pelviren.HoneyAntExt.HAExtension.BaseClass;

import org.json.JSONObject;

public interface HAModelItem
{
  /**
   * 从json初始化
   */
  public abstract void parseJson(JSONObject json);
}
