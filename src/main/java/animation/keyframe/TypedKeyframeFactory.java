/*
 * Keyframed list value whose own type code picks which animation class is built from the list.
 */
package animation.keyframe;

import java.util.ArrayList;

import animations.CustomCallBack;
import animations.ListKeyframeAnimation;
import animations.OnImageChangedListener;

public final class TypedKeyframeFactory extends base.BaseAnimatableValue {
    public final int type;

    public TypedKeyframeFactory(int type, ArrayList arrayList) {
        // The base always receives type 3, whatever is passed in; the type argument is kept
        // separately and only steers createAnimation.
        super(arrayList, 3);
        this.type = type;
    }

    @Override
    public final animations.ListItemModel createAnimation() {
        // Codes 0 to 5 map to fixed classes with fixed mode numbers. For example, 2 gives
        // OnImageChangedListener with mode 1, and 4 gives CustomCallBack with mode 2.
        switch (type) {
            case 0:
                return new OnImageChangedListener((ArrayList) value, 0);
            case 1:
                return new CustomCallBack(0, (ArrayList) value);
            case 2:
                return new OnImageChangedListener((ArrayList) value, 1);
            case 3:
                return new CustomCallBack(1, (ArrayList) value);
            case 4:
                return new CustomCallBack(2, (ArrayList) value);
            case 5:
                return new ListKeyframeAnimation((ArrayList) value);
            default:
                // Any code outside 0 to 5, such as 6 or -1, lands here with mode 2.
                return new OnImageChangedListener((ArrayList) value, 2);
        }
    }
}
