package app.player;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import adblock.AdBlockEngineCallback;

import app.core.Logger2;

import app.core2.LogState;

import app.exoplayer.PlaybackState;
import app.exoplayer.PlaybackSpeed;

import app.player.controls.VideoState;

import fs.c0_2;
import fs.n0_2;

import is.e1_2;
import is.v0_2;

import java.time.Duration;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import ks.n_2;

import uo.k_2;
import uo.t_2;

public final class WebViewVideoController {

    public final e1_2 playing;
    public final e1_2 buffering;
    public final e1_2 position;
    public final e1_2 duration;
    public final e1_2 bufferedPosition;
    public final e1_2 ended;
    public final e1_2 muted;
    public final e1_2 volume;
    public final e1_2 scaleMode;
    public final CoroutineScope scope;
    public final AdBlockEngineCallback rateLimiter;
    public final WebViewPlayerControls listener;
    public String currentUrl;
    public final t_2 lazyLoader;
    public boolean legacyEnabled;
    public final VideoState state;
    /** Set when the page reports a video; a new site clears it (the tabs' TabWebViewClient). */
    public final e1_2 videoDetected = v0_2.c(Boolean.FALSE);
    /** Whether the player controls keep off this controller's pages. */
    public boolean disabled;


    /**
     * True only when legacy mode is on and the page host does not contain "youtube.com". The match
     * is case-sensitive, so subdomains such as m.youtube.com match too. A null URL or host counts
     * as empty, which gives true whenever legacy mode is on.
     */
    public static final boolean shouldUseLegacy(WebViewVideoController controller, WebView webView) {
        controller.getClass();
        String url = webView.getUrl();
        if (url == null) url = "";
        String host = Uri.parse(url).getHost();
        if (host == null) host = "";
        return controller.legacyEnabled && !StringsKt.contains(host, "youtube.com", false);
    }

    public WebViewVideoController(Context context) {
        e1_2 create = v0_2.c(Boolean.FALSE);
        this.playing = create;
        e1_2 create2 = v0_2.c(Boolean.FALSE);
        this.buffering = create2;
        e1_2 create3 = v0_2.c(Duration.ZERO);
        this.position = create3;
        e1_2 create4 = v0_2.c(Duration.ZERO);
        this.bufferedPosition = create4;
        e1_2 create5 = v0_2.c(Duration.ZERO);
        this.duration = create5;
        e1_2 create6 = v0_2.c(Boolean.FALSE);
        this.ended = create6;
        e1_2 create7 = v0_2.c(Boolean.FALSE);
        this.muted = create7;
        this.volume = v0_2.c(Float.valueOf(1.0f));
        this.scaleMode = v0_2.c(PlaybackSpeed.DEFAULT);
        n0_2 dispatchers = n0_2.a;
        this.scope = c0_2.c(n_2.a);
        // seekTo reads and writes this limiter's startTimeMs.
        this.rateLimiter = new AdBlockEngineCallback(0);
        e1_2 create8 = v0_2.c(PlaybackState.STATE_READY);
        // VideoState shares the buffering, position, buffered-position, duration and ended holders
        // with this controller (in the order its constructor names them: state, playing, position,
        // bufferingPosition, duration, loading). It does not get playing or muted, and its ready-state holder is
        // reachable only through it.
        this.state = new VideoState(create8, create2, create3, create4, create5, create6);
        this.listener = new WebViewPlayerControls(this);
        this.lazyLoader = k_2.k(new PlayerControlsScript(context));
    }

    /**
     * Attaches the player controls to a finished page (the tabs' TabWebViewClient): the page's
     * script reports its video's events to listener, under the interface's name (which TabWebView
     * adds before its first page).
     */
    public final void inject(WebView webView) {
        webView.evaluateJavascript((String) this.lazyLoader.getValue(), null);
    }

    /** The page's video reported its length, in seconds (app.browser.ui3.WebViewCallback). */
    public final void onDurationChanged(WebView webView, float seconds) {
        this.duration.setValue(Duration.ofMillis((long) (seconds * 1000)));
    }

    public final void play(WebView webView) {
        // When legacy applies, the command goes as a posted action message. Otherwise a script
        // drives the page's video directly.
        if (WebViewVideoController.shouldUseLegacy(this, webView)) {
            sendAction(webView, "play", null);
            return;
        }
        Object logState = LogState.INSTANCE;
        Logger2.info("WebViewVideoController", "play: legacy", null);
        c0_2.C(this.scope, null, null, new WebViewPlaybackCoroutine(webView, null, 1), 3);
    }

    public final void pause(WebView webView) {
        if (WebViewVideoController.shouldUseLegacy(this, webView)) {
            sendAction(webView, "pause", null);
            return;
        }
        Object logState = LogState.INSTANCE;
        Logger2.info("WebViewVideoController", "pause: legacy", null);
        c0_2.C(this.scope, null, null, new WebViewPlaybackCoroutine(webView, null, 0), 3);
    }

    public final void seekTo(WebView webView, float f) {
        AdBlockEngineCallback limiter = this.rateLimiter;
        limiter.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Seeks arriving within 300 ms of the previous accepted one are dropped.
        if (currentTimeMillis - limiter.startTimeMs <= 300) {
            Object logState = LogState.INSTANCE;
            Logger2.info("WebViewVideoController", "seekTo " + f + ": rateLimit -> skip", null);
            return;
        }
        // Only accepted seeks move the window, so dropped ones don't extend it. With seeks at 0,
        // 200 and 400 ms, the first and third pass.
        limiter.startTimeMs = currentTimeMillis;
        if (WebViewVideoController.shouldUseLegacy(this, webView)) {
            sendAction(webView, "seekTo", MapsKt.mapOf(new Pair("position", f)));
            return;
        }
        Object logState = LogState.INSTANCE;
        Logger2.info("WebViewVideoController", "seekTo: legacy", null);
        // f is written into currentTime, which is in seconds. String concatenation formats it, so
        // 12.5f gives "currentTime = 12.5;".
        webView.evaluateJavascript("document.querySelector('video[src]').currentTime = " + f + ";", null);
    }


    /**
     * The message keeps insertion order with action first. A key "action" in map would overwrite
     * it.
     */
    public final void sendAction(WebView webView, String str, Map map) {
        Object logState = LogState.INSTANCE;
        Logger2.debug("WebViewVideoController", "sendAction: ".concat(str), null);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("action", str);
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        Logger2.debug("WebViewVideoController", "postMessage: " + linkedHashMap, null);
        c0_2.C(this.scope, null, null, new PostMessageTask(webView, linkedHashMap), 3);
    }
}
