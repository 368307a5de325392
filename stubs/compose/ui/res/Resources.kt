// Stand-in for androidx.compose.ui.res: strings read from the host's context; painters keep their id.
package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

fun stringResource(id: Int): String = Composer.current().consume(AndroidCompositionLocals_androidKt.c).getString(id)

fun stringResource(id: Int, vararg formatArgs: Any?): String =
    Composer.current().consume(AndroidCompositionLocals_androidKt.c).getString(id, *formatArgs)

fun painterResource(id: Int): Painter = h2.b_2(id)

fun colorResource(id: Int): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(Composer.current().consume(AndroidCompositionLocals_androidKt.b).getColor(id))
