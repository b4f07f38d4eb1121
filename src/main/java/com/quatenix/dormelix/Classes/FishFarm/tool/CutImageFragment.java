/*
 * newInstance stores the path and mode in the arguments. setRectCrop must be called before the
 * view is created, because onCreateView reads rectCrop when it sizes the crop frame; setCallback
 * only has to come before the use tap. onCreateView decodes the file once into bitmap, and
 * rotation and showBitmap both work on that field; the mode decides which of the two image views
 * is visible. The use button reports through the callback and pops the parent manager's back
 * stack.
 */
package com.quatenix.dormelix.Classes.FishFarm.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.quatenix.common.customview.CutImageView;
import com.quatenix.common.util.CommPicTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.R;

/**
 * The crop screen of CutImageAct as a fragment over its host: shows the picked image, rotates it
 * by quarter turns, and on "use" hands the cropped bitmap (TYPE_CUT; 350x245 with setRectCrop,
 * else a 350x350 square) or none (TYPE_NORMAL) with the image's path to the callback, then leaves.
 */
public class CutImageFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = CutImageFragment.class.getSimpleName();
    public static final int TYPE_CUT = 1;
    public static final int TYPE_NORMAL = 2;

    public interface CutImgInterface {
        void onCutResult(int type, Bitmap bitmap, String imagePath);
    }

    private String imagePath;
    /**
     * TYPE_CUT when the argument is absent; any value other than TYPE_CUT takes the TYPE_NORMAL
     * branches of the if/else checks.
     */
    private int imageType;
    private boolean rectCrop;
    private CutImgInterface callback;
    private CutImageView cutImg;
    private ImageView img;
    private Bitmap bitmap;

    public static CutImageFragment newInstance(String imagePath, int type) {
        CutImageFragment fragment = new CutImageFragment();
        Bundle args = new Bundle();
        args.putString("path", imagePath);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRectCrop(boolean rectCrop) {
        this.rectCrop = rectCrop;
    }

    public void setCallback(CutImgInterface callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sys_cut_img_layout, container, false);
        imagePath = getArguments().getString("path");
        imageType = getArguments().getInt("type", TYPE_CUT);
        cutImg = view.findViewById(R.id.cut_img);
        img = view.findViewById(R.id.image_view);
        if (imageType == TYPE_CUT) {
            cutImg.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            // rectCrop is read only here, so setting it after the view exists does not change the
            // frame size.
            cutImg.init(2, 350, rectCrop ? 245 : 350);
        } else {
            cutImg.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }
        // Decoded at a sample size that fits the screen width less the margins.
        BitmapFactory.Options option = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and does not allocate pixels.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, option);
        int fitWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getContext(), 40.0f);
        // The ceiling of the image width over the available width. Example: a 4000px-wide photo on
        // a 1080px screen with 40dp of margin (120px at density 3) gives fitWidth 960 and
        // sampleSize ceil(4.17) = 5. If the bounds could not be read, the ratio is not above 1 and
        // no sampling is set.
        int sampleSize = fitWidth > 0 ? (int) Math.ceil(option.outWidth / (double) fitWidth) : 1;
        option.inJustDecodeBounds = false;
        if (sampleSize > 1) {
            option.inSampleSize = sampleSize;
        }
        // The second pass decodes the pixels; it can return null for an unreadable file, and the
        // rotate tap skips a null bitmap.
        bitmap = BitmapFactory.decodeFile(imagePath, option);
        showBitmap();
        view.findViewById(R.id.roate_id).setOnClickListener(this);
        view.findViewById(R.id.use_id).setOnClickListener(this);
        return view;
    }

    private void showBitmap() {
        if (imageType == TYPE_CUT) {
            cutImg.setImageBitmap(bitmap);
        } else {
            img.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roate_id:
                if (bitmap != null) {
                    // Each tap turns the current bitmap a further 90 degrees, so four taps bring
                    // it back to the start; the rotated bitmap replaces the field and is what the
                    // crop view shows.
                    bitmap = CommPicTool.rotateBitmap(bitmap, 90);
                    showBitmap();
                }
                break;
            case R.id.use_id:
                if (callback != null) {
                    // Only TYPE_CUT produces a cropped bitmap; TYPE_NORMAL passes null, and the
                    // caller works from imagePath.
                    callback.onCutResult(imageType, imageType == TYPE_CUT ? cutImg.cutImage() : null, imagePath);
                }
                // Pops the top entry of the parent manager's back stack whether or not a callback
                // was set.
                getParentFragmentManager().popBackStack();
                break;
            default:
        }
    }
}
