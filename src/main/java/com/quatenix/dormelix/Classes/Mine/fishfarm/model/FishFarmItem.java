/*
 * A plain data holder for one of the user's own fish farm submissions. Gson fills it from the
 * "fishings" array in MyFishFarmListPtr, and MyFishFarmAdapter reads it. Field names match the
 * JSON keys, so renaming a field breaks parsing unless a serialized name is added.
 */
package com.quatenix.dormelix.Classes.Mine.fishfarm.model;

import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;

public class FishFarmItem extends HAModel<FishFarmItem>{

    public String user_fishing_id;
    public String name;

    /**
     * The review code, compared as a string against "1" to "4". MyFishFarmAdapter calls equals on
     * it directly, so it must be non-null when bound.
     */
    public String status;

    public String telephone;

    public String price;

    public String address;

    public String desc;

    public String admin_id;

    /**
     * Sent as the "fishing_id" extra when an approved farm's detail page is opened; it is distinct
     * from user_fishing_id.
     */
    public String fishing_id;

    /**
     * Optional; the review note row is shown only when this is non-empty.
     */
    public String audit_reason;

    public String status_text;

    public String location;
    public String format_time;

    /**
     * This is an int, unlike the string score in the followed-farm model, and it is passed
     * straight to the star view.
     */
    public int score;

    /**
     * Only the first entry is used as the list thumbnail, and the list may be null or empty.
     */
    public List<String> images;

    public void setUser_fishing_id(String user_fishing_id) {
        this.user_fishing_id = user_fishing_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public void setFishing_id(String fishing_id) {
        this.fishing_id = fishing_id;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setLocation(String location) {
        this.location = location;
    }
    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getUser_fishing_id() {
        return user_fishing_id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getAudit_reason() {
        return audit_reason;
    }

    public String getFishing_id() {
        return fishing_id;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getLocation() {
        return location;
    }

    public String getFormat_time() {
        return format_time;
    }

    public int getScore() {
        return score;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public FishFarmItem getModule() {
        return new FishFarmItem();
    }
}
