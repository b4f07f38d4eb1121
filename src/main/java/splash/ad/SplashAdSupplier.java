/*
 * Gives SplashCustomAdFragment a no-argument function whose result depends on kind.
 */
package splash.ad;

import android.os.Parcelable;

import kotlin.Unit;

import com.quatenix.dormelix.Classes.ad.AdInfoModel;
import com.quatenix.dormelix.splash.SplashCustomAdFragment;

import kotlin.jvm.functions.Function0;

public final class SplashAdSupplier implements Function0 {
    public final int kind;
    public final SplashCustomAdFragment fragment;

    // Kind 0 reads the ad passed in the fragment's arguments; any other kind skips the splash screen.
    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Parcelable parcelable = this.fragment.requireArguments().getParcelable("adInfo");
                // getClass() throws NullPointerException if the arguments lack "adInfo", and
                // requireArguments throws if the fragment has no arguments at all.
                parcelable.getClass();
                return (AdInfoModel) parcelable;
            }
            default:
                this.fragment.skipTo(null);
                // The skip path has no value to give back, so it returns Unit.
                return Unit.INSTANCE;
        }
    }

    public SplashAdSupplier(SplashCustomAdFragment splashCustomAdFragment, int i6) {
        this.kind = i6;
        this.fragment = splashCustomAdFragment;
    }
}
