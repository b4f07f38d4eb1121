/*
 * LitePal row in the table "pressure" pairing a pressure value with a score, with an empty
 * constructor and one that sets id, pressure and score together.
 */
package com.quatenix.dormelix.common.db.weather;

import org.litepal.crud.LitePalSupport;

public class PressureEntity extends LitePalSupport {
    public int id;
    public int pressure;    //气压
    public int score;       //评分

    public PressureEntity() {

    }

    public PressureEntity(int id, int pressure, int score) {
        this.id = id;
        this.pressure = pressure;
        this.score = score;
    }

    @Override
    protected String getTableName() {
        return "pressure";
    }
}
