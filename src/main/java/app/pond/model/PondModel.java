/*
 * Serializable pond record holding listing, location, status and sharing data, almost all of it as
 * strings.
 */
package app.pond.model;

import android.text.SpannableStringBuilder;

import com.quatenix.dormelix.common.share.ShareInfoModel;

import java.io.Serializable;
import java.util.List;

public class PondModel implements Serializable {

    public String pond_id;
    public String user_pond_id;
    public ShareInfoModel shareInfo;

    public String fav_time;
    public String distance;

    public String thumb;
    public String name;
    public String fishs;
    public String address;
    public List<String> pond_type;
    public String is_update;
    public String total_comment;
    public String status_text;
    public String add_time;
    public String desc;
    /**
     * Styled counterpart stored beside the plain desc string; nothing in this class sets it.
     */
    public SpannableStringBuilder descSpannable;

    /**
     * Coordinates are held as strings, so callers must parse them before any numeric work.
     */
    public String latitude;
    public String longitude;
    public List<String> verify;
    public String is_share;
    public String price;
    public String is_delete;
    public String status;
    public String status_prompt;
    public String recommend_text;
}
