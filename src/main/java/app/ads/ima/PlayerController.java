/*
 * Tracks which StreamManager belongs to the content player's current media period and keeps ad
 * playback aligned with it. Managers are looked up by the ads id in a period's ad state: adsById
 * holds the registered managers and activeAds those eligible to play. updateActiveAd rebinds
 * currentAd when the playing period changes, and updateAdProgress lets the manager of the upcoming
 * period follow content progress before it becomes current. The timeline and period fields are
 * scratch objects that each lookup overwrites rather than allocating new ones.
 */
package app.ads.ima;

import adsupport.AdInsertionLoader;

import app.bridge.TunnelBridge;

import app.dispatch2.NumberUtils;
import app.dispatch2.PopUpWebViewClient;

import app.ui.DelayedActionQueue;

import android.content.Context;

import collect.ByteEncoding;
import collect.ImmutableSnapshot;
import collect.ListCursor;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.t_2;

import java.util.Objects;

import java.util.HashMap;
import java.util.List;

import media.LibraryRegistry;
import media.MediaTimeline;
import media.TimelineEntry;
import media.TimelineHolder;
import media.TimelineSnapshot;
import media.TimelineWindow;

import playback.PlayerEngine;

import tasks.DispatchRunnable;

public final class PlayerController implements AdInsertionLoader {
    public final Context context;
    public final DelayedActionQueue settings;
    public final TunnelBridge sdk;
    public final TimelineEntry timeline;
    public final TimelineWindow period;
    public List pendingAds;
    public final HashMap adsById;
    public final HashMap activeAds;
    public final PopUpWebViewClient handler;
    public TimelineHolder contentPlayer;
    public StreamManager currentAd;
    public PlayerEngine player;
    public boolean initialized;

    static {
        // Runs once at class load and registers the module name with LibraryRegistry.
        LibraryRegistry.register("media3.exoplayer.ima");
    }

    public PlayerController(Context context, DelayedActionQueue imaSettings, TunnelBridge tunnelBridge) {
        // Keeps the application context so the controller does not hold a shorter-lived Context
        // alive.
        this.context = context.getApplicationContext();
        this.settings = imaSettings;
        this.sdk = tunnelBridge;
        this.handler = new PopUpWebViewClient(1, this);
        ListCursor cursor = ByteEncoding.DEFAULT;
        this.pendingAds = ImmutableSnapshot.EMPTY;
        this.adsById = new HashMap();
        this.activeAds = new HashMap();
        this.timeline = new TimelineEntry();
        this.period = new TimelineWindow();
    }

    /**
     * Finds the period that plays after the current one under the player's repeat and shuffle
     * modes. If its ads id maps to a manager other than currentAd, that manager gets the period's
     * content position and its positionInWindow, both converted with NumberUtils.toDuration.
     * Nothing happens with no player, an empty timeline, no next period (-1), no ads id or no
     * registered manager.
     */
    public static void updateAdProgress(PlayerController controller) {
        TimelineEntry entry = controller.timeline;
        TimelineHolder holder = controller.contentPlayer;
        if(holder != null) {
            PlayerEngine engine = (PlayerEngine)holder;
            MediaTimeline mediaTimeline = engine.getTimeline();
            if(!mediaTimeline.isEmpty()) {
                int currentIndex = engine.getCurrentIndex();
                TimelineWindow window = controller.period;
                engine.checkThread();
                int repeatMode = engine.repeatMode;
                engine.checkThread();
                int nextIndex = mediaTimeline.nextPeriodIndex(currentIndex, controller.timeline, window, repeatMode, engine.shuffleMode);
                if(nextIndex != -1) {
                    mediaTimeline.getPeriod(nextIndex, entry, false);
                    Object adsId = entry.adState.adsId;
                    if(adsId != null) {
                        StreamManager streamManager = (StreamManager)controller.adsById.get(adsId);
                        if(streamManager == null || streamManager == controller.currentAd) {
                            return;
                        }
                        // getPeriodPosition returns a pair whose second element is the position as
                        // a Long.
                        streamManager.updateProgress(NumberUtils.toDuration(((Long)mediaTimeline.getPeriodPosition(controller.period, entry, entry.windowIndex, -9223372036854775807L).second)), NumberUtils.toDuration(entry.positionInWindow));
                    }
                }
            }
        }
    }

    /**
     * Picks the manager for the playing period only if it is both in adsById and among activeAds'
     * values; otherwise the choice is null. On a change, the old manager gets a DispatchRunnable
     * posted to its own handler along with its player. The new manager is attached to the content
     * player, added as a listener and given the current timeline.
     */
    public final void updateActiveAd() {
        StreamManager previousAd = this.currentAd;
        StreamManager nextAd = null;
        TimelineHolder holder = this.contentPlayer;
        if(holder != null) {
            PlayerEngine engine = (PlayerEngine)holder;
            MediaTimeline mediaTimeline = engine.getTimeline();
            if(!mediaTimeline.isEmpty()) {
                int currentIndex = engine.getCurrentIndex();
                Object adsId = mediaTimeline.getPeriod(currentIndex, this.timeline, false).adState.adsId;
                if(adsId != null) {
                    StreamManager candidate = (StreamManager)this.adsById.get(adsId);
                    if(candidate != null && this.activeAds.containsValue(candidate)) {
                        nextAd = candidate;
                    }
                }
            }
        }
        // Objects.equals counts two nulls as unchanged, so repeated calls with no ad do nothing.
        if(Objects.equals(previousAd, nextAd)) {
            return;
        }
        if(previousAd != null) {
            TimelineHolder previousPlayer = previousAd.player;
            previousPlayer.getClass();
            previousAd.handler.post(new DispatchRunnable(10, previousAd, previousPlayer));
        }
        this.currentAd = nextAd;
        if(nextAd != null) {
            TimelineHolder newPlayer = this.contentPlayer;
            newPlayer.getClass();
            nextAd.player = newPlayer;
            PlayerEngine engine = (PlayerEngine)newPlayer;
            engine.listeners.add(nextAd);
            boolean playWhenReady = engine.shouldPlay();
            nextAd.onTimelineChanged(engine.getTimeline(), 1);
            t_2 adsManager = nextAd.adsManager;
            // Ad-break handling needs a known snapshot, an ads manager and an initialized manager;
            // otherwise attaching is the only step.
            if(!TimelineSnapshot.NONE.equals(nextAd.snapshot) && adsManager != null && nextAd.initialized) {
                long contentPosition = StreamManager.contentPosition(newPlayer, nextAd.contentTimeline, nextAd.contentPeriod);
                int adGroupIndex = nextAd.snapshot.indexAt(NumberUtils.toMicros(contentPosition), NumberUtils.toMicros(nextAd.contentDuration));
                if(adGroupIndex != -1) {
                    PairKey playingAd = nextAd.playingAd;
                    // If the ad already marked as playing belongs to a different group than the
                    // one at the content position, its break is discarded.
                    if(playingAd != null && playingAd.first != adGroupIndex) {
                        nextAd.host.getClass();
                        adsManager.d(JavaScriptMessage$MsgType.discardAdBreak);
                    }
                }
                // Resume is sent only when the player is set to play, so a paused player stays
                // paused.
                if(playWhenReady) {
                    adsManager.d(JavaScriptMessage$MsgType.resume);
                }
            }
        }
    }
}
