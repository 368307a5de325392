/*
 * Base class for a media player whose subclass must be a PlaybackEngine: its seek, window-query
 * and source-setting methods cast this to PlaybackEngine, and many of them call verifyThread
 * around reads of player fields. It also carries one public untyped field, target, whose real type
 * depends on the constructor used. Each method that reads target casts it to the type it needs
 * (IntObjectMap, WindowInfo, SwitchRunnable, MeasurementRuntime, AnnotationSet or TypeRef), so a
 * mismatched target ends in a ClassCastException. Navigation flows from seekToPrevious,
 * seekToNext, seekTo and seekBy into the abstract seekToWindow. setMediaSources rebuilds the
 * holders, shuffle order and timeline, then messages the internal player and updates its state.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.internal.ads.rr_2;
import com.google.android.gms.internal.ads.us_2;

import annotation.AnnotationHolder;
import annotation.AnnotationSet;
import app.database.SubtitleDecoderFactoryImpl;
import app.dispatch2.NumberUtils;
import app.functions.MeasurableItem;
import app.task.SwitchRunnable;
import checks.NullChecks;
import collect.ByteEncoding;
import collect.ImmutableSnapshot;
import compose.ComposeHelpers;
import errors.InvalidSeekException;
import host.HostComponent;
import kp.n_2;
import layout.AnimationValue;
import layout.NavAction;
import listeners.VolumeListener;
import media.MediaEntry;
import media.MediaTimeline;
import media.TimelineHolder;
import media.WindowInfo;
import playback.PlaybackEngine;
import playback.PlaybackState;
import playback.PlaylistTimeline;
import playback.SetSourcesMessage;
import playback.SourceHolder;
import playback.SourceSnapshot;
import receiver.TypedValue;
import settings.PlaybackSettings;
import source.MediaSourceBase;
import source.ShuffleSequence;
import tasks.PendingResult;
import types.TypeRef;
import util.hash.IntObjectMap;
import util.hash.IntObjectMaps;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class BasePlayer implements
        MeasurementContext, AnnotationHolder, TypedValue, TimelineHolder {

    /**
     * Holds a different object depending on the constructor, and is read only through casts below,
     * so its type must match what the calling method expects.
     */
    public Object target;

    public BasePlayer(int what)
    {
        // The int picks the kind of target: 7 gives a SwitchRunnable for getAdInfo, 8 a WindowInfo
        // for the window queries, 9 a state holder starting at Boolean.FALSE, and any other value
        // a new IntObjectMap for getSamplesAt.
        switch( what )
        {
            case 7:
                target = new SwitchRunnable(13, this);
                break;
            case 8:
                target = new WindowInfo();
                break;
            case 9:
                target = ComposeHelpers.stateOf(Boolean.FALSE);
                break;
            default:
                IntObjectMap empty = IntObjectMaps.EMPTY;
                target = new IntObjectMap();
                break;
        }
    }

    public BasePlayer(final AnnotationSet target)
    {
        // A null set throws IllegalArgumentException through reportAnnotationsNull(0) before
        // anything is stored.
        if( target == null )
        {
            reportAnnotationsNull(0);
            throw null;
        }
        this.target = target;
    }

    /**
     * Used where target must be a MeasurementRuntime, as releaseSession requires.
     */
    public BasePlayer(MeasurementRuntime target)
    {
        NullChecks.checkNotNull(target);
        this.target = target;
    }

    public BasePlayer(HostComponent target) {
        // Unlike the AnnotationSet and TypeRef constructors, this one stores target without a null
        // check.
        this.target = target;
    }

    public BasePlayer(TypeRef target) {
        // A null type throws IllegalArgumentException through reportReceiverTypeNull(0), so
        // getType normally finds a non-null value.
        if (target == null) {
            reportReceiverTypeNull(0);
            throw null;
        }
        this.target = target;
    }

    // Throws the error for a null @NotNull parameter (code 0) or return value (code 1).
    public static void reportAnnotationsNull(int code) {
        String errorCode = null;
        boolean thr = code == 1;

        // Method messages take two format arguments (class, method) and parameter messages take
        // three (parameter, class, method), so the array is sized to match.
        int size;
        if (thr) {
            size = 2;
        } else {
            size = 3;
        }

        String[] args = new String[size];
        if (code == 1) {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            args[0] = "annotations";
        }

        if (code == 1) {
            args[1] = "getAnnotations";
        } else {
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }

        if (code != 1) {
            args[2] = "<init>";
        }

        String formatted = null;
        if (code == 1) {
            formatted = "@NotNull method %s.%s must not return null";
        } else {
            formatted = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }

        // For code 0 this yields "Argument for @NotNull parameter 'annotations' of
        // kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl.<init> must not
        // be null", thrown as IllegalArgumentException; every code other than 1 takes this path.
        errorCode = String.format(formatted, args);
        throw code == 1 ? new IllegalStateException(errorCode) : new IllegalArgumentException(errorCode);
    }

    // Throws the error for a null @NotNull parameter (code 0) or return value (codes 1 and 2).
    public static void reportReceiverTypeNull(int code) {
        String errorCode = null;
        // Codes 1 and 2 both describe a null return and differ only in the method named, getType
        // for 1 and getOriginal for 2; every other code is treated like 0.
        boolean thr = code == 1 || code == 2;

        int size;
        if (thr) {
            size = 2;
        } else {
            size = 3;
        }

        String[] args = new String[size];
        if (code != 1 && code != 2) {
            args[0] = "receiverType";
        } else {
            args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }

        if (code != 1) {
            if (code != 2) {
                args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                args[1] = "getOriginal";
            }
        } else {
            args[1] = "getType";
        }

        if (code != 1 && code != 2) {
            args[2] = "<init>";
        }

        String formatted = null;
        if (code == 1 || code == 2) {
            formatted = "@NotNull method %s.%s must not return null";
        } else {
            formatted = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }

        errorCode = String.format(formatted, args);
        // The method always throws: IllegalStateException for codes 1 and 2,
        // IllegalArgumentException for any other code.
        throw !(code == 1 || code == 2) ? new IllegalArgumentException(errorCode) : new IllegalStateException(errorCode);
    }

    public List getSamplesAt(NavAction action, int index, long constraints) {
        // Two caches work together: target, which must be the IntObjectMap from the int
        // constructor, keeps measured lists by index, while action.cache keeps composed
        // measurables by index.
        IntObjectMap cache = (IntObjectMap) this.target;
        List cached = (List) cache.get(index);
        // A hit returns the stored list whatever constraints is passed on this call.
        if (cached != null) {
            return cached;
        } else {
            AnimationValue values = action.values;
            IntObjectMap itemCache = action.cache;
            List measurables = (List) itemCache.get(index);
            // Compose only on a miss: the key and content type for the index come from
            // action.values, the factory builds the content, and the composer turns it into
            // measurables, which are stored so later calls reuse them.
            if (measurables == null) {
                Object key = values.keyAt(index);
                Object contentType = values.typeAt(index);
                n_2 content = action.factory.create(index, key, contentType);
                measurables = action.composer.compose(key, content);
                itemCache.put(index, measurables);
            }

            // Each measurable is measured in order with the same constraints; for example, 3
            // measurables give a result list of 3.
            int count = measurables.size();
            ArrayList arrayList = new ArrayList(count);
            for (int i = 0; i < count; ++i) {
                arrayList.add(((MeasurableItem) measurables.get(i)).measure(constraints));
            }

            // Stored under the index before returning, so the next call for this index is answered
            // by the first lookup.
            cache.put(index, arrayList);
            return arrayList;
        }
    }

    @Override
    public ErrorLogger getErrorLogger() {
        // Every call ends in a NullPointerException from throw null, as do getContext,
        // getVolumeListener, getSession and getMetrics.
        throw null;
    }

    public abstract Object createPlaybackState();

    public void stopPlayback() {
        // In this class stopping only calls verifyThread; the seek methods call it whenever they
        // make no move.
        PlaybackEngine playback = (PlaybackEngine) this;
        playback.verifyThread();
    }

    public boolean isCommandAvailable(int command) {
        PlaybackEngine player = (PlaybackEngine) this;
        // The command number is used as a bit index into the player's availableCommands flags.
        player.verifyThread();
        return player.availableCommands.flags.bits.get(command);
    }

    public boolean isCurrentWindowDynamic() {
        PlaybackEngine player = (PlaybackEngine) this;
        MediaTimeline timeline = player.getTimeline();
        // An empty timeline gives false without touching target; otherwise the current window is
        // fetched with target passed as the WindowInfo to use, so target must come from the int
        // constructor with 8.
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentWindowIndex(), (WindowInfo) target, 0L).dynamic;
    }

    public boolean isCurrentWindowSeekable() {
        PlaybackEngine player = (PlaybackEngine) this;
        MediaTimeline timeline = player.getTimeline();
        // Same pattern as isCurrentWindowDynamic, reading isSeekable() instead.
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentWindowIndex(), (WindowInfo) target, 0L).isSeekable();
    }

    public boolean isCurrentWindowLive() {
        PlaybackEngine player = (PlaybackEngine) this;
        MediaTimeline timeline = player.getTimeline();
        // Same pattern as isCurrentWindowDynamic, reading the live flag instead.
        return !timeline.isEmpty() && timeline.getWindow(player.getCurrentWindowIndex(), (WindowInfo) target, 0L).live;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    public boolean isPlayingNow() {
        PlaybackEngine player = (PlaybackEngine) this;
        // True only when the playback state is 3, play-when-ready is set and the suppression
        // reason is 0; any other state, e.g. 2, gives false.
        return player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getSuppressionReason() == 0;
    }

    /**
     * Callers here pass -9223372036854775807 as the position when changing windows, and true as
     * the last argument only when the chosen window equals the current one.
     */
    public abstract void seekToWindow(int windowIndex, long position, boolean repeat);

    public void seekTo(int index, long position) {
        // The index argument is not used: the seek always targets the current window, with the
        // last argument false.
        seekToWindow(((PlaybackEngine) this).getCurrentWindowIndex(), position, false);
    }

    public void seekToPrevious() {
        PlaybackEngine player = (PlaybackEngine) this;
        // An empty timeline or a playing ad calls stopPlayback instead of seeking.
        if (!player.getTimeline().isEmpty() && !player.isPlayingAd()) {
            MediaTimeline timeline = player.getTimeline();
            boolean previous;
            if (timeline.isEmpty()) {
                previous = false;
            } else {
                int windowIndex = player.getCurrentWindowIndex();
                player.verifyThread();
                int repeatMode = player.repeatMode;
                player.verifyThread();
                // Repeat mode 1 is passed as 0 and other modes pass unchanged; -1 from
                // getPreviousIndex means there is no previous window.
                previous = timeline.getPreviousIndex(windowIndex, repeatMode != 1 ? repeatMode : 0, player.shuffleEnabled) != -1;
            }

            if (previous) {
                timeline = player.getTimeline();
                int previousIndex;
                if (timeline.isEmpty()) {
                    previousIndex = -1;
                } else {
                    int currentIndex = player.getCurrentWindowIndex();
                    player.verifyThread();
                    int mode = player.repeatMode;
                    int effectiveMode = mode != 1 ? mode : 0;
                    player.verifyThread();
                    // The previous index is looked up again the same way to choose where to seek.
                    previousIndex = timeline.getPreviousIndex(currentIndex, effectiveMode, player.shuffleEnabled);
                }

                if (previousIndex == -1) {
                    stopPlayback();
                } else if (previousIndex == player.getCurrentWindowIndex()) {
                    seekToWindow(player.getCurrentWindowIndex(), -9223372036854775807L, true);
                } else {
                    seekToWindow(previousIndex, -9223372036854775807L, false);
                }
            } else if (isCurrentWindowSeekable() && isCurrentWindowDynamic()) {
                seekToWindow(player.getCurrentWindowIndex(), -9223372036854775807L, false);
            } else {
                stopPlayback();
            }
        } else {
            stopPlayback();
        }
    }

    public void seekBy(int index, long offset) {
        PlaybackEngine player = (PlaybackEngine) this;
        // Adds offset to the current position, clamps it to the duration unless that is
        // -9223372036854775807, then raises it to at least zero; e.g. position 9000, offset 3000
        // and duration 10000 give 10000, and position 5000 with offset -8000 gives 0.
        offset += player.getCurrentPosition();
        long duration = player.getDuration();
        if (duration != -9223372036854775807L) {
            offset = Math.min(offset, duration);
        }

        seekTo(index, Math.max(offset, 0L));
    }

    public void seekToNext() {
        PlaybackEngine player = (PlaybackEngine) this;
        // Moves to the next window, or in some cases back to position 0 of the current one; an
        // empty timeline or a playing ad calls stopPlayback.
        if (!player.getTimeline().isEmpty() && !player.isPlayingAd()) {
            MediaTimeline timeline = player.getTimeline();
            boolean hasNext;
            if (timeline.isEmpty()) {
                hasNext = false;
            } else {
                int windowIndex = player.getCurrentWindowIndex();
                player.verifyThread();
                int repeatMode = player.repeatMode;
                // As in seekToPrevious, repeat mode 1 counts as 0 when asking for the next index.
                int effectiveMode = repeatMode != 1 ? repeatMode : 0;
                player.verifyThread();
                hasNext = timeline.getNextIndex(windowIndex, effectiveMode, player.shuffleEnabled) != -1;
            }

            long position;
            // A seekable window that is not live goes to the next window if there is one and
            // otherwise stops, returning in both cases.
            if (isCurrentWindowSeekable() && !isCurrentWindowLive()) {
                if (hasNext) {
                    timeline = player.getTimeline();
                    int nextIndex;
                    if (timeline.isEmpty()) {
                        nextIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentWindowIndex();
                        player.verifyThread();
                        int mode = player.repeatMode;
                        int nextMode = mode != 1 ? mode : 0;
                        player.verifyThread();
                        nextIndex = timeline.getNextIndex(currentIndex, nextMode, player.shuffleEnabled);
                    }

                    if (nextIndex == -1) {
                        stopPlayback();
                    } else if (nextIndex == player.getCurrentWindowIndex()) {
                        seekToWindow(player.getCurrentWindowIndex(), -9223372036854775807L, true);
                    } else {
                        seekToWindow(nextIndex, -9223372036854775807L, false);
                    }

                    return;
                }
                stopPlayback();
                return;
            } else if (hasNext) {
                position = player.getCurrentPosition();
                player.verifyThread();
                if (position <= player.maxSeekToPreviousPosition) {
                    timeline = player.getTimeline();
                    int nextIndex;
                    if (timeline.isEmpty()) {
                        nextIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentWindowIndex();
                        player.verifyThread();
                        int mode = player.repeatMode;
                        int nextMode = mode != 1 ? mode : 0;
                        player.verifyThread();
                        nextIndex = timeline.getNextIndex(currentIndex, nextMode, player.shuffleEnabled);
                    }

                    if (nextIndex == -1) {
                        stopPlayback();
                    } else if (nextIndex == player.getCurrentWindowIndex()) {
                        seekToWindow(player.getCurrentWindowIndex(), -9223372036854775807L, true);
                    } else {
                        seekToWindow(nextIndex, -9223372036854775807L, false);
                    }

                    return;
                }
            }

            // Fall-through case: seek to position 0; seekTo ignores the 7 and stays in the current
            // window.
            position = 0L;
            seekTo(7, position);
        } else {
            stopPlayback();
        }
    }

    public abstract void prepareSource(Object source);

    public void setMediaSources(MediaEntry item) {
        // The snapshot from ByteEncoding.of(item) is read by index, and each entry becomes a
        // source through player.sourceFactory.
        ImmutableSnapshot snapshot = ByteEncoding.of(item);
        PlaybackEngine player = (PlaybackEngine) this;
        player.verifyThread();
        ArrayList sources = new ArrayList();

        boolean lastFlag;
        for (int i = 0; i < snapshot.size; i++) {
            MediaEntry entry = (MediaEntry) snapshot.get(i);
            sources.add(player.sourceFactory.create(entry));
        }

        player.verifyThread();
        lastFlag = false;
        player.getWindowIndexInternal(player.playbackState);
        player.getCurrentPosition();
        // pendingOperations is raised by one for this change before any holders are replaced.
        player.pendingOperations = player.pendingOperations + 1;
        final ArrayList holders = player.holders;
        // player.holders is cleared and refilled with one SourceSnapshot (uid, source) per new
        // SourceHolder, while newHolders keeps the SourceHolder objects for the message; every
        // holder gets the player's lazyPreparation setting.
        holders.clear();
        final ArrayList newHolders = new ArrayList();

        for (int i = 0; i < sources.size(); i++) {
            SourceHolder holder = new SourceHolder((MediaSourceBase) sources.get(i), player.lazyPreparation);
            newHolders.add(holder);
            SourceSnapshot holderSnapshot = new SourceSnapshot(holder.uid, holder.source);
            holders.add(i, holderSnapshot);
        }
        ShuffleSequence shuffleOrder = player.shuffleOrder;
        int count = newHolders.size();
        // The new shuffle order is seeded from the old order's Random and sized to the holder
        // count; it must be in place before the timeline is built, since the timeline receives
        // player.shuffleOrder.
        player.shuffleOrder = new ShuffleSequence(new Random(shuffleOrder.random.nextLong())).withLength(count);
        PlaylistTimeline timeline = new PlaylistTimeline(holders, player.shuffleOrder);
        boolean empty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        // A non-empty timeline whose window count is -1 or less throws InvalidSeekException.
        if (!empty && -1 >= windowCount) {
            throw new InvalidSeekException();
        } else {
            // The first window follows the shuffle flag; its start position, resolved from
            // -9223372036854775807, is used to mask the current state onto the new timeline.
            int firstIndex = timeline.getFirstWindowIndex(player.shuffleEnabled);
            PlaybackState newState = player.maskTimeline(player.playbackState, timeline, player.resolvePosition(timeline, firstIndex, -9223372036854775807L));
            int state = newState.state;
            // A masked state of 1 is kept; otherwise an empty timeline gives 4, a first index
            // inside the window count gives 2, one at or past it gives 4, and -1 leaves the state
            // unchanged. E.g. 3 windows with first index 0 give 2.
            if (state != 1) {
                if (timeline.isEmpty()) {
                    state = 4;
                } else {
                    if (firstIndex != -1) {
                        if (firstIndex < windowCount) {
                            state = 2;
                        } else {
                            state = 4;
                        }
                    }
                }
            }

            newState = PlaybackEngine.maskState(newState, state);
            long startPosition = NumberUtils.toMicros(-9223372036854775807L);
            ShuffleSequence currentOrder = player.shuffleOrder;
            // The internal player gets message 17 carrying the new holders, the current shuffle
            // order, the first index and the start position converted by NumberUtils.toMicros.
            player.internalPlayer.handler.obtainMessage(17, new SetSourcesMessage(newHolders, currentOrder, firstIndex, startPosition)).send();
            // The third argument is true only when the old timeline was non-empty and the new
            // period uid differs from the old one.
            player.updateState(newState, 0, !(player.playbackState.periodId.uid.equals(newState.periodId.uid) || player.playbackState.timeline.isEmpty()), 4, player.getPositionUs(newState), -1, lastFlag);
        }
    }

    public abstract void setPlaybackParameters(PlaybackSettings settings);

    @Override
    public VolumeListener getVolumeListener() {
        throw null;
    }

    public abstract void stopInternal();

    public abstract void releaseInternal();

    public PendingResult getAdInfo() {
        // Needs the SwitchRunnable target made by the int constructor with 7.
        return us_2.a.b((SwitchRunnable) target);
    }

    public void releaseSession() {
        // Needs a MeasurementRuntime target; its scheduler goes through
        // MeasurementRuntime.checkInitialized before releaseSession is called on it.
        Scheduler scheduler = ((MeasurementRuntime) target).scheduler;
        MeasurementRuntime.checkInitialized(scheduler);
        scheduler.releaseSession();
    }

    @Override
    public AnnotationSet getAnnotations() {
        AnnotationSet _this = (AnnotationSet) target;
        // A null target, e.g. after the no-argument constructor, throws IllegalStateException
        // through reportAnnotationsNull(1); a non-null target of another type fails earlier, at
        // the cast.
        if (_this == null) {
            reportAnnotationsNull(1);
            throw null;
        }
        return _this;
    }

    @Override
    public TypeRef getType() {
        TypeRef _this = (TypeRef) target;
        // A null target throws IllegalStateException through reportReceiverTypeNull(1), whose
        // message names getType.
        if (_this == null) {
            reportReceiverTypeNull(1);
            throw null;
        }
        return _this;
    }

    @Override
    public Scheduler getSession() {
        throw null;
    }

    @Override
    public SubtitleDecoderFactoryImpl getMetrics() {
        throw null;
    }

    public abstract void setAdRequest(rr_2 request);

    public abstract String getPlayerId();

    public long getContentDuration() {
        PlaybackEngine player = (PlaybackEngine) this;
        MediaTimeline timeline = player.getTimeline();
        // An empty timeline returns -9223372036854775807 as is; otherwise the current window's
        // duration, fetched through the WindowInfo target, is converted with NumberUtils.toMillis.
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        } else {
            WindowInfo window = (WindowInfo) target;
            return NumberUtils.toMillis(timeline.getWindow(player.getCurrentWindowIndex(), window, 0L).duration);
        }
    }

    public abstract Object createSnapshot();

    /**
     * Leaves target null, so getAnnotations and getType throw through their report methods until
     * target is set.
     */
    public BasePlayer() {}
}
