package app.tag;

/***
 * @ClassName: TaggedValue
 * @Description: Tag打包
 *
 */
public final class TaggedValue {

    /**
     * Integer tag stored next to its value.
     */
    public int tag;

    public Object value;
}
