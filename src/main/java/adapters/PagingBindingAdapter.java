package adapters;

import com.drake.brv.BindingAdapter;

/**
 * The adapter of a paged list whose rows are bound by PagingItem binders chosen by view type
 * (FishingPondListItemBinder); it adds nothing to BindingAdapter.
 */
public class PagingBindingAdapter extends BindingAdapter {
}
