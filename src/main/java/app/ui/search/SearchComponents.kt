/*
 * Builds a Compose search screen: a search bar above a list of query suggestions and history
 * entries, with a column of site banners beside it. suggestionList keeps the typed query in one
 * state value, and each change flows through a snapshotFlow into a single search step. That step
 * filters a site list ranked by matchRank and replaces the running coroutine that fetches
 * suggestions from the view model. The site list is built once per screen from the server's top
 * websites, with up to six recently visited hosts mixed in. Picking an entry or a banner, or the
 * bar's onEnter, hands the text to the caller's onOpenUrl; searchContent turns that text into a
 * Uri.
 */
package app.ui.search

import app.ui.e3_2
import app.ui.g3_2
import app.ui.j0_2
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.common.components.serverapi.TopWebsite
import com.mivodex.zeus.R
import app.ui5.j5_2
import ia.z_2
import app.ui.focus.highlight
import app.ui.focus.rememberHighlightStyle
import androidx.compose.runtime.Composer
import app.history.VisitedWebsite
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import app.main.ZeusAppViewModel
import app.callbacks.n0_2
import app.ads2.ServerApi
import app.search3.HistorySearchQuery
import app.search3.QuerySuggestion
import app.search3.SourceLabel
import app.search3.WebsiteSuggestion
import up.q1_2
import app.service.SpeechInputButton
import apk.install.ApkInstallUtils.getHostFromUrl

/**
 * Ranks how well [text] matches [query]: 0 exact, 1 prefix, 2 whole-word match,
 * index + 3 for any other occurrence, [Int.MAX_VALUE] when there is none.
 */
fun matchRank(text: String, query: String): Int {
    // Only the text is lowercased, so the query must already be lowercase; search lowercases it
    // before calling. An empty query passes startsWith for any non-empty text and ranks 1, so
    // every site matches.
    val lower = text.lowercase()
    if (lower == query) return 0
    if (lower.startsWith(query)) return 1
    // Index 0 is always caught by the prefix test above, so an index found here is at least 1.
    // Other occurrences therefore rank 4 or higher and sort after whole-word hits.
    val idx = lower.indexOf(query)
    if (idx >= 0) {
        val prev = if (idx == 0) ' ' else lower[idx - 1]
        val next = if (idx + query.length < lower.length) lower[idx + query.length] else ' '
        // Example: "my bank" with query "bank" gives idx 3, a space before and the string end
        // after, so rank 2. "snowbank" gives idx 4 with 'w' before, so rank 7.
        return if (!prev.isLetterOrDigit() && !next.isLetterOrDigit()) 2 else idx + 3
    }
    return Int.MAX_VALUE
}
/**
 * Composables for the search screen, written as members of a singleton so that searchContent can
 * be called statically.
 */
object SearchComponents {

