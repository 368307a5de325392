package util

import android.net.Uri
import android.webkit.WebResourceRequest

/** A page's navigation to [uri] (written from its caller, TabWebViewClient.shouldOverrideUrlLoading). */
class NavigationRequest(val uri: Uri)

fun toNavigationRequest(request: WebResourceRequest): NavigationRequest = NavigationRequest(request.url)
