/*
 * Holds one point of the month wave chart: the day's max and min temperatures with their labels,
 * plus x and y positions that the constructor leaves at 0.
 */
package app.weather.model;

import java.io.Serializable;

/**
 * 波纹折线图的每个点属性
 */
public class MonthWaveItem implements Serializable {
    /**
     * 最小气温
     */
    public int    minTempreture;
    /**
     * 最大气温
     */
    public int    maxTempreture;
    /**
     * 最大气温 文案
     */
    public String maxStr;
    /**
     * 最小气温文案
     */
    public String minStr;
    /**
     * x轴上的点
     */
    public int    xPos;
    /**
     * 最小气温的 y坐标
     */
    public int    yMinPos;
    /**
     * 最大气温 y坐标
     */
    public int    yMaxPos;
    /**
     * 最小气温文案的 y坐标
     */
    public int    yMinTextPos;
    /**
     * 最大气温文案的 y坐标
     */
    public int    yMaxTextPos;

    /**
     * Arguments come max first, then min, for both numbers and labels; e.g. (30, 18, "30°", "18°")
     * sets maxTempreture to 30 and minStr to "18°".
     */
    public MonthWaveItem(int maxTempreture, int minTempreture, String maxStr, String minStr) {
        this.minTempreture = minTempreture;
        this.maxTempreture = maxTempreture;
        this.minStr        = minStr;
        this.maxStr        = maxStr;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels the temperatures as max_line_text and min_line_text, yet prints the numbers
        // rather than the label strings.
        sb.append("max_line_text:").append(maxTempreture).append("\t");
        sb.append("min_line_text:").append(minTempreture).append("\t");
        sb.append("maxStr:").append(maxStr).append("\t");
        sb.append("minStr:").append(minStr).append("\t");
        sb.append("xPos:").append(xPos).append("\t");
        sb.append("yMinPos:").append(yMinPos).append("\t");
        sb.append("yMaxPos:").append(yMaxPos).append("\t");
        sb.append("yMinTextPos:").append(yMinTextPos).append("\t");
        sb.append("yMaxTextPos:").append(yMaxTextPos).append("\t");
        return sb.toString();
    }
}
