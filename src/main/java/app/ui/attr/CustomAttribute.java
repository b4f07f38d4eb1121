/*
 * Reads one custom-attribute XML element into a typed value and stores it in a caller's map, keyed
 * by attribute or method name. parseAttributes walks the styled attributes and keeps the last name
 * and the last typed value it saw. It then builds an instance whose type selects which field
 * setValue fills. The copy constructor reuses another instance's type with a new value.
 */
package app.ui.attr;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class CustomAttribute {

    /**
     * Decides which value field is meaningful; setValue switches on it, so it must be set first.
     */
    public AttributeType type;
    public int intValue;
    public float floatValue;
    public boolean booleanValue;
    public String stringValue;
    public int colorValue;
    /**
     * Set once a methodName entry is seen, even if an attributeName entry later replaces the name.
     */
    public boolean isMethod = false;

    /**
     * Copies the type of the given attribute and applies a new value.
     *
     * @param src   attribute whose type is copied
     * @param value new value to use
     */
    public CustomAttribute(CustomAttribute src, Object value) {
        // The type is assigned first because setValue switches on it.
        this.type = src.type;
        this.setValue(value);
    }

    public static void parseAttributes(Context context, XmlResourceParser parser, HashMap<String, CustomAttribute> attrMap) {
        CustomAttribute mCustomAttribute;
        String str_value = null;
        String mAttributeName = null;
        boolean isMethodA = false;
        Object mValue = null;
        AttributeType typeA = null;
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), styleable.CustomAttribute);
        // Counts only attributes actually present on the element, so absent ones are never
        // visited.
        int n = typedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == styleable.CustomAttribute_attributeName) {
                str_value = typedArray.getString(attr);
                mAttributeName = str_value;
                if (str_value != null && str_value.length() > 0) {
                    // Capitalises the first letter, e.g. alpha becomes Alpha; an empty string is
                    // kept as read.
                    mAttributeName = Character.toUpperCase(str_value.charAt(0)) + str_value.substring(1);
                }
            } else if (attr == styleable.CustomAttribute_methodName) {
                mAttributeName = typedArray.getString(attr);
                isMethodA = true;
            } else if (attr == styleable.CustomAttribute_customBoolean) {
                mValue = typedArray.getBoolean(attr, false);
                typeA = AttributeType.BOOLEAN_TYPE;
            } else if (attr == styleable.CustomAttribute_customColorValue) {
                typeA = AttributeType.COLOR_TYPE;
                mValue = typedArray.getColor(attr, 0);
            } else if (attr == styleable.CustomAttribute_customColorDrawableValue) {
                typeA = AttributeType.COLOR_DRAWABLE_TYPE;
                mValue = typedArray.getColor(attr, 0);
            } else if (attr == styleable.CustomAttribute_customPixelDimension) {
                typeA = AttributeType.DIMENSION_TYPE;
                mValue = typedArray.getDimension(attr, 0);
                // The pixel dimension is scaled again as if it were dp, e.g. 10 on a density-2
                // display becomes 20.
                mValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) mValue, context.getResources().getDisplayMetrics());
            } else if (attr == styleable.CustomAttribute_customDimension) {
                mValue = typedArray.getDimension(attr, 0);
                typeA = AttributeType.DIMENSION_TYPE;
            } else if (attr == styleable.CustomAttribute_customFloatValue) {
                typeA = AttributeType.FLOAT_TYPE;
                mValue = typedArray.getFloat(attr, Float.NaN);
            } else if (attr == styleable.CustomAttribute_customIntegerValue) {
                typeA = AttributeType.INT_TYPE;
                mValue = typedArray.getInteger(attr, -1);
            } else if (attr == styleable.CustomAttribute_customStringValue) {
                typeA = AttributeType.STRING_TYPE;
                mValue = typedArray.getString(attr);
            } else if (attr == styleable.CustomAttribute_customReference) {
                typeA = AttributeType.REFERENCE_TYPE;
                int tmpRes = typedArray.getResourceId(attr, -1);
                // A plain integer is accepted when the value is not a resource reference, and -1
                // stays if both reads fail.
                if (tmpRes == -1) {
                    tmpRes = typedArray.getInt(attr, -1);
                }
                mValue = tmpRes;
            }
        }
        // Nothing is stored unless both a name and a value were found, so a method name without a
        // value is ignored.
        if (mAttributeName != null && mValue != null) {
            mCustomAttribute = new CustomAttribute();
            mCustomAttribute.type = typeA;
            mCustomAttribute.isMethod = isMethodA;
            mCustomAttribute.setValue(mValue);
            // A repeated name replaces the earlier entry in the map.
            attrMap.put(mAttributeName, mCustomAttribute);
        }
        // Recycling returns the TypedArray to the framework, so it must not be read afterwards.
        typedArray.recycle();
    }

    public CustomAttribute() {
    }

    /**
     * sets the value of the custom attribute
     */
    public final void setValue(Object value) {
        // Switching on a null type throws NullPointerException, so instances made with the no-arg
        // constructor need type set before this call.
        switch (this.type) {
            default:
                break;
            case INT_TYPE:
            case REFERENCE_TYPE:
                // The casts unbox the value, so a boxed value of another type throws
                // ClassCastException.
                this.intValue = (int) value;
                break;
            case FLOAT_TYPE:
                this.floatValue = (float) value;
                break;
            case COLOR_TYPE:
            case COLOR_DRAWABLE_TYPE:
                this.colorValue = (int) value;
                break;
            case STRING_TYPE:
                this.stringValue = (String) value;
                break;
            case BOOLEAN_TYPE:
                this.booleanValue = (boolean) value;
                break;
            case DIMENSION_TYPE:
                // Dimensions share floatValue with FLOAT_TYPE, and only type tells them apart.
                this.floatValue = (float) value;
                break;
        }
    }


}
