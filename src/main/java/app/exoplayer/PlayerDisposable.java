/*
 * Tears down a player effect: stops playback, calls v1 on the player, reports closure to any
 * listener held in playerState, then removes the lifecycle observer. An Exception in the player
 * steps is logged and does not stop the observer removal.
 */
package app.exoplayer;

import app.core.Logger2;

import app.core2.LogState;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleOwner;

import androidx.media3.exoplayer.ExoPlayer;

import i1.a1;

public final class PlayerDisposable implements DisposableEffectResult {
    public final ExoPlayer player;
    public final a1 playerState;
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver observer;


    public PlayerDisposable(ExoPlayer exoPlayer, a1 mutableState, LifecycleOwner lifecycleOwner, LifecycleObserver observer) {
        this.player = exoPlayer;
        this.playerState = mutableState;
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        ExoPlayer exoPlayer = this.player;
        Object logState = LogState.INSTANCE;
        Logger2.d("ExoVideoPlayer", "ExoVideoPlayer: remove observer from lifecycleOwner", null);
        try {
            f6.ExoPlayerImpl playerImpl = f6.ExoPlayerImpl.of(exoPlayer);
            playerImpl.K1();
            playerImpl.H1(1, false);
            f6.ExoPlayerImpl.of(exoPlayer).v1();
            // playerState may hold null, in which case no closed report is made.
            PlaybackStateListener2 playbackStateListener2 = (PlaybackStateListener2) this.playerState.getValue();
            if (playbackStateListener2 != null) {
                playbackStateListener2.reportPlayerClosed();
            }
        } catch (Exception e) {
            Object errorLogState = LogState.INSTANCE;
            Logger2.e("ExoVideoPlayer", "onDispose: ", e);
        }
        // Outside the try, so the observer is removed even when a player step throws an Exception.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
