package razerdp.basepopup;

import android.app.Application;

/**
 * In BasePopup's package so that it can reach the package-private set-up of BasePopupSDK (the popups' application and
 * top-Activity tracking), which the library otherwise runs from its own content provider.
 */
public final class FixBasePopup {

    private FixBasePopup() {
    }

    public static void initSupporterManager(Application application) {
        BasePopupSDK.getInstance().init(application);
    }
}
