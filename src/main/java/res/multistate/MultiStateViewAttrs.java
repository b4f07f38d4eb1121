/*
 * Styleable attribute id table for a multi-state view, with each attribute's position in it.
 */
package res.multistate;

/**
 * 多状态视图的 styleable 属性
 */
public abstract class MultiStateViewAttrs {
    public static final int[] MultiStateView = new int[] {
            2130969718, 2130969719, 2130969720, 2130969721,
            2130969722};

    /**
     * Each constant indexes MultiStateView; for example, msv_viewState 4 picks the fifth entry, so
     * the array and these indices must stay in step.
     */
    public static final int MultiStateView_msv_animateViewChanges = 0;
    public static final int MultiStateView_msv_emptyView = 1;
    public static final int MultiStateView_msv_errorView = 2;
    public static final int MultiStateView_msv_loadingView = 3;
    public static final int MultiStateView_msv_viewState = 4;
}
