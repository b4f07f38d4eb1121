// Stand-in for PhotoDraweeView (me.relex:photodraweeview), which the registry does not serve:
// hears a single tap on the photo view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {

    void onViewTap(View view, float x, float y);
}
