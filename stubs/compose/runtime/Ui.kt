// Stand-in helpers shared by the UI parts of the Compose stand-in: emitting a node for a layout or a
// clickable element, running a content lambda of any of the forms the files pass, and recording
// shown texts and content descriptions.
package androidx.compose.runtime

import androidx.compose.ui.clickHandler

object Ui {
    /** The composer among a lowered call's arguments, else the one running on this thread. */
    @JvmStatic fun composerOf(args: Array<out Any?>): Composer =
        args.lastOrNull { it is Composer } as Composer? ?: Composer.current()

    /** A shown text; a clickable [modifier] of the text itself is its click handler. */
    @JvmStatic @JvmOverloads fun text(c: Composer, text: Any?, modifier: Any? = null) {
        if (text != null) c.record(text.toString(), false, own = (modifier as? androidx.compose.ui.Modifier)?.clickHandler())
    }

    /** An image's description; with none, a clickable icon [image] is recorded by its name. */
    @JvmStatic @JvmOverloads fun description(c: Composer, description: Any?, image: Any? = null) {
        if (description is CharSequence && description.isNotEmpty()) c.record(description.toString(), true)
        else if (image is androidx.compose.ui.graphics.vector.ImageVector && image.name.isNotEmpty()) {
            c.record(image.name.substringAfterLast('.'), true, unnamed = true)
        }
    }

    @JvmStatic fun click(f: Any?): (() -> Unit)? = (f as? Function0<*>)?.let { { it.invoke() } }

    /**
     * A node: a layout or element holding [modifier]; a click handler if [onClick] is given; its
     * [content] run inside it with [scope] as the receiver of content lambdas that take one.
     */
    @JvmStatic fun node(c: Composer, key: Int, modifier: Any?, onClick: Any?, content: Any?, scope: Any?) {
        val g = c.startGroupInternal(key, null, node = true)
        g.node!!.modifier = modifier
        g.node!!.onClick = click(onClick)
        content(c, content, scope)
        c.endGroupInternal()
    }

    /**
     * A lowered composable call given as its argument list: a node with the first modifier among
     * the arguments, the click handler at [onClickIdx] (or none if negative), and as content the
     * last function argument before the composer.
     */
    @JvmStatic fun emit(key: Int, args: Array<out Any?>, onClickIdx: Int, scope: Any?) {
        val ci = args.indexOfLast { it is Composer }
        val c = if (ci >= 0) args[ci] as Composer else Composer.current()
        val end = if (ci >= 0) ci else args.size
        var content: Any? = null
        for (i in end - 1 downTo 0) {
            val a = args[i]
            if (i != onClickIdx && (a is q1.b_2 || a is Function<*>)) { content = a; break }
        }
        val modifier = args.firstOrNull { it is androidx.compose.ui.Modifier }
        node(c, key, modifier, if (onClickIdx >= 0) args.getOrNull(onClickIdx) else null, content, scope)
    }

    /**
     * A lowered composable call with several content slots (ListItem, chips ...): a node with the
     * first modifier, the click handler at [onClickIdx], and every lambda argument but the click
     * handler run as content, in argument order.
     */
    @JvmStatic fun emitSlots(key: Int, args: Array<out Any?>, onClickIdx: Int, scope: Any?) {
        val ci = args.indexOfLast { it is Composer }
        val c = if (ci >= 0) args[ci] as Composer else Composer.current()
        val end = if (ci >= 0) ci else args.size
        val slots = (0 until end).filter { it != onClickIdx && (args[it] is q1.b_2 || args[it] is Function<*>) }.map { args[it] }
        val modifier = args.firstOrNull { it is androidx.compose.ui.Modifier }
        node(c, key, modifier, if (onClickIdx >= 0) args.getOrNull(onClickIdx) else null, { slots.forEach { content(c, it, scope) } }, null)
    }

    /** Runs a content lambda: (scope, composer, flags), (composer, flags), scope.() or (). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun content(c: Composer, content: Any?, scope: Any?) {
        when {
            content == null -> {}
            content is q1.b_2 -> if (scope != null) content.invoke(scope, c, 0) else content.invoke(c, 0)
            content is Function3<*, *, *, *> && scope != null -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(scope, c, 0)
            content is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
            content is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(scope)
            content is Function0<*> -> content.invoke()
        }
    }
}
