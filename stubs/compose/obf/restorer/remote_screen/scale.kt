// Stand-in for ui.layout's ContentScale value a preview image takes, under the restorer's name
// scale.ContentScales.
@file:Suppress("unused")
package scale

object ContentScales {
    @JvmField val preview: Any = androidx.compose.ui.layout.ContentScale.FillWidth
}
