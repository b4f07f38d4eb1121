package app.log;

import com.google.android.exoplayer2.o1_2;

import util.ActionConsumer;

/**
 * Delivers a selection change with the index and the two values in the order the listener expects,
 * target last.
 */
public final class TrackSelectionAction implements ActionConsumer {
    public final Player target;
    public final int index;
    public final o1_2 left;
    public final o1_2 right;

    public TrackSelectionAction(int i, o1_2 first, o1_2 second, Player player) {
        this.target = player;
        this.index = i;
        this.left = first;
        this.right = second;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        // Forces a NullPointerException on a null listener before the callback is attempted.
        playerListener.getClass();
        playerListener.onSelectionChanged(this.index, this.left, this.right, this.target);
    }
}
