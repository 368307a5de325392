// Stand-in for tv-material3's Text and Icon under the names the restorer gave them in app.ui
// (MaterialText: text/Text/show/render/a/b; IconComposable: icon/Icon/show/render/renderVector ...):
// the text is the first argument, the content description the second.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package app.ui

import androidx.compose.runtime.Ui

object MaterialText {
    @JvmStatic fun text(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    @JvmStatic fun Text(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    @JvmStatic fun show(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    @JvmStatic fun render(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    @JvmStatic fun a(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
    @JvmStatic fun b(vararg args: Any?) = Ui.text(Ui.composerOf(args), args[0])
}

object IconComposable {
    @JvmStatic fun icon(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun Icon(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun show(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun render(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun renderVector(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun renderPainter(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun PainterIcon(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
    @JvmStatic fun painterIcon(vararg args: Any?) = Ui.description(Ui.composerOf(args), args[1], args[0])
}
