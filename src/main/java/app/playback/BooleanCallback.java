/*
 * Registry event that passes its stored boolean to onFlagChanged on each receiver it is invoked
 * on, which must be a PlayerListener.
 */
package app.playback;

import app.common.ListenerRegistry;
import app.player.PlayerListener;

public final class BooleanCallback implements ListenerRegistry.Event {
    public final boolean state;

    @Override
    public final void invoke(Object receiver) {
        boolean state = this.state;
        ((PlayerListener) receiver).onFlagChanged(state);
    }

    public BooleanCallback(boolean state) {
        this.state = state;
    }
}