    /**
     * Lays out one row: a leading control wired to onClose, the query field, a speech button and a
     * trailing control that calls viewModel.showMenu. The caller owns the text through value and
     * onValueChange, and can focus the field through focusRequester.
     */
    @Composable
    fun searchBar(
        viewModel: ZeusAppViewModel,
        showIcon: Boolean,
        value: String,
        onValueChange: (String, Boolean) -> Unit,
        onEnter: () -> Unit,
        onClose: () -> Unit,
        modifier: Modifier,
        focusRequester: FocusRequester,
    ) {
        val isTextFieldFocused = remember { mutableStateOf(false) }
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            q1_2.c(
                Modifier.padding(end = 6.dp), onClose, false, false, false, null,
                Color.Transparent, Color.Transparent, j0_2.b(), false, Color.Transparent,
                aa.f_2.c(29, 1.1f)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_close_expanded),
                    contentDescription = stringResource(R.string.back),
                    tint = Color.White
                )
            }
            val hintText = stringResource(R.string.search_hint)
            uo.r_2.b(
                Modifier
                    .height(40.dp)
                    .weight(0.7f)
                    .onFocusChanged { isTextFieldFocused.value = it.isFocused },
                value,
                { text: String -> onValueChange(text, false) },
                0, null, true,
                n0_2({ onEnter() }, null, null, { onEnter() }),
                hintText,
                {
                    if (showIcon) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_search_filter),
                            contentDescription = null
                        )
                    }
                },
                null, null,
                j5_2.c(
                    0L, 0L, Color.White.copy(alpha = 0.8f), 0L,
                    Color.Transparent, Color.Transparent, Color.Transparent
                ),
                false, null, focusRequester, true
            )
            // Text from this button reaches onValueChange with true as the flag, while the field's
            // own edits pass false; suggestionList ignores the flag.
            SpeechInputButton(
                Modifier.padding(start = 6.dp),
                {},
                null,
                { text: String -> onValueChange(text, true) },
                aa.f_2.c(29, 1.1f)
            )
            z_2.a(Modifier.padding(start = 8.dp), false, { viewModel.showMenu() })
        }
    }

    /**
     * The search route's screen as the route and its restart lambda call it (lowered form). The
     * route's callback takes the page's Uri: a URL-like text opens as typed, other text as the
     * search engine's URL (SearchEngineManager.preprocessUrl, as the main screen's searches do).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun searchContent(changed: Int, composer: Composer, onClose: Function0<*>, onOpenUrl: Function1<*, *>, viewModel: ZeusAppViewModel) {
        // The callback runs inside a coroutine of this remembered scope, so it runs after the
        // click handler returns and is dropped if the screen leaves composition first.
        val scope = rememberCoroutineScope()
        suggestionList(viewModel, { text ->
            scope.launch { (onOpenUrl as (Uri) -> Any?)(Uri.parse(viewModel.searchEngineManager.preprocessUrl(text).url)) }
        }, { onClose() })
    }

    /**
     * Owns all search state. query drives both the local site filter and the remote suggestion
     * fetch, results fills the first list and suggestions fills the banner list. Every path that
     * opens something goes through openUrl.
     */
    @Composable
    fun suggestionList(
        viewModel: ZeusAppViewModel,
        onOpenUrl: (String) -> Unit,
        onClose: () -> Unit
    ) {
        val scope = rememberCoroutineScope()
        // A back press closes the search screen instead of running the default back behavior.
        BackHandler(onBack = { onClose() })

        // remember has no keys, so this list is built once while the screen stays in composition.
        // History or top-site changes made later are not reflected until the screen is recreated.
        val websitesMap = remember {
            @Suppress("UNCHECKED_CAST")
            val recentWebsites = viewModel.historyRepository.getLazyStore().store.value as List<VisitedWebsite>

            val serverApi = viewModel.serverApi
            // Falls back to the defaults bundled with serverApi when the server has not supplied
            // top websites.
            val topWebsites: List<TopWebsite> = serverApi.topWebsites ?: serverApi.defaults.topWebsites

            val websites = ArrayList<SiteRecommendation>()
            val historyItemsMap = LinkedHashMap<String, Int>()

            recentWebsites.forEach {
                historyItemsMap[it.host] = it.visits
            }

            val existingHostnames = LinkedHashSet<String>()
            // Every top website is kept, even one whose host repeats; the host set is only used to
            // keep recent visits from duplicating them.
            topWebsites.forEach {
                val host = getHostFromUrl(it.url)
                existingHostnames.add(host)
                websites.add(SiteRecommendation(visits = 0, name = it.title, website = host, url = it.url))
            }
            // Recently visited sites are interleaved with the top websites at these positions
            val targetIndices = listOf(1, 3, 5, 7, 9, 11)
            var mIdx = 0

            // Example with top sites T0..T7: the first new recent host goes in at index 1 and the
            // second at 3, giving T0,H0,T1,H1,T2,... So recent hosts alternate with top sites
            // until six are placed.
            for (visitedWebsite in recentWebsites) {
                val host = getHostFromUrl(visitedWebsite.url)
                // Hosts already shown, whether as a top site or as an earlier, more recent visit,
                // are skipped and do not use up a slot.
                if (host in existingHostnames) continue
                val nextIdx = mIdx + 1
                existingHostnames.add(host)
                historyItemsMap[host] = visitedWebsite.visits

                val siteRec = SiteRecommendation(
                    visitedWebsite.visits,
                    visitedWebsite.host, host, visitedWebsite.url
                )
                // Stops once all six target positions are used, so at most six recent hosts
                // appear.
                if (nextIdx > targetIndices.size) break
                val index = targetIndices[mIdx]
                // When the list is too short for the target position, for example with only one
                // top site, the entry is appended instead, which keeps add(index) in range.
                if (index < websites.size)
                    websites.add(index, siteRec)
                else
                    websites.add(siteRec)
                mIdx = nextIdx
            }
            websites
        }

        // The single source of the query; typing, speech input and a row's edit action all write
        // here, and the snapshotFlow below reacts to every change.
        val query = remember { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }
        val results = remember { mutableStateOf(emptyList<SourceLabel>()) }
        val suggestions = remember { mutableStateOf(emptyList<SiteRecommendation>()) }
        // Remembered outside the lazy list, so focus is requested only once even if the search-bar
        // item is disposed and recomposed while scrolling.
        val requestFocus = remember { mutableStateOf(true) }
        // Starts true, then tracks the first list's focus; rows show their action buttons only
        // while it is true.
        val isListFocused = remember { mutableStateOf(true) }
        val isOpening = remember { mutableStateOf(false) }
        // Holds the latest fetch so that a new query can cancel the previous one.
        val searchJob = remember { mutableStateOf<Job?>(null) }
        // Read once when first composed; later changes to this value do not update the bar's icon.
        val isAdFree = remember { viewModel.billing.observeConnected().value }
        val focusManager = LocalFocusManager.current

        // Sites are ranked by the better of their name and host ranks, and non-matches are
        // dropped. sortedBy is stable, so ties keep the interleaved order built above.
        val search: (String) -> Unit = { text ->
            val needle = text.lowercase()
            suggestions.value = websitesMap
                .map { it to minOf(matchRank(it.name, needle), matchRank(it.website, needle)) }
                .filter { it.second != Int.MAX_VALUE }
                .sortedBy { it.second }
                .map { it.first }
            searchJob.value?.cancel()
            searchJob.value = scope.launch {
                val fetched = viewModel.suggestionsApi.fetchSuggestions(text)
                // A fetch superseded by a newer query is cancelled; this check stops a fetch that
                // finished anyway from overwriting newer results.
                ensureActive()
                results.value = fetched
            }
        }
        LaunchedEffect(Unit) {
            // snapshotFlow emits the initial empty query first, so the screen opens with every
            // site listed and a fetch for the empty text.
            snapshotFlow { query.value }.collect { search(it) }
        }
        // The Boolean argument is ignored here; both tapped entries and the bar's enter action
        // open the same way.
        val openUrl: (String, Boolean) -> Unit = { url, _ ->
            isOpening.value = true
            onOpenUrl(url)
        }

        // The two lists split the column's height 2:3 through their weights.
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                .fillMaxSize()
        ) {
            tt.l.f(
                Modifier
                    .weight(0.4f)
                    .onFocusChanged { isListFocused.value = it.isFocused },
                null,
                PaddingValues(bottom = 100.dp),
                null, null,
                ce.d_2(2, 0.7f),
                false
            ) {
                item {
                    searchBar(
                        viewModel = viewModel,
                        showIcon = isAdFree,
                        value = query.value,
                        onValueChange = { text, _ -> query.value = text },
                        onEnter = {
                            focusManager.clearFocus()
                            openUrl(query.value, true)
                        },
                        onClose = onClose,
                        modifier = Modifier,
                        focusRequester = focusRequester,
                    )
                    // The effect requests focus on the bar's field and then clears the flag, so it
                    // does not run again.
                    if (requestFocus.value) {
                        LaunchedEffect(Unit) {
                            focusRequester.requestFocus()
                            requestFocus.value = false
                        }
                    }
                }
                // A row opens its label as the text to open, and its edit action copies the label
                // into query, which triggers a new search.
                items(results.value) { item ->
                    historyItem(
                        item = item,
                        onClick = { openUrl(item.label, false) },
                        onDelete = { scope.launch { viewModel.deleteHistoryItem(item) } },
                        onEdit = { query.value = item.label },
                        isSelected = isListFocused.value,
                    )
                }
            }

            tt.l.c(
                Modifier
                    .weight(0.6f)
                    .padding(start = 20.dp),
                null,
                PaddingValues(bottom = 100.dp),
                null, null, null, false, null
            ) {
                // A banner opens the site's stored url rather than its host.
                items(suggestions.value) { site ->
                    websiteBanner(
                        host = site.website,
                        title = site.name,
                        bannerUrl = site.url,
                        onClick = { openUrl(site.url, false) },
                        onLongClick = {},
                    )
                }
            }
        }
    }

    @Composable
    fun historyItem(
        item: SourceLabel,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        onDelete: () -> Unit,
        onEdit: () -> Unit,
        isSelected: Boolean,
    ) {
        val backgroundState = rememberHighlightStyle(false)
        // History queries and website suggestions get the extra options button and plain query
        // suggestions do not; any other SourceLabel type throws.
        val hasTrailingIcon = when (item) {
            is HistorySearchQuery, is WebsiteSuggestion -> true
            is QuerySuggestion -> false
            else -> throw NoWhenBranchMatchedException()
        }
        var isHovered by remember { mutableStateOf(false) }
        // Keyed on item, so the flag resets when the row is reused for a different entry.
        var showMenu by remember(item) { mutableStateOf(false) }

        // After the options button is pressed, this row draws nothing until it is given a
        // different item.
        if (showMenu)
            return
        up.q_2.c(
            Modifier.height(40.dp).highlight(backgroundState.value)
                .onFocusChanged { isHovered = it.isFocused }
                .pointerInput(onClick) {
                    // A long press runs the same onClick as a tap; the gesture detector restarts
                    // when onClick changes.
                    detectTapGestures(onLongPress = { onClick() })
                },
            onClick,
            false,
            { Text(text = item.label, maxLines = 1) },
            null,
            {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_filter),
                    contentDescription = null,
                    tint = if (isHovered) Color.White else Color(0xFF9A9A9A)
                )
            },
            {
                if (isSelected) {
                    Row {
                        IconButton(onClick = onEdit) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_search_filter),
                                contentDescription = null,
                                tint = Color(0xFF9A9A9A)
                            )
                        }
                        if (hasTrailingIcon) {
                            // Hides the row first, then calls onDelete.
                            IconButton(onClick = {
                                showMenu = true
                                onDelete()
                            }) {
                                Icon(
                                    painter = painterResource(id = R.drawable.baseline_more_vert_24),
                                    contentDescription = stringResource(R.string.other_options),
                                    tint = Color(0xFF9A9A9A)
                                )
                            }
                        }
                    }
                }
            },
            0L, null, 0L, 0L, 0L, 0L, 0L, null, 1.0f, 1.0f, false
        )
    }

    @Composable
    fun websiteBanner(
        modifier: Modifier = Modifier,
        host: String,
        title: String,
        bannerUrl: String,
        isSelected: Boolean = false,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        pressedScale: Float = 1.05f,
        cornerRadius: Float = 8f,
        showHost: Boolean = false,
        showCloseButton: Boolean = false,
    ) {
        // Focus on the banner drives both the title color and the title style below.
        val isFocused = remember { mutableStateOf(false) }
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ok.b_2.d(
                Modifier
                    .onFocusChanged { isFocused.value = it.isFocused }
                    .fillMaxWidth(),
                0f, 0f, pressedScale, onClick, onLongClick, false, null, null
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The banner shows the host centered on a single line.
                    Text(text = host, maxLines = 1)
                }
            }
            // While the banner has focus the title is drawn in white.
            val textColor = if (isFocused.value) Color.White else aa.e0_2.a.current.k()
            e3_2.b(
                title,
                Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
                textColor,
                0L,
                if (isFocused.value) j3.k_2.X else null,
                0L,
                TextAlign.Center,
                0L, 2, false, 1, 0, null,
                g3_2.a.current.i
            )
        }
    }

    @Composable
    fun topWebsitesRow(
        serverApi: ServerApi,
        topWebsites: List<TopWebsite>,
        modifier: Modifier = Modifier.fillMaxWidth(),
        itemWidth: Float = 140f,
        rows: Int = 2,
        columns: Int = 4,
        horizontalSpacing: Float = 12f,
        verticalSpacing: Float = 12f,
        contentPadding: PaddingValues = PaddingValues(8.dp),
        aspectRatio: Float = 1.7777778f,
        labelHeight: Float = 40f,
        onOpenUrl: (String) -> Unit,
    ) {
        // The grid always uses the default sizes, whatever is passed in
        val gridPadding = PaddingValues(8.dp)
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // Columns come from the full width divided by 152 dp, one item plus one gap, with at
            // least one column. Example: 640 dp gives 4.2, so 4 columns; 100 dp gives 0, so 1.
            val columnCount = maxOf(1, (maxWidth.value / (140f + 12f)).toInt())
            Column(
                modifier = Modifier.padding(gridPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // chunked splits the sites into rows of columnCount; the last row may hold fewer,
                // and within a row each banner gets an equal share through weight(1f).
                topWebsites.chunked(columnCount).forEach { rowWebsites ->
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        rowWebsites.forEach { website ->
                            websiteBanner(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1.7777778f),
                                host = getHostFromUrl(website.url),
                                title = website.title,
                                bannerUrl = website.url,
                                onClick = { onOpenUrl(website.url) },
                                onLongClick = {},
                            )
                        }
                    }
                }
            }
        }
    }
}
