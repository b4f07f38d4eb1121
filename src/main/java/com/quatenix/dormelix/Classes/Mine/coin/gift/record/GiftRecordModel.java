/*
 * Holds one exchange record row as filled from the server's JSON: gift id, status text, thumbnail
 * URL and title.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift.record;

import com.pelviren.HoneyAnt.MVC.HAModel;

public class GiftRecordModel extends HAModel {
    public String gift_id;
    public String status_text;
    public String thumb;
    public String title;

    @Override
    public Object getModule() {
        return new GiftRecordModel();
    }
}
