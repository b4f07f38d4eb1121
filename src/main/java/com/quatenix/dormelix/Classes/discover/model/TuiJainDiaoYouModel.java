/*
 * Groups four lists of DiaoYouModel entries under the keys yuhuos, stars, skills and signs, and
 * getModule hands back a new empty instance.
 */
package com.quatenix.dormelix.Classes.discover.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class TuiJainDiaoYouModel extends HAModel{
//    藏友列表：Yuhuo 渔获 stars 达人  skills  求助   signs 最爱签名
    public List<DiaoYouModel> yuhuos;
    public List<DiaoYouModel> stars;
    public List<DiaoYouModel> skills;
    public List<DiaoYouModel> signs;
    @Override
    public Object getModule() {
        return new TuiJainDiaoYouModel();
    }
}
