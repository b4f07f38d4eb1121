/*
 * Maps each ConstraintWidget DimensionBehaviour ordinal to a fixed case number from 1 to 4, filled
 * once when the class loads.
 */
package app.ui.attr;

import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour;

/**
 * Switch case index for each dimension behaviour.
 */
public abstract class DimensionBehaviourMap {
    public static final int[] $SwitchMap$widgets$DimensionBehaviour = new int[DimensionBehaviour.values().length];

    static {
        // Each entry is guarded separately, so a constant missing from the runtime enum leaves its
        // slot at 0 instead of failing class loading.
        try {
            $SwitchMap$widgets$DimensionBehaviour[DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$widgets$DimensionBehaviour[DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$widgets$DimensionBehaviour[DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$widgets$DimensionBehaviour[DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
