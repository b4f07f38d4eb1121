/*
 * LitePal row in the table "skycon" keyed by a weather code, holding its display name, two guide
 * strings, a score and an extreme value.
 */
package com.quatenix.dormelix.common.db.weather;

import org.litepal.crud.LitePalSupport;

public class SkyConEntity extends LitePalSupport {
    public int id;
    public String skycon; //天气代码
    public String skycon_name;  //天气名称
    public String guide_str_2;
    public String guide_str_4;
    public int score;       //评分

    public int extreme; //恶劣

    @Override
    protected String getTableName() {
        return "skycon";
    }
}
