/*
 * Holds a player, a flag and a mode, and when invoked with a listener reports them through
 * onDeviceVolumeChanged, passing the mode before the flag.
 */
package app.log;

import util.ActionConsumer;

public final class FlagAction implements ActionConsumer {
    public final Player target;
    public final boolean enabled;
    public final int mode;

    public FlagAction(Player player, boolean enabled, int i) {
        this.target = player;
        this.enabled = enabled;
        this.mode = i;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onDeviceVolumeChanged(this.target, this.mode, this.enabled);
    }
}
