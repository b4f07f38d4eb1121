/*
 * Lays out drifting cloud images along the bottom of a RelativeLayout. Each addCloud overload adds
 * one ImageView chosen by the enum's ordinal and registers a CloudStartListener, which starts the
 * animation once the image has been laid out. baseHeight is read when a cloud is added and
 * travelOffset when its layout completes, so both must be set before then.
 */
package weather;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;

public final class CloudLayer extends RelativeLayout {
    public int travelOffset;
    public int baseHeight;

    public void addCloud(CloudDirection cloudDrawable) {
        ImageView imageView = new ImageView(getContext());
        int ordinal = cloudDrawable.ordinal();
        // Ordinal 0 takes the first cloud drawable and 1 the second; any other ordinal leaves the
        // view without an image.
        if (ordinal == 0) {
            imageView.setImageResource(R.drawable.fine_day_cloud1);
        } else if (ordinal == 1) {
            imageView.setImageResource(R.drawable.fine_day_cloud2);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Lifts the cloud by baseHeight / 5.8, truncated: a baseHeight of 580 gives a margin of
        // 100.
        layoutParams.bottomMargin = (int) (this.baseHeight / 5.8f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(imageView, layoutParams);
        // Mode 0 makes the listener treat the enum as a CloudDirection.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new CloudStartListener(this, imageView, cloudDrawable, 0));
    }

    public void addCloud(Direction monthItemClickListener) {
        ImageView imageView = new ImageView(getContext());
        int ordinal = monthItemClickListener.ordinal();
        if (ordinal == 0) {
            imageView.setImageResource(R.drawable.fine_day_cloud1);
        } else if (ordinal == 1) {
            imageView.setImageResource(R.drawable.fine_day_cloud2);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = (int) (this.baseHeight / 5.8f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(imageView, layoutParams);
        // Mode 1 makes CloudStartListener compare against Direction.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new CloudStartListener(this, imageView, monthItemClickListener, 1));
    }

    public CloudLayer(Context context) {
        super(context);
    }
}
