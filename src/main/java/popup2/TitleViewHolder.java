/*
 * Caches a row's title TextView so TitleAdapter can reuse rows.
 */
package popup2;

import android.widget.TextView;

public final class TitleViewHolder {
	
	public TextView titleView;
	
}
