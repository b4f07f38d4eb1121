/*
 * One nearby user, filled by Gson from the "users" array; relation chooses the follow-button
 * action and is overwritten in place by relation events.
 */
package com.quatenix.dormelix.Classes.samecity.nearanglers;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * @包名 com.quatenix.dormelix.Classes.samecity.nearanglers
 * @类描述 附近钓友model
 */
public class NearAnglerModel extends HAModel<NearAnglerModel> {
    public String avatar;
    public String gender;
    public int level;
    public String distance;
    public String user_id;
    public String username;
    public int relation;

}
