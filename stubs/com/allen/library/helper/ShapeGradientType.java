// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView 2.4.x), which the registry does not serve: the gradient kinds a ShapeBuilder fills with.
package com.allen.library.helper;

public enum ShapeGradientType {
    LINEAR, RADIAL, SWEEP
}
