// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which the registry does not serve:
// the value of its drop animation: the moving dot's x (width), y (height) and radius.
package com.rd.animation.data.type;

public class DropAnimationValue {

    private int width;
    private int height;
    private int radius;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }
}
