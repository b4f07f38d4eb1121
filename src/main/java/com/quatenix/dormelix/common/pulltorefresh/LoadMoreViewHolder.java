/*
 * Holds the footer row of a list that loads more items, showing at most one of three child groups
 * (loading, load failed, no more data) chosen by an integer status.
 */
package com.quatenix.dormelix.common.pulltorefresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up once in the constructor. If the item layout lacks any of these ids, the field
     * stays null and setState fails when it touches it.
     */
    private ViewGroup loadingView, loadFailView, loadEndView;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        loadingView = (ViewGroup) itemView.findViewById(R.id.app_load_more_loading_view);
        loadFailView = (ViewGroup) itemView.findViewById(R.id.app_load_more_load_fail_view);
        loadEndView = (ViewGroup) itemView.findViewById(R.id.app_load_more_load_end_view);
    }

    /**
     * Status 2 shows only loading, 3 shows only failed, and 4 shows only ended. Any other value,
     * for example 0 or 1, hides all three.
     */
    public void setState(int status) {
        switch (status) {
            case 2:
                loadingView.setVisibility(View.VISIBLE);
                loadFailView.setVisibility(View.GONE);
                loadEndView.setVisibility(View.GONE);
                break;
            case 3:
                loadingView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.VISIBLE);
                loadEndView.setVisibility(View.GONE);
                break;
            case 4:
                loadingView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.GONE);
                loadEndView.setVisibility(View.VISIBLE);
                break;
            default:
                loadingView.setVisibility(View.GONE);
                loadFailView.setVisibility(View.GONE);
                loadEndView.setVisibility(View.GONE);
                break;
        }
    }
}
