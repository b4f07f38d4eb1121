// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView 2.4.x), which the registry does not serve: the shape kinds a ShapeBuilder draws.
package com.allen.library.helper;

public enum ShapeType {
    RECTANGLE, OVAL, LINE, RING
}
