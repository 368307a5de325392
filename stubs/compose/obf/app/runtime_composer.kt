// Stand-in for the Compose runtime's Composer under the names the restorer gave it in app.runtime.
package app.runtime

import androidx.compose.runtime.Composition

open class Composer internal constructor(c: Composition?) : runtime.ComposeContext(c)
open class ComposerImpl internal constructor(c: Composition?) : Composer(c)
open class UiComposer internal constructor(c: Composition?) : ComposerImpl(c)
