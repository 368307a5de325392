package ratingicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

/**
 * The rating dialog's title icon (app.bookmarks.RatingDialogContent); its drawing is in no file, so
 * the star stands in. (Written from its caller.)
 */
object RatingIcons {
    @JvmStatic
    fun dialogIcon(): i2.f_2 = Icons.Filled.Star
}
