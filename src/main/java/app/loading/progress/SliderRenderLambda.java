/*
 * Composable callback that calls one of two functions again with the same eleven arguments: eight
 * captured values, the Composer, the adjusted changed mask and the default mask. A $r8$classId of
 * 0 calls AppSettings.drawSettingsView and any other value calls uo.e_2.c. The second invoke
 * argument is ignored.
 */
package app.loading.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.common.AppSettings;

import app.common.PointerSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderRenderLambda implements Function2 {
        public final int $r8$classId;
        public final CursorController $controller;
        public final Modifier $modifier;
        public final PointerSpec $shape;
        public final float $padding;
        public final boolean $enabled;
        public final Function0 $onStart;
        public final Function1 $onChange;
        public final kp.o_2 $content;
        public final int $$changed;
        /**
         * Mask of parameters left at their defaults; unlike $$changed, it is forwarded without any
         * adjustment.
         */
        public final int $$default;

        /**
         * classId comes last here but is stored first. The remaining parameters are in the order
         * both callees take them, so that order must stay in step with those callees.
         */
        public SliderRenderLambda(CursorController cursorController, Modifier modifier2, PointerSpec drawablePointer2, float float2, boolean z, Function0 function02, Function1 function1, kp.o_2 function3, int n, int n2, int classId) {
            $r8$classId = classId;
            $controller = cursorController;
            $modifier = modifier2;
            $shape = drawablePointer2;
            $padding = float2;
            $enabled = z;
            $onStart = function02;
            $onChange = function1;
            $content = function3;
            $$changed = n;
            $$default = n2;
        }

        @Override
        public Object invoke(Object object, Object object2) {
            Composer composer = (Composer)object;
            switch ($r8$classId) {
                case 0: {
                    // Only $$changed gets its lowest bit forced through updateChangedFlags;
                    // $$default goes through as captured.
                    AppSettings.drawSettingsView($controller, $modifier, $shape, $padding, $enabled, $onStart, $onChange, $content, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                    break;
                }
                default: {
                    uo.e_2.c($controller, $modifier, $shape, $padding, $enabled, $onStart, $onChange, $content, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
                    break;
                }
            }
            return Unit.INSTANCE;
        }
    }
