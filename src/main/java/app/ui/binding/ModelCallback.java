package app.ui.binding;

import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * A screen told that one of its list models was picked and is ready to use (a search page's history row).
 */
public interface ModelCallback {
    void onModelReady(HAModel model);
}
