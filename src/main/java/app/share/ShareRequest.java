/*
 * Holds the parameters of one share request. The context and share info are fixed at construction.
 * The title, link, image lists, result flag and three callbacks are public fields set afterwards,
 * so they stay null or false until assigned.
 */
package app.share;

import android.content.Context;

import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.share.ShareResultCallback;

import java.util.ArrayList;

public final class ShareRequest {
    public final Context context;
    public final ShareInfoModel shareInfo;

    public boolean showResult;
    public String title;
    public String link;
    public ArrayList imageUrls;
    public ArrayList imagePaths;
    public ShareResultCallback resultCallback;
    public ShareSelectListener selectListener;
    public ShareProgressListener progressListener;

    public ShareRequest(Context context, ShareInfoModel shareInfo) {
        this.context = context;
        this.shareInfo = shareInfo;
    }
}
