/*
 * LitePal row in the table "temperature" holding one temperature with two guide strings, a score
 * and an extreme value.
 */
package com.quatenix.dormelix.common.db.weather;

import org.litepal.crud.LitePalSupport;

public class TemperatureEntity extends LitePalSupport {
    public int id;
    public int temperature; //温度
    public String guide_str_1;
    public String guide_str_5;
    public int score;       //评分

    public int extreme; //恶劣

    @Override
    protected String getTableName() {
        return "temperature";
    }
}
