/*
 * Integer resource ids for a multi-state view's tag key and its content, error, empty and loading
 * views.
 */
package res.multistate;

/**
 * 多状态视图的资源 id
 */
public abstract class ResIds {
    public static final int tag_multistateview = 2131364268;
    public static final int content = 2131362244;
    public static final int error = 2131362381;
    public static final int empty = 2131362372;
    public static final int loading = 2131363190;
}
