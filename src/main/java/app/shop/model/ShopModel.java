package app.shop.model;

import android.text.SpannableStringBuilder;

import com.quatenix.dormelix.common.share.ShareInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * A tackle shop as the lists, the map and the user's published shops show it; parsed by Gson from the
 * "shops" arrays. Serializable so it can be passed between screens; nearly every field stays a raw String.
 */
public class ShopModel implements Serializable {

    public String shop_id;

    public String thumb;
    public String name;
    public String address;
    public String distance;
    public List<String> verify;
    public String total_comment;
    public String desc;
    /**
     * Built from desc on the client; it is not one of the parsed fields.
     */
    public SpannableStringBuilder descSpannable;
    public String recommend_text;

    public String latitude;
    public String longitude;

    public String status;
    public String status_text;
    public String status_prompt;
    public String is_delete;
    public String is_share;
    public String is_update;
    /** The user's own entry id and share card, on the user's published shops. */
    public String user_shop_id;
    public ShareInfoModel shareInfo;
}
