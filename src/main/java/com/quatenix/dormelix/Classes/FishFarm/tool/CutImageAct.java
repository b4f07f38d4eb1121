/*
 * Shows an image file for cropping or plain preview, lets the user rotate it in 90-degree steps
 * and returns a result to the caller. onCreate reads the path, mode and fish-farm flag from the
 * intent, decodes a downsampled bitmap and shows it in the view for that mode. The use button ends
 * the activity with RESULT_OK, placing any cropped bitmap in ProjectConst.cutBitmap and the source
 * path in the intent.
 */
package com.quatenix.dormelix.Classes.FishFarm.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatenix.common.customview.CutImageView;
import com.quatenix.common.customview.ImageTextButton;
import com.quatenix.common.util.CommPicTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.BaseActivity;

public class CutImageAct extends BaseActivity
        implements View.OnClickListener {
    /**
     * Any type value other than IMG_TYPE_CUT is handled as the plain preview mode.
     */
    public static int IMG_TYPE_CUT = 1;
    public static int IMG_TYPE_NORMAL = 2;
    private String imagePath;
    private int imageType;
    private boolean fromFishFarm;
    @BindView(R.id.cut_img)
    CutImageView cutimg;
    @BindView(R.id.image_view)
    ImageView img;
    @BindView(R.id.roate_id)
    ImageTextButton roateBtn;
    @BindView(R.id.use_id)
    ImageTextButton useBtn;
    private Bitmap bitmap;
    private int rotation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sys_cut_img_layout);

        this.imagePath = getIntent().getStringExtra("path");
        this.imageType = getIntent().getIntExtra("type", IMG_TYPE_CUT);
        this.fromFishFarm = getIntent().getBooleanExtra("isFishFarmAdd", false);
        if (imageType == IMG_TYPE_CUT) {
            this.cutimg.setVisibility(View.VISIBLE);
            this.img.setVisibility(View.GONE);

            // The fish-farm flow passes 245 instead of 350 as the crop view's last init argument;
            // the first two arguments are the same.
            if (fromFishFarm) {
                this.cutimg.init(2, 350, 245);
            } else {
                this.cutimg.init(2, 350, 350);
            }

        } else {
            this.cutimg.setVisibility(View.GONE);
            this.img.setVisibility(View.VISIBLE);
        }
        // read the bounds first to pick a sample size that fits the screen width
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.imagePath, option);
        // The division is done in floating point, so ceil rounds up. For example, 3000 / 1000
        // gives 3, and 2500 / 1000 also gives 3.
        int sampleSize = (int) Math.ceil(option.outWidth / (double) (Const.screenWidth - DensityUtil.dip2px(this, 40.0f)));
        option.inJustDecodeBounds = false;
        // A sample size of 1 or less leaves inSampleSize at its default, so an image no wider than
        // the available width decodes at full size.
        if (sampleSize > 1) {
            option.inSampleSize = sampleSize;
        }
        this.bitmap = BitmapFactory.decodeFile(this.imagePath, option);
        if (imageType == IMG_TYPE_CUT) {
            this.cutimg.setImageBitmap(this.bitmap);
        } else {
            this.img.setImageBitmap(this.bitmap);
        }
        this.roateBtn.setOnClickListener(this);
        this.useBtn.setOnClickListener(this);
    }

    void finishWithResult(int roate, Bitmap bmp, String path) {
        // The bitmap goes through this static field, not the intent. Plain mode passes null, which
        // overwrites any earlier crop.
        ProjectConst.cutBitmap = bmp;
        Intent intent = new Intent();
        intent.putExtra("imagePath", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roate_id:
                // Each press rotates the current bitmap again, so the rotations add up. The
                // counter grows without bound and is reduced with % 360 only when the result is
                // built; for example, five presses give 450 and then 90.
                Bitmap bm = CommPicTool.rotateBitmap(this.bitmap, 90);
                this.rotation += 90;
                this.bitmap = bm;
                if (imageType == IMG_TYPE_CUT) {
                    this.cutimg.setImageBitmap(bm);
                } else {
                    this.img.setImageBitmap(bm);
                }
                break;
            case R.id.use_id:
                if (imageType == IMG_TYPE_CUT) {
                    // In crop mode the cropped region comes from the crop view, while the path
                    // still names the unrotated source file.
                    finishWithResult(this.rotation % 360, cutimg.cutImage(), this.imagePath);
                } else {
                    finishWithResult(this.rotation % 360, null, this.imagePath);
                }

                break;
            default:
        }
    }
}
