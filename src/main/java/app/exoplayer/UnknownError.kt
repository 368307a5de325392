package app.exoplayer

import x5.j0_2

/**
 * Keeps a readable message together with the raw j0_2 it came from.
 */
data class UnknownError(
    val message: String,
    val raw: j0_2,
) : Pending()
