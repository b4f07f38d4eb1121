package listitem;

/**
 * One row of a multi-type list: the view type that picks its provider, and the model it shows.
 */
public class HeaderItemWrapper<T> {
    public int itemType;
    public T data;
}
