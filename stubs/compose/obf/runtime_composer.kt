// Stand-in for the Compose runtime's Composer under the names the restorer gave it in the packages
// runtime and app.runtime (runtime.Composer, UiComposer, ComposerImpl ...): one chain of classes,
// so the one composer object is each of them.
package runtime

import androidx.compose.runtime.Composition

open class Composer internal constructor(c: Composition?) : i1.Composer(c)
open class UiComposer internal constructor(c: Composition?) : Composer(c)
open class ComposerImpl internal constructor(c: Composition?) : UiComposer(c)
open class GroupComposer internal constructor(c: Composition?) : ComposerImpl(c)
open class NodeComposer internal constructor(c: Composition?) : GroupComposer(c)
open class ComposeContext internal constructor(c: Composition?) : NodeComposer(c)
