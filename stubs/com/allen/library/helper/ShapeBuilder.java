// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView 2.4.x), which the registry does not serve: builds a view's background shape (solid or gradient fill, stroke, corner radii) as a GradientDrawable.
package com.allen.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private ShapeType shapeType = ShapeType.RECTANGLE;
    private int solidColor = 0;
    private int strokeColor = 0;
    private int strokeWidth = 0;
    private float cornersRadius = 0f;
    private float topLeftRadius = 0f;
    private float topRightRadius = 0f;
    private float bottomLeftRadius = 0f;
    private float bottomRightRadius = 0f;
    private ShapeGradientType gradientType = null;
    private ShapeGradientAngle gradientAngle = ShapeGradientAngle.LEFT_RIGHT;
    private int gradientStartColor = 0;
    private int gradientCenterColor = 0;
    private int gradientEndColor = 0;

    public ShapeBuilder setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        return this;
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public ShapeBuilder setShapeCornersRadius(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopLeftRadius(float radius) {
        this.topLeftRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) {
        this.topRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomLeftRadius(float radius) {
        this.bottomLeftRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersBottomRightRadius(float radius) {
        this.bottomRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeGradientType(ShapeGradientType type) {
        this.gradientType = type;
        return this;
    }

    public ShapeBuilder setShapeGradientAngle(ShapeGradientAngle angle) {
        this.gradientAngle = angle;
        return this;
    }

    public ShapeBuilder setShapeGradientStartColor(int color) {
        this.gradientStartColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientCenterColor(int color) {
        this.gradientCenterColor = color;
        return this;
    }

    public ShapeBuilder setShapeGradientEndColor(int color) {
        this.gradientEndColor = color;
        return this;
    }

    /** Draws the shape as the view's background. */
    public void into(View view) {
        // A single shape is always set, with no pressed or disabled states. The library's builder
        // can set a state list instead when its selector option is on.
        view.setBackground(build());
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        switch (shapeType) {
            case OVAL:
                drawable.setShape(GradientDrawable.OVAL);
                break;
            case LINE:
                drawable.setShape(GradientDrawable.LINE);
                break;
            case RING:
                drawable.setShape(GradientDrawable.RING);
                break;
            default:
                drawable.setShape(GradientDrawable.RECTANGLE);
        }
        // No gradient radius or center is ever set, though the library's builder has setters for
        // both. A radial or sweep fill therefore uses GradientDrawable's own defaults.
        if (gradientType != null) {
            switch (gradientType) {
                case RADIAL:
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    break;
                case SWEEP:
                    drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                    break;
                default:
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            }
            drawable.setOrientation(orientation(gradientAngle));
            if (gradientCenterColor != 0) {
                drawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            } else {
                drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            }
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0 || strokeColor != 0) {
            drawable.setStroke(Math.max(strokeWidth, 1), strokeColor);
        }
        if (topLeftRadius != 0 || topRightRadius != 0 || bottomLeftRadius != 0 || bottomRightRadius != 0) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        } else {
            drawable.setCornerRadius(cornersRadius);
        }
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(ShapeGradientAngle angle) {
        switch (angle) {
            case TOP_BOTTOM:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case TR_BL:
                return GradientDrawable.Orientation.TR_BL;
            case RIGHT_LEFT:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case BR_TL:
                return GradientDrawable.Orientation.BR_TL;
            case BOTTOM_TOP:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case BL_TR:
                return GradientDrawable.Orientation.BL_TR;
            case TL_BR:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
