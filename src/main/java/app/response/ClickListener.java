/*
 * Callback receiving the index of the item a user selected.
 */
package app.response;

public interface ClickListener {
        void onItemSelected(int position);
}
