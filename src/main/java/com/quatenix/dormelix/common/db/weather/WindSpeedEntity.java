/*
 * LitePal row in the table "wind_speed" for a band of wind speeds between low and high bounds,
 * holding its wind level, guide string, score and extreme value.
 */
package com.quatenix.dormelix.common.db.weather;

import org.litepal.crud.LitePalSupport;

public class WindSpeedEntity extends LitePalSupport {
    public int id;
    public int wind_speed_low;   //风速下限
    public int wind_speed_high;  //风速上限
    public int wind_level;
    public String guide_str_3;
    public int score;       //评分

    public int extreme; //恶劣

    @Override
    protected String getTableName() {
        return "wind_speed";
    }
}
