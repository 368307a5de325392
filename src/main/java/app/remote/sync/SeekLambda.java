/*
 * Seek action for the player. It reads the controller's current position in milliseconds, moves it
 * by the seekSeconds preference converted to milliseconds, and hands the target to
 * $onSeekHardware$inlined. A $r8$classId of 0 seeks backward and any other value seeks forward.
 */
package app.remote.sync;

import app.exoplayer.SeekSettings;

import app.player.controls.BottomPlayerController;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import prefs.AppPrefs;

public final class SeekLambda
    implements Function0<Unit> {
        public final int $r8$classId;
        public final Function1 $onSeekHardware$inlined;
        public final BottomPlayerController $controller;
        public final AppPrefs $prefs;

        public SeekLambda(Function1 function1, BottomPlayerController bottomPlayerController, AppPrefs appPrefs, int classId) {
            $r8$classId = classId;
            $onSeekHardware$inlined = function1;
            $controller = bottomPlayerController;
            $prefs = appPrefs;
        }

        @Override
        public Unit invoke() {
            switch (this.$r8$classId) {
                case 0: {
                    // Seek backwards by the configured number of seconds
                    Long l = ((Duration)$controller.videoState.position.getValue()).toMillis() - $prefs.seekSettings.get().seekSeconds * 1000;
                    // With position 30 000 ms and seekSeconds 10, the target is 20 000 ms; the
                    // Long is boxed so the Function1 can accept it.
                    $onSeekHardware$inlined.invoke(l);
                    break;
                }
                default: {
                    // Seek forwards by the configured number of seconds
                    Long l = ((Duration)$controller.videoState.position.getValue()).toMillis() + $prefs.seekSettings.get().seekSeconds * 1000;
                    $onSeekHardware$inlined.invoke(l);
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }
