/*
 * Draws overlay UI for the browser in Compose. One part is a banner that slides in from
 * BannerHost's state. Another is a dialog that lists the public Downloads folder for a page's file
 * input. A third is a text composable that keeps only bold and italic styling from HTML. HtmlText
 * parses the HTML into a Spanned, copies its style spans into an AnnotatedString and draws it; the
 * banner uses it for its message. ConditionalFileChooser shows the dialog while
 * FileChooserState.visible is true and hands the picked file to FileChooserState.callback.
 */
package app.actions2

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.net.Uri
import android.os.Environment
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import useragent.UserAgentConfig
import app.core.Logger2
import app.main.SingletonProvider
import banner.BannerHost
import com.google.android.gms.internal.measurement.d4_2
import java.io.File

val sheetContentLambda: ComposableLambda = composableLambdaInstance(-2101641370, false, FileChooserTexts(27))

/** The banner over the page (BannerHost's: a captcha page's offer, the premium ad blocker's). */
@Composable
fun AnimatedPopupContent() {
    // Collecting the StateFlow recomposes this function on each new banner; a null value hides the
    // row.
    val popupState = BannerHost.banner.collectAsState()
    val isVisible = popupState.value != null

    // Both transitions move by the row's full height (the lambdas return it), so the banner slides
    // in from just below its place and out the same way while fading.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
    ) {
        popupState.value?.let { banner ->
            Row(Modifier.background(banner.background)) {
                Icon(banner.icon, null, tint = banner.content)
                HtmlText(banner.text, Modifier, banner.content)
                TextButton(onClick = banner.onClick) { Text(text = banner.buttonText, color = banner.content) }
            }
        }
    }
}

@Composable
fun FileChooserDialog(
    onFileSelected: (File) -> Unit,
    onDismiss: () -> Unit
) {
    // This lookup runs on every recomposition, but the listing below is remembered without a key,
    // so files added while the dialog stays open do not appear until it is shown again.
    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    // listFiles returns null when the folder is missing or unreadable, and that case gives an
    // empty list; entries are neither filtered nor sorted.
    val files = remember { downloadsDir.listFiles()?.toList() ?: emptyList() }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // The only button cancels, sharing onDismiss with a tap outside the dialog.
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = { scrimDismissLambda(currentComposer, 0) },
        text = {
            LazyColumn {
                // Tapping a name passes that File to onFileSelected; the dialog does not close
                // itself, so the caller decides.
                items(files) { file ->
                    Text(text = file.name, modifier = Modifier.clickable { onFileSelected(file) })
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.q()
    )
}

/**
 * Drawn as the FileChooserDialog title, called with the current composer and no change flags.
 */
val scrimDismissLambda: ComposableLambda = composableLambdaInstance(1888823359, false, FileChooserTexts(24))

val topBarLambda: ComposableLambda = composableLambdaInstance(338725549, false, FileChooserTexts(28))

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier,
    color: Color,
    style: TextStyle = LocalTextStyle.current
) {
    // Parsed again only when html changes, so recompositions with the same string reuse the
    // Spanned; from API 24 the parse goes through d4_2.b, and earlier releases use the
    // one-argument Html.fromHtml.
    val spannedString: Spanned = remember(html) {
        if (Build.VERSION.SDK_INT >= 24)
            d4_2.b(html)
        else
            Html.fromHtml(html)
    }

    val annotatedText = remember(spannedString) {
        val spanPositions = mutableListOf<AnnotatedString.Range<SpanStyle>>()

        // Manually extract styles from the spanned text
        val builder = StringBuilder(16).apply {
            append(spannedString.toString())
        }

        // Only StyleSpans are read, so links, colours, underlines and sizes from the HTML are
        // dropped while their characters stay; the builder holds the same text, so span offsets
        // index it unchanged.
        val spans = spannedString.getSpans(0, builder.length, StyleSpan::class.java)
        spans.forEach { span ->
            val start = spannedString.getSpanStart(span)
            val end = spannedString.getSpanEnd(span)

            // Example: a BOLD StyleSpan over characters 0 to 2 of "Hi there" becomes
            // Range(SpanStyle(fontWeight = Bold), 0, 2), bolding "Hi".
            val fontStyle = when (span.style) {
                Typeface.BOLD -> SpanStyle(
                    fontWeight = FontWeight.Bold
                )
                Typeface.ITALIC -> SpanStyle(
                    fontStyle = FontStyle.Italic
                )
                Typeface.BOLD_ITALIC -> SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )
                else -> null
            }

            // A StyleSpan with any other style value, such as NORMAL, is skipped rather than added
            // as an empty style.
            fontStyle?.let {
                spanPositions.add(
                    AnnotatedString.Range(it, start, end)
                )
            }
        }

        // Create the AnnotatedString
        AnnotatedString(builder.toString(), spanPositions)
    }

    // Use regular Text with the styled string
    Text(
        text = annotatedText,
        modifier = modifier,
        color = color,
        style = style
    )
}

@Composable
fun ConditionalFileChooser() {
    val isVisible = FileChooserState.visible.value
    if (isVisible) {
        FileChooserDialog(
            // The picked file goes to the waiting page as its one Uri; the callback is cleared
            // before hiding, as the dismiss (SingletonProvider kind 8) does.
            onFileSelected = { file ->
                FileChooserState.callback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
                FileChooserState.callback = null
                FileChooserState.visible.value = false
            },
            onDismiss = SingletonProvider(8) as () -> Unit
        )
    }
    // Keyed on Unit, so the effect starts once on entering composition and disposes on leaving,
    // whether or not the dialog is shown: while it is in, the browser's chooser takes the page's
    // requests (TabChromeClient.onShowFileChooser).
    DisposableEffect(Unit) {
        FileChooserState.isEnabled = true
        onDispose { FileChooserState.isEnabled = false }
    }
}
