/*
 * Holds one point of a temperature wave: the high and low values, their label strings, and the
 * pixel positions for the point and its labels. The constructor sets only the temperatures and
 * labels, so the five position fields stay 0 until a caller assigns them.
 */
package com.quatenix.dormelix.ui.weather.view.dayweather;

import java.io.Serializable;

public class MonthWeatherWaveInfo implements Serializable {
  public int maxTempreture;
  public int minTempreture;
  public String maxStr;
  public String minStr;
  public int xPos;
  public int yMinPos;
  public int yMaxPos;
  public int yMinTextPos;
  public int yMaxTextPos;

  public MonthWeatherWaveInfo(int maxTemp, int minTemp, String maxStr, String minStr) {
    this.maxTempreture = maxTemp;
    this.minTempreture = minTemp;
    this.maxStr = maxStr;
    this.minStr = minStr;
  }

  /**
   * Builds tab-separated name:value pairs, one per field, for logging.
   */
  @Override public String toString() {
    String maxTempreture = "max_line_text:" + this.maxTempreture + "\t";
    String minTempreture = "min_line_text:" + this.minTempreture + "\t";
    String maxStr = "maxStr:" + this.maxStr + "\t";
    String minStr = "minStr:" + this.minStr + "\t";
    String xPos = "xPos:" + this.xPos + "\t";
    String yMinPos = "yMinPos:" + this.yMinPos + "\t";
    String yMaxPos = "yMaxPos:" + this.yMaxPos + "\t";
    String yMinTextPos = "yMinTextPos:" + this.yMinTextPos + "\t";
    String yMaxTextPos = "yMaxTextPos:" + this.yMaxTextPos + "\t";
    return maxTempreture
        + minTempreture
        + maxStr
        + minStr
        + xPos
        + yMinPos
        + yMaxPos
        + yMinTextPos
        + yMaxTextPos;
  }
}
