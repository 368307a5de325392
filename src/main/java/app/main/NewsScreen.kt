/*
 * Serializable destination holding an optional feed URL under a fixed serial name.
 */
package app.main

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.mivodex.zeus.NewsScreen")
data class NewsScreen(val feedUrl: String?)
