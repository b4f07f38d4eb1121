/*
 * Application-wide activity callbacks that tweak each activity's picture selector window on create
 * and resume, trim saved state bundles, and on resume decide whether weather location should be
 * refreshed. The refresh runs only after privacy consent, only once some fetch time is recorded,
 * and only when the configured interval has passed; the remaining callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.request.ImageUrlMapper;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.ui.weather.WeatherHelper;
import com.quatenix.dormelix.ui.weather.WeatherRepository;
import com.quatenix.modulebase.pagev2.SavedStateTrimmer;

import config.AppConstants;

import location.LocationHelper2;

public final class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ProjectApplication app;

    public AppActivityLifecycleCallbacks(ProjectApplication owner) {
        this.app = owner;
    }

    public void onActivityCreated(Activity activity0, Bundle savedInstanceState) {
        // Called again in onActivityResumed, so the window is adjusted on both create and every
        // resume.
        ProjectApplication.adjustPictureSelectorWindow(this.app, activity0);
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity0) {
        boolean flag;
        ProjectApplication.adjustPictureSelectorWindow(this.app, activity0);
        // The weather refresh check runs only when UiHelper.isPrivacyAgreed() returns true.
        if (UiHelper.isPrivacyAgreed()) {
            long lastFetchTime = WeatherRepository.lastFetchTime;
            // Zero means no fetch has been recorded, so no refresh starts from here until one has.
            if (lastFetchTime != 0L) {
                String constant = AppConstants.CONFIG_NAME;
                // Interval in seconds from the init config; each object in this chain must already
                // be non-null.
                int refreshIntervalSecs = AppInitConfig.getInitInfoModel().common.flush_time.index_weather_card;
                if (refreshIntervalSecs == 0) {
                    refreshIntervalSecs = 0;
                }
                // A non-positive interval refreshes on every resume
                if (refreshIntervalSecs > 0 &&
                    (System.currentTimeMillis() - lastFetchTime < (long) refreshIntervalSecs * 1000L)) {
                    flag = false;
                } else {
                    flag = true;
                }
                if (flag) {
                    MutableLiveData liveData0 = WeatherHelper.INSTANCE.getLocationReady();
                    // Starts a location request with a new ImageUrlMapper(16) as its argument.
                    LocationHelper2.locate(new ImageUrlMapper(16));
                }
            }
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // The state bundle is trimmed here, before the system keeps it for the activity.
        SavedStateTrimmer.trimOversizedFragmentState(outState);
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }
}
