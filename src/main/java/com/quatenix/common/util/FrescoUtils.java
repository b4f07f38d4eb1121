/*
 * Loads an image URI into a Fresco drawee view, with the image resized at decode time to the given
 * view size, by giving the view a new controller built for that request.
 */
package com.quatenix.common.util;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {
    public static void loadResizedImage(SimpleDraweeView simpleDraweeView, Uri uri, int viewWidth, int viewHeight){
        // If the width or height is zero or negative, nothing is done and the view keeps its
        // current controller and image.
        if(viewWidth > 0 && viewHeight > 0) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions
                (new ResizeOptions(viewWidth, viewHeight))
                .build();

        // Passing the view's current controller lets Fresco reuse it where it can instead of
        // creating a new one.
        PipelineDraweeController controller = (PipelineDraweeController)
                (Fresco.newDraweeControllerBuilder()
                        .setOldController(simpleDraweeView.getController()))
                        .setImageRequest(request)
                        .build();
        simpleDraweeView.setController(controller);
        }
    }
}
