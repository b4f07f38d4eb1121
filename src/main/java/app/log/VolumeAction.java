/*
 * Keeps a player and a float volume, and when invoked with a listener reports them through
 * onVolumeChanged.
 */
package app.log;

import util.ActionConsumer;

public final class VolumeAction implements ActionConsumer {
    public final Player target;
    public final float volume;

    public VolumeAction(Player player, float f) {
        this.target = player;
        this.volume = f;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onVolumeChanged(this.target, this.volume);
    }
}
