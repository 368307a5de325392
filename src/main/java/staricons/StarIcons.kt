package staricons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

/** The star the rating dialog shows five times (app.bookmarks.RatingDialogContent). (Written from its caller.) */
object StarIcons {
    @JvmStatic
    fun star(): i2.f_2 = Icons.Filled.Star
}
