package app.feed.ui

import android.content.Context
import app.main.ZeusAppViewModel

/**
 * What a browser state opened from the feed reader is given: the screen's context and the app's
 * view model (BrowserState.feedConfig). Written from its callers: the feed reader's tab sheet
 * builds it, BrowserState keeps it.
 */
class FeedUiConfig(val context: Context, val viewModel: ZeusAppViewModel)
