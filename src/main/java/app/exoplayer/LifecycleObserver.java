/*
 * A lifecycle observer with two behaviours, selected by kind, which each constructor fixes. Kind 0
 * drives an ExoPlayer: on ON_PAUSE it stops playback unless muted, on ON_RESUME it starts playback
 * when playOnResume is set, and on ON_STOP it calls v1. Kind 1 adds an o8.j_2 to a shared List and
 * removes it on ON_STOP. target and secondary hold the two objects for either kind and are cast
 * back in i.
 */
package app.exoplayer;

import app.core.Logger2;

import app.core2.LogState;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

public final class LifecycleObserver implements androidx.lifecycle.t_2 {
    public final Object target;
    public final Object secondary;
    public final boolean playOnResume;
    public final int kind;

    /**
     * Kind 0: target is the view model, secondary the player.
     */
    public LifecycleObserver(VideoPlayerViewModel viewModel, ExoPlayer exoPlayer, boolean playOnResume) {
        this.kind = 0;
        this.target = viewModel;
        this.secondary = exoPlayer;
        this.playOnResume = playOnResume;
    }

    /**
     * Kind 1: target is the list, secondary the component to add and remove.
     */
    public LifecycleObserver(List list, o8.j_2 component, boolean playOnResume) {
        this.kind = 1;
        this.playOnResume = playOnResume;
        this.target = list;
        this.secondary = component;
    }

    /**
     * Receives every owner event; in kind 0 events other than pause, resume and stop are ignored.
     */
    @Override
    public final void i(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        int kind = this.kind;
        Object exoPlayer = this.secondary;
        Object viewModel = this.target;
        boolean playOnResume = this.playOnResume;
        switch (kind) {
            case 0:
                VideoPlayerViewModel viewModel1 = (VideoPlayerViewModel) viewModel;
                ExoPlayer exoPlayer1 = (ExoPlayer) exoPlayer;
                switch (event) {
                    case ON_PAUSE: {
                        Object logState = LogState.INSTANCE;
                        Logger2.d("ExoVideoPlayer", "ON_PAUSE -> pause exoPlayer", null);
                        // When muted, ON_PAUSE leaves playback running.
                        if (!viewModel1.isMuted.getValue()) {
                            f6.ExoPlayerImpl playerImpl = f6.ExoPlayerImpl.of(exoPlayer1);
                            // The K1 then H1(1, flag) sequence is shared with ON_RESUME and
                            // PlayerDisposable, with false here and true there; keep the two calls
                            // in this order.
                            playerImpl.K1();
                            playerImpl.H1(1, false);
                        }
                        break;
                    }
                    case ON_RESUME: {
                        Object logState = LogState.INSTANCE;
                        Logger2.d("ExoVideoPlayer", "ON_RESUME -> play exoPlayer", null);
                        if (playOnResume) {
                            f6.ExoPlayerImpl playerImpl = f6.ExoPlayerImpl.of(exoPlayer1);
                            playerImpl.K1();
                            playerImpl.H1(1, true);
                        }
                        break;
                    }
                    case ON_STOP: {
                        Object logState = LogState.INSTANCE;
                        Logger2.d("ExoVideoPlayer", "ON_STOP -> release exoPlayer", null);
                        f6.ExoPlayerImpl.of(exoPlayer1).v1();
                        break;
                    }
                    default:
                        break;
                }
                return;
            default:
                List list = (List) viewModel;
                o8.j_2 component = (o8.j_2) exoPlayer;
                // With playOnResume set, any event adds the component if absent, even ON_STOP just
                // before the removal below; so after ON_STOP it is absent until the next event
                // re-adds it.
                if (playOnResume && !list.contains(component)) {
                    list.add(component);
                }
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START && !list.contains(component)) {
                    list.add(component);
                }
                // The contains checks keep this observer from adding a second copy, so one remove
                // clears it.
                if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    list.remove(component);
                }
                return;
        }

    }
}
