package app.browser2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import analytics.AnalyticsTracker
import prefs.AppPrefs
import com.mivodex.zeus.R

// The site-issue report dialog of BrowserComposables.kt, in its own file so the privacy sheet
// beside it does not wait on the sheet and form it names.

@Composable
fun SiteIssueDialog(
        currentUrl: Uri,
        appTracking: AnalyticsTracker,
        rawAppPrefs: AppPrefs,
        onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Five issues, all unselected at first. A state list, so replacing an element recomposes
    // readers.
    val issues = remember {
        mutableStateListOf(
                SiteIssue("too_many_ads", R.string.site_issue_too_many_ads, false),
                SiteIssue(
                        "page_does_not_display_correctly",
                        R.string.site_issue_page_does_not_display_correctly,
                        false
                ),
                SiteIssue("videos_do_not_play", R.string.site_issue_videos, false),
                SiteIssue("keyboard_issue", R.string.site_issue_keyboard_issue, false),
                SiteIssue("other", R.string.site_issue_other, false)
        )
    }
    // Free-text input, empty until the user types.
    val addtionalText = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    ZModalSheetContent(
            onDismissRequest,
            maxWidth = 700,
    ) {
        SiteIssueDialogContent(
                currentUrl, issues, focusManager, context, appTracking, rawAppPrefs, onDismissRequest,
                addtionalText
        )
    }
}
