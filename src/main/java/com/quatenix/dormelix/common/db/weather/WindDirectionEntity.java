/*
 * LitePal row in the table "wind_direction" giving a named wind direction band between a low and a
 * high angle bound, with a score for that band.
 */
package com.quatenix.dormelix.common.db.weather;

import org.litepal.crud.LitePalSupport;

public class WindDirectionEntity extends LitePalSupport {
    public int id;
    public float wind_direction_low;            //风向角度下限
    public float wind_direction_high;           //风向角度上限
    public String wind_direction_name;          //风向名称
    public int score;                           //评分

    @Override
    protected String getTableName() {
        return "wind_direction";
    }
}
