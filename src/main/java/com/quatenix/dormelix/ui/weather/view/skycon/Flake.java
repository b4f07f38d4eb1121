package com.quatenix.dormelix.ui.weather.view.skycon;

import android.graphics.Bitmap;

/**
 * One falling item of a FlakeView (a snowflake, a raindrop or a meteor): where it is, where it
 * comes back in, how fast it falls and turns, and the bitmap drawn for it.
 */
final class Flake {
    float x;
    float y;
    float startX;
    float rotation;
    float speed;
    float rotationSpeed;
    int width;
    int height;
    Bitmap bitmap;
    boolean movingLeft;

    /**
     * A new item somewhere across the view's width, just above its top edge. Rain falls faster
     * than snow, meteors fastest; snow drifts to a random side.
     */
    static Flake create(int viewWidth, Bitmap bitmap, FlakeView.FLAKE_TYPE type) {
        Flake flake = new Flake();
        flake.bitmap = bitmap;
        if (bitmap != null) {
            flake.width = bitmap.getWidth();
            flake.height = bitmap.getHeight();
        }
        flake.startX = (float) Math.random() * Math.max(viewWidth - flake.width, 1);
        flake.x = flake.startX;
        // Staggered by up to one item height so a batch does not enter as one row.
        flake.y = -(flake.height + (float) Math.random() * flake.height);
        float minSpeed;
        float speedRange;
        switch (type) {
            case RAIN_SMALL:
            case RAIN_BIG:
                minSpeed = 400;
                speedRange = 400;
                break;
            case METEOR:
                minSpeed = 600;
                speedRange = 400;
                break;
            default:
                minSpeed = 50;
                speedRange = 150;
                break;
        }
        flake.speed = minSpeed + (float) Math.random() * speedRange;
        flake.rotation = (float) Math.random() * 180 - 90;
        flake.rotationSpeed = (float) Math.random() * 90 - 45;
        flake.movingLeft = Math.random() < 0.5;
        return flake;
    }
}
