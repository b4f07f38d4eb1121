package multistate;

/** A page view that shows its content, or a loading, empty or error state in its place. */
public interface MultiStateCallback {

    void showLoading();

    void showContent();

    void showError();

    void showEmpty();
}
