/*
 * Handles remote player commands for the browser. create copies the captured callbacks and
 * controller into a fresh instance that holds the incoming event. invokeSuspend then maps each
 * PlayerCommandEvent action to a callback, a seek or a refocus. invoke chains the two, so each
 * event is handled on its own instance. The start-page type forwards all three entry points to a
 * StartPageEffect built from the same fields.
 */
package app.browser;

import com.garralia.remote.events.RemoteEvent;

import a3.e_2;
import ap.i_2;
import app.player.controls.BottomPlayerController;
import app.player.controls.VideoState;
import app.remote.PlayerCommandEvent;
import app.webview2.WebTab;
import kotlinx.coroutines.CoroutineScope;
import i1.MutableState;
import java.time.Duration;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import kotlin.ResultKt;
import app.ui9.Unit;
import kotlin.coroutines.Continuation;

/* Serves two effects: type 0 loads the start page, type 1 handles remote player commands; the fields are shared between them. */
public final class BrowserEventEffect extends i_2 implements n_2 {
    public final int type;
    public final a_2 $closeMenu;
    public final a_2 $closePopups;
    /**
     * These fields are typed Object because the two constructors put different types here, so the
     * casts in each branch must follow the constructor that set the type.
     */
    public final Object $playerController;
    public final Object $videoState;
    public final Object $requestSeek;
    public final a_2 $isDesktopMode;
    /**
     * For type 1, L$0 is the RemoteEvent placed by create; on an instance made directly by the
     * constructor it is null, so invokeSuspend there handles nothing.
     */
    public Object L$0;

    public BrowserEventEffect(a_2 function0, a_2 function02, BottomPlayerController bottomPlayerController, VideoState videoState, k_2 function1, a_2 function03, Continuation continuation) {
        super(2, continuation);
        this.type = 1;
        this.$closeMenu = function0;
        this.$closePopups = function02;
        this.$playerController = bottomPlayerController;
        this.$videoState = videoState;
        this.$requestSeek = function1;
        this.$isDesktopMode = function03;
    }

    /**
     * Fields are reused here: $playerController holds BrowserInitialConfig, $videoState a Boolean state,
     * $requestSeek the BrowserState and L$0 the WebTab.
     */
    public BrowserEventEffect(a_2 function0, WebTab webTab, BrowserInitialConfig browserOptions, MutableState mutableState, a_2 function02, a_2 function03, BrowserState browserState, Continuation continuation) {
        super(2, continuation);
        this.type = 0;
        this.$closeMenu = function0;
        this.L$0 = webTab;
        this.$playerController = browserOptions;
        this.$videoState = mutableState;
        this.$closePopups = function02;
        this.$isDesktopMode = function03;
        this.$requestSeek = browserState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                // Type 0 is now app.browser.StartPageEffect.
                return startPageEffect().create(obj, continuation);
            default: {
                BottomPlayerController bottomPlayerController = (BottomPlayerController) this.$playerController;
                VideoState videoState = (VideoState) this.$videoState;
                k_2 requestSeek = (k_2) this.$requestSeek;
                BrowserEventEffect browserEventEffect = new BrowserEventEffect(this.$closeMenu, this.$closePopups, bottomPlayerController, videoState, requestSeek, this.$isDesktopMode, continuation);
                // The event is stored after construction, and this is how invokeSuspend later
                // finds it.
                browserEventEffect.L$0 = obj;
                return browserEventEffect;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return startPageEffect().invoke(obj, obj2);
            default: {
                BrowserEventEffect browserEventEffect = (BrowserEventEffect) create((RemoteEvent) obj, (Continuation) obj2);
                kotlin.Unit unit = Unit.INSTANCE;
                // invokeSuspend runs to completion here and its return value is dropped, so invoke
                // always returns Unit for type 1.
                browserEventEffect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                return startPageEffect().invokeSuspend(obj);
            default: {
                VideoState videoState = (VideoState) this.$videoState;
                k_2 requestSeek = (k_2) this.$requestSeek;
                BottomPlayerController playerController = (BottomPlayerController) this.$playerController;
                RemoteEvent remoteEvent = (RemoteEvent) this.L$0;
                // A failed resume result is rethrown before the event is read.
                ResultKt.throwOnFailure(obj);
                if (remoteEvent instanceof PlayerCommandEvent) {
                    PlayerCommandEvent playerCommandEvent = (PlayerCommandEvent) remoteEvent;
                    // Converts seconds to milliseconds; for example, 10 seconds gives 10000.
                    long j = (long) (playerCommandEvent.seconds * 1000);
                    switch (playerCommandEvent.action.ordinal()) {
                        case 0:
                            this.$closeMenu.invoke();
                            break;
                        case 1:
                            this.$closePopups.invoke();
                            BottomPlayerController.refocus(playerController);
                            break;
                        case 2:
                        // Actions 2 to 4 end with no effect.
                        case 3:
                        case 4:
                            break;
                        case 5:
                            // Seeks back by the size of j whatever its sign: at a 60000 ms
                            // position, seconds of 10 or -10 both request 50000. Nothing here
                            // stops at zero, so at 3000 ms the request is -7000.
                            requestSeek.invoke(new Long(((Duration) videoState.position.getValue()).toMillis() - Math.abs(j)));
                            BottomPlayerController.refocus(playerController);
                            break;
                        case 6: {
                            long toMillis = ((Duration) videoState.position.getValue()).toMillis();
                            // Seeks forward by the size of j: at 60000 ms plus 10 seconds, it
                            // requests 70000.
                            requestSeek.invoke(new Long(Math.abs(j) + toMillis));
                            BottomPlayerController.refocus(playerController);
                            break;
                        }
                        case 7:
                            // Absolute seek: j is used as the target position without abs, so 10
                            // seconds requests 10000 ms.
                            requestSeek.invoke(new Long(j));
                            BottomPlayerController.refocus(playerController);
                            break;
                        case 8:
                            this.$isDesktopMode.invoke();
                            break;
                        default:
                            // Any ordinal past 8 throws e_2, whereas events that are not
                            // PlayerCommandEvent simply return Unit with nothing done.
                            throw new e_2(0);
                    }
                }
                return unit;
            }
        }
    }

    /** Type 0 as its own class, over this instance's fields. */
    private StartPageEffect startPageEffect() {
        // A new StartPageEffect with a null continuation is built on every call, so create, invoke
        // and invokeSuspend each work on a separate instance.
        return new StartPageEffect(this.$closeMenu, (WebTab) this.L$0, (BrowserInitialConfig) this.$playerController, (MutableState) this.$videoState, this.$closePopups, this.$isDesktopMode, (BrowserState) this.$requestSeek, null);
    }
}
