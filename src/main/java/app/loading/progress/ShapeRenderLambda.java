/*
 * Composable callback that calls one of two ControllerOverlay functions again, passing the
 * captured controller, pointer and progress along with the current Composer. $r8$classId picks the
 * target: 0 calls showStateIcon and any other value calls showPointer. The second invoke argument
 * is ignored.
 */
package app.loading.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.common.PointerSpec;

import app.overlay.ControllerOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeRenderLambda implements Function2 {
        public final int $r8$classId;
        public final CursorController $controller;
        public final PointerSpec $pointer;
        public final float $progress;
        public final int $$changed;

        public ShapeRenderLambda(CursorController cursorController, PointerSpec drawablePointer2, float float2, int i3, int classId) {
            $r8$classId = classId;
            $controller = cursorController;
            $pointer = drawablePointer2;
            $progress = float2;
            $$changed = i3;
        }

        @Override
        public Object invoke(Object object, Object object2) {
            Composer composer = (Composer)object;
            switch ($r8$classId) {
                case 0: {
                    // Sets the lowest bit of the captured changed mask before updateChangedFlags;
                    // the same expression is used in both branches, so both callees get identical
                    // flags.
                    ControllerOverlay.showStateIcon($controller, $pointer, $progress, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    break;
                }
                default: {
                    ControllerOverlay.showPointer($controller, $pointer, $progress, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }
