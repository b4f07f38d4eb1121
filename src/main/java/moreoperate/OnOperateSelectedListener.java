package moreoperate;

/**
 * Told the title of the entry picked in a {@link MoreOperateDialog}.
 */
public interface OnOperateSelectedListener {
    void onSelected(String title);
}
