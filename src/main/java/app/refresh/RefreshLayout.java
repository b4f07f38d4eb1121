/*
 * Gives header and footer callbacks the container's ViewGroup through getLayout.
 */
package app.refresh;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();
}
