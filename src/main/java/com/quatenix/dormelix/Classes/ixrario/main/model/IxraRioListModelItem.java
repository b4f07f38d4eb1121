package com.quatenix.dormelix.Classes.ixrario.main.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * 渔具店列表model: one shop of the list, search and nearby results, parsed by Gson from the
 * server's rows; Serializable (through HAModel) so the add/report form and the map receive it in
 * an Intent or Bundle.
 */
public class IxraRioListModelItem extends HAModel {

    public BaseInfoEntity baseInfo;

    public BaseInfoEntity getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoEntity baseInfo) {
        this.baseInfo = baseInfo;
    }

    @Override
    public Object getModule() {
        return new IxraRioListModelItem();
    }

    public static class BaseInfoEntity extends HAModel {
        public String shop_id;
        public String name;
        public String thumb;
        public String address;
        public String business;
        public String telephone;
        /** "longitude,latitude" */
        public String location;
        public String score;
        public String desc;
        public String distance;
    }
}
