/*
 * selectedPaths is the one list shared by the grid adapter, the tap and long-press handlers,
 * onActivityResult and getSelectedPaths, and newInstance keeps the caller's list rather than a
 * copy. The grid shows one image cell per path and, while the count is below maxPhotos, a trailing
 * add cell. Tapping that cell starts the photo picker; its result is merged into the list before
 * the adapter redraws. A long press on an image cell removes that path and redraws.
 */
package com.quatenix.dormelix.Classes.FishFarm.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.foamtrace.photopicker.PhotoPickerActivity;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.quatenix.dormelix.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The photos picked for a post, review or refund: a grid of the chosen local images and, while
 * fewer than the maximum are chosen, an add cell that opens the photo picker. A long press removes
 * a photo. The host reads the paths with getSelectedPaths when it submits.
 */
public class SelectPhotosFragment extends Fragment {

    public static final String TAG = SelectPhotosFragment.class.getSimpleName();

    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private static final int REQUEST_PICK_PHOTOS = 0x5e1;

    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Caps both the add cell and the merge in onActivityResult. Setting it below the current count
     * keeps the extra paths but hides the add cell.
     */
    private int maxPhotos = 9;
    private View contentView;
    private PhotosAdapter adapter;

    public static SelectPhotosFragment newInstance(ArrayList<String> paths) {
        SelectPhotosFragment fragment = new SelectPhotosFragment();
        if (paths != null) {
            // The caller's list is kept as is, so edits made here show in it; null keeps the empty
            // list.
            fragment.selectedPaths = paths;
        }
        return fragment;
    }

    public void setMaxPhotos(int maxPhotos) {
        this.maxPhotos = maxPhotos;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.select_photos_fragment, container, false);
        GridView gridView = contentView.findViewById(R.id.select_photo_view);
        adapter = new PhotosAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing add cell reacts to a tap, because its position equals the
                // number of chosen paths. When the list is full that cell is absent, so no tap
                // matches.
                if (position == selectedPaths.size()) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
                    // Multi-select while two or more slots remain, single when one remains.
                    // Example: max 9 with 8 chosen leaves 1 slot, so SINGLE is used.
                    intent.setSelectModel(maxPhotos - selectedPaths.size() > 1 ? SelectModel.MULTI : SelectModel.SINGLE);
                    intent.setShowCarema(true);
                    startActivityForResult(intent, REQUEST_PICK_PHOTOS);
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on the add cell is not consumed.
                if (position >= selectedPaths.size()) {
                    return false;
                }
                // Removing a path shifts the later paths down by one; the redraw maps the cells to
                // the new indexes.
                selectedPaths.remove(position);
                adapter.notifyDataSetChanged();
                return true;
            }
        });
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_PHOTOS || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> picked = data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT);
        if (picked == null) {
            return;
        }
        // Photos past the maximum are dropped, as are ones already chosen.
        for (String path : picked) {
            // Example: 7 chosen, max 9, and 4 new paths picked; the first two not already in the
            // list are added and the loop stops.
            if (selectedPaths.size() >= maxPhotos) {
                break;
            }
            if (!selectedPaths.contains(path)) {
                selectedPaths.add(path);
            }
        }
        // adapter is still null if the result arrives before the view has been created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class PhotosAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: 3 paths with max 9 give 4 cells, the last being the add cell; 9 paths give
            // 9 cells and no add cell.
            return selectedPaths.size() < maxPhotos ? selectedPaths.size() + 1 : selectedPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position < selectedPaths.size() ? selectedPaths.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Image cells and the add cell are separate types, so the grid only offers a recycled
            // view of the same kind.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < selectedPaths.size() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are square at the column width; before the grid has measured its columns the
            // width is 0 or less, so WRAP_CONTENT is used instead.
            int size = ((GridView) parent).getColumnWidth();
            if (size <= 0) {
                size = AbsListView.LayoutParams.WRAP_CONTENT;
            }
            if (getItemViewType(position) == 1) {
                // A recycled view is reused only if it is a TextView; otherwise a new one is
                // built.
                TextView addView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                addView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                addView.setGravity(Gravity.CENTER);
                addView.setText("+");
                addView.setTextSize(28);
                addView.setTextColor(Color.DKGRAY);
                addView.setBackgroundColor(Color.LTGRAY);
                return addView;
            }
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each path is read as a local file path.
            imageView.setImageURI(Uri.fromFile(new File(selectedPaths.get(position))));
            return imageView;
        }
    }
}
