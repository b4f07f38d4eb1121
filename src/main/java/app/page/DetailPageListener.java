package app.page;

/**
 * Hears the goods detail page's bottom buttons: action is the button's action
 * (GoodsDetailBottomButtonAction), name its label.
 */
public interface DetailPageListener {
    void onActionClick(String action, String name);
}
