/*
 * Holds the four views of a thread banner page. The fields start null and are filled by
 * LocalBannerAdapter right after construction, before any bind reads them.
 */
package app.local.threads;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.ui.local.view.BannerTitleView;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

public final class ThreadViewHolder extends RecyclerView.ViewHolder {

    public BannerTitleView titleView;
    public TextView usernameView;
    public TextView commentView;
    public SimpleDraweeViewEx imageView;

    public ThreadViewHolder(View itemView) {
        super(itemView);
    }
}
