package app.pickerview;

import app.dispatch.AvatarPickParams;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The three linked wheels of an options picker and the lists they show: firstOptions on options1,
 * and for the first wheel's item i, secondOptions[i] on options2.
 */
public class OptionsWheels {

    public boolean cyclic;
    public WheelView options1;
    public WheelView options2;
    public WheelView options3;
    /** Hears the picked items; the picker's config hands it in. */
    public AvatarPickParams selectListener;
    public List<?> firstOptions;
    /** One list a first-wheel item; null when there is no second wheel. */
    public List<?> secondOptions;
    public OnItemSelectedListener option2Listener;
}
