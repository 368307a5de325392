package app.ui.components

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A card that runs [onClick] when clicked, around [content] (written from its caller, VpnComposables.proxyStatus). */
@Composable
fun showClickableCard(modifier: Modifier, onClick: () -> Unit, color: Long, content: @Composable () -> Unit) {
    Card(onClick = onClick, modifier = modifier) { content() }
}
