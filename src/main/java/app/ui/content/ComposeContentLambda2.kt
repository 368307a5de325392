package app.ui.content

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import bookmarkdialog.BookmarkFoldersLambda
import app.db.entity.BookmarksFolder
import app.sync.BookmarksRep
import buttons.Buttons
import cleardata.ClearDataLambda
import cleardata.ClearDataOptions
import cleardata.ClearDataToggleLambda
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import app.ui5.x2
import f3.m0_2
import compose.layout.e1_2
import i1.a1
import i1.p2_2
import java.time.Duration
import java.util.Locale
import media.MediaInfo
import pickers.PickerResultLambda
import playback.PlaybackState
import playback.PlayerActionLambda
import playback.PlayerActions
import playerpanel.PlayerPanels
import playerui.ComposerHelpers
import playerui.PlayerUiLambda
import playerui.PlayerUiModel
import rp.g0_2
import rss.FeedsRepository
import settings.AppSettings
import settingspanel.SettingsPanels
import theme.AppColors
import app.country.ConnectionStatus
import tunnel.Countries
import app.country.Country
import tunnel.TunnelServers
import tvbuttons.TvButtons
import up.q1_2
import vpncards.StateContentLambda
import vpndialog.ServerActionLambda
import vpndialog.VpnDialogs
import vpnevents.ConnectionListener
import vpnstates.VpnStateLambda

/**
 * Composable content shared by several screens; [caseIndex] selects which content is emitted.
 */
class ComposeContentLambda2 : Function3<Any?, Any?, Any?, Any?> {
    val caseIndex: Int
    val capturedB: Any?
    val capturedA: Any?
    val capturedC: Any?
    val capturedD: Any?
    val capturedE: Any?
    val capturedF: Any?
    val capturedG: Any?

    constructor(
        bookmarksRep: BookmarksRep,
        scope: fs.a0_2,
        state: a1<Any?>,
        folders: List<*>,
        onDismiss: Function0<*>,
        onSelect: Function1<*, *>,
        folder: BookmarksFolder,
    ) {
        caseIndex = 1
        capturedB = folder
        capturedA = scope
        capturedC = bookmarksRep
        capturedD = folders
        capturedE = onSelect
        capturedF = onDismiss
        capturedG = state
    }

    constructor(
        historyState: a1<Any?>,
        videoHistoryState: a1<Any?>,
        searchSuggestionsState: a1<Any?>,
        cookiesState: a1<Any?>,
        webStorageState: a1<Any?>,
        onCancel: Function0<*>,
        onDelete: Function1<*, *>,
    ) {
        caseIndex = 2
        capturedG = historyState
        capturedF = videoHistoryState
        capturedA = searchSuggestionsState
        capturedC = cookiesState
        capturedB = webStorageState
        capturedD = onCancel
        capturedE = onDelete
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        index: Int,
    ) {
        caseIndex = index
        capturedA = first
        capturedC = second
        capturedB = third
        capturedD = fourth
        capturedE = fifth
        capturedG = sixth
        capturedF = seventh
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val empty = i1.m_2.a
        when (caseIndex) {
            0 -> {
                val scope = capturedA as fs.a0_2
                val bookmarksRep = capturedC as BookmarksRep
                val feed = capturedB as NewsFeed
                val feedsRepository = capturedD as FeedsRepository
                val context = capturedE as Context
                val firstState = capturedG as a1<Any?>
                val secondState = capturedF as a1<Any?>
                val composer = o1 as i1.r_2
                val modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0f, 8f, 0.0f, 0.0f, 13)
                var label = u3_2.S(R.string.add, composer)
                // Capitalize the first character of the label
                if (label.length > 0) {
                    val builder = StringBuilder()
                    val firstChar = label[0]
                    val head: String
                    if (Character.isLowerCase(firstChar)) {
                        val locale = Locale.ROOT
                        head = hb.g_2.B(firstChar, locale)
                    } else {
                        head = firstChar.toString()
                    }
                    val headBuilder = builder.append(head as Any)
                    val tail = label.substring(1)
                    label = headBuilder.append(tail).toString()
                }
                val icon = g0_2.Q()
                val changed = composer.h(scope) or composer.h(bookmarksRep) or composer.f(feed) or
                        composer.h(feedsRepository) or composer.h(context)
                var onClick = composer.P()
                if (changed || onClick === empty) {
                    val action = ComposeActionLambda(scope, bookmarksRep, firstState, feed, feedsRepository, secondState, context)
                    composer.m0(action)
                    onClick = action
                }
                Buttons.IconTextButton(modifier, onClick as Function0<*>, null, label, false, icon, 0L, 0L, composer, 6, 212)
            }

            1 -> {
                val folder = capturedB as BookmarksFolder
                val scope = capturedA as fs.a0_2
                val bookmarksRep = capturedC as BookmarksRep
                val folders = capturedD as List<*>
                val onSelect = capturedE as Function1<*, *>
                val onDismiss = capturedF as Function0<*>
                val state = capturedG as a1<Any?>
                val composer = o1 as i1.r_2
                val flags = o2 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val padding = 10f
                    val contentPadding = g0.a1(padding, padding, padding, padding)
                    val changed = composer.h(folder) or composer.h(scope) or composer.h(bookmarksRep) or
                            composer.h(folders) or composer.f(onSelect)
                    var content = composer.P()
                    if (changed || content === empty) {
                        val lambda = BookmarkFoldersLambda(bookmarksRep, scope, state, folders, onDismiss, onSelect, folder)
                        composer.m0(lambda)
                        content = lambda
                    }
                    tt.l.f(null, null, contentPadding, null, null, null, false, content as Function1<*, *>, composer, 384, 251)
                } else {
                    composer.V()
                }
            }

            2 -> {
                val historyState = capturedG as a1<Any?>
                val videoHistoryState = capturedF as a1<Any?>
                val searchSuggestionsState = capturedA as a1<Any?>
                val cookiesState = capturedC as a1<Any?>
                val webStorageState = capturedB as a1<Any?>
                val onCancel = capturedD as Function0<*>
                val onDelete = capturedE as Function1<*, *>
                val composer = o1 as i1.r_2
                val flags = o2 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val column = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnKey = composer.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val modifierCompanion = v1.m_2.f
                    val columnModifier = v1.a_2.c(composer, modifierCompanion)
                    val nodeConstructor = u2.j_2.b
                    // Emit the layout node and set its measure policy, locals, key hash and modifier
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = u2.j_2.f
                    i1.b_2.C(composer, column, setMeasurePolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(composer, columnLocals, setLocals)
                    val setKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != columnHash) {
                        wk.j_2.m(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(composer, columnModifier, setModifier)
                    val centerVertically = v1.c_2.T
                    val titleRow = e1_2.a(g0.i_2.a, centerVertically, composer, 48)
                    val titleRowKey = composer.T
                    val titleRowHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
                    val titleRowLocals = composer.l()
                    val titleRowModifier = v1.a_2.c(composer, modifierCompanion)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, titleRow, setMeasurePolicy)
                    i1.b_2.C(composer, titleRowLocals, setLocals)
                    if (composer.S || composer.P() != titleRowHash) {
                        wk.j_2.m(titleRowHash, composer, titleRowHash, setKeyHash)
                    }
                    i1.b_2.C(composer, titleRowModifier, setModifier)
                    n0_2.b(ok.b_2.v(), null,
                            androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.a_2.p(modifierCompanion,
                                    12f, 0.0f, 0.0f, 0.0f, 14), 34f), 0L, composer, 432, 8)
                    val title = u3_2.S(R.string.clear_browsing_data, composer)
                    val titleStyle: m0_2 = (composer.j(g3_2.a) as f3_2).f
                    val spacing = 8f
                    e3_2.b(title, androidx.compose.foundation.layout.a_2.p(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                    composer.p(true)
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, 20f))
                    val historyLabel = u3_2.S(R.string.history, composer)
                    val historyIcon = com.google.android.gms.internal.play_billing.o1_2.x()
                    val historyChecked = historyState.value as Boolean
                    var toggleHistory = composer.P()
                    if (toggleHistory === empty) {
                        toggleHistory = ComposeStateLambda(historyState, 25)
                        composer.m0(toggleHistory)
                    }
                    ClearDataOptions.ClearDataOption(historyLabel, historyIcon, historyChecked, toggleHistory as Function0<*>, composer, 24576)
                    val videoHistoryLabel = u3_2.S(R.string.video_history, composer)
                    val videoHistoryIcon = com.google.ads.interactivemedia.v3.impl.u_2.o()
                    val videoHistoryChecked = videoHistoryState.value as Boolean
                    var toggleVideoHistory = composer.P()
                    if (toggleVideoHistory === empty) {
                        toggleVideoHistory = ComposeStateLambda(videoHistoryState, 26)
                        composer.m0(toggleVideoHistory)
                    }
                    ClearDataOptions.ClearDataOption(videoHistoryLabel, videoHistoryIcon, videoHistoryChecked, toggleVideoHistory as Function0<*>, composer, 24576)
                    val suggestionsLabel = u3_2.S(R.string.search_suggestions, composer)
                    val suggestionsIcon = com.google.ads.interactivemedia.v3.impl.u_2.p()
                    val suggestionsChecked = searchSuggestionsState.value as Boolean
                    var toggleSuggestions = composer.P()
                    if (toggleSuggestions === empty) {
                        toggleSuggestions = ComposeStateLambda(searchSuggestionsState, 27)
                        composer.m0(toggleSuggestions)
                    }
                    ClearDataOptions.ClearDataOption(suggestionsLabel, suggestionsIcon, suggestionsChecked, toggleSuggestions as Function0<*>, composer, 24576)
                    val cookiesLabel = u3_2.S(R.string.cookies, composer)
                    val cookiesIcon = a.a_2.x()
                    val cookiesChecked = cookiesState.value as Boolean
                    var toggleCookies = composer.P()
                    if (toggleCookies === empty) {
                        toggleCookies = ComposeStateLambda(cookiesState, 28)
                        composer.m0(toggleCookies)
                    }
                    ClearDataOptions.ClearDataOption(cookiesLabel, cookiesIcon, cookiesChecked, toggleCookies as Function0<*>, composer, 24576)
                    val webStorageLabel = u3_2.S(R.string.clear_web_storage, composer)
                    val webStorageIcon = ok.b_2.E()
                    val webStorageChecked = webStorageState.value as Boolean
                    var toggleWebStorage = composer.P()
                    if (toggleWebStorage === empty) {
                        toggleWebStorage = ClearDataToggleLambda(webStorageState, 0)
                        composer.m0(toggleWebStorage)
                    }
                    ClearDataOptions.ClearDataOption(webStorageLabel, webStorageIcon, webStorageChecked, toggleWebStorage as Function0<*>, composer, 24576)
                    val buttonsModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.a,
                            0.0f, 24f, 0.0f, 0.0f, 13)
                    val buttonsRow = e1_2.a(g0.i_2.b, v1.c_2.S, composer, 6)
                    val buttonsRowKey = composer.T
                    val buttonsRowHash = (buttonsRowKey xor (buttonsRowKey ushr 32)).toInt()
                    val buttonsRowLocals = composer.l()
                    val buttonsRowModifier = v1.a_2.c(composer, buttonsModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, buttonsRow, setMeasurePolicy)
                    i1.b_2.C(composer, buttonsRowLocals, setLocals)
                    if (composer.S || composer.P() != buttonsRowHash) {
                        wk.j_2.m(buttonsRowHash, composer, buttonsRowHash, setKeyHash)
                    }
                    i1.b_2.C(composer, buttonsRowModifier, setModifier)
                    val cancelLabel = u3_2.S(android.R.string.cancel, composer)
                    val buttonWidth = 140f
                    val cancelIcon = ri.f_2.X()
                    val colorSchemeLocal = aa.e0_2.a
                    val cancelColor = (composer.j(colorSchemeLocal) as c0_2).o()
                    TvButtons.TvButton(cancelLabel, onCancel, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, spacing, 0.0f, 11), false,
                            false, cancelIcon, r3.f_2(buttonWidth), cancelColor, null, composer, 1573248, 792)
                    val deleteModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 16f, 0.0f, 0.0f, 0.0f, 14)
                    val deleteColor = (composer.j(colorSchemeLocal) as c0_2).e()
                    val deleteLabel = u3_2.S(R.string.delete, composer)
                    val deleteIcon = x4_2.q()
                    val deleteChanged = composer.f(onDelete)
                    var onDeleteClick = composer.P()
                    if (deleteChanged || onDeleteClick === empty) {
                        val action = ClearDataLambda(onDelete, historyState, cookiesState, videoHistoryState, searchSuggestionsState, webStorageState, 0)
                        composer.m0(action)
                        onDeleteClick = action
                    }
                    TvButtons.TvButton(deleteLabel, onDeleteClick as Function0<*>, deleteModifier, true, false, deleteIcon, r3.f_2(buttonWidth), deleteColor, null, composer, 1576320, 784)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }

            3 -> {
                val onDismiss = capturedA as Function0<*>
                val playbackState = capturedC as PlaybackState
                val mediaInfo = capturedB as MediaInfo
                val uriState = capturedD as p2_2<Any?>
                val playerActions = capturedE as PlayerActions
                val settings = capturedG as AppSettings
                val playerUiModel = capturedF as PlayerUiModel
                val composer = o1 as i1.r_2
                val flags = o2 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val endPadding = 16f
                    val modifierCompanion = v1.m_2.f
                    q1_2.c(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11), onDismiss, false, false,
                            false, null, 0L, 0L, null, false, 0L, null, PlayerPanels.dismissButtonContent, composer, 6, 24576, 16380)
                    PlayerPanels.PlaybackPanel(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11), playbackState, composer, 70)
                    PlayerPanels.MediaPanel(mediaInfo, uriState.value as Uri,
                            androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11), composer, 392)
                    val actionModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val actionsChanged = composer.h(playerActions)
                    var onAction = composer.P()
                    if (actionsChanged || onAction === empty) {
                        onAction = PlayerActionLambda(playerActions, 3)
                        composer.m0(onAction)
                    }
                    q1_2.c(actionModifier, onAction as Function0<*>, false, false, false, null, 0L, 0L, null, false, 0L, null, PlayerPanels.actionButtonContent, composer,
                            6, 24576, 16380)
                    val settingsModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val settingsShared = AppSettings.shared
                    SettingsPanels.SettingsPanel(settingsModifier, settings, composer, 70)
                    val uiActionModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    val uiModelChanged = composer.h(playerUiModel)
                    var onUiAction = composer.P()
                    if (uiModelChanged || onUiAction === empty) {
                        onUiAction = PlayerUiLambda(playerUiModel, 25)
                        composer.m0(onUiAction)
                    }
                    q1_2.c(uiActionModifier, onUiAction as Function0<*>, false, false, false, null, 0L, 0L, null, false, 0L, null, PlayerPanels.uiActionButtonContent, composer,
                            6, 24576, 16380)
                } else {
                    composer.V()
                }
            }

            else -> {
                val premiumState = capturedA as p2_2<Any?>
                val listener = capturedC as ConnectionListener
                val onPickerResult = capturedB as Function0<*>
                val entryPoint = capturedD as String
                val settings = capturedE as AppSettings
                val onSecondaryClick = capturedG as Function0<*>
                val onPrimaryClick = capturedF as Function0<*>
                val composer = o1 as i1.r_2
                val flags = o2 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val server = TunnelServers.get()
                    var selectedCountryHolder = composer.P()
                    if (selectedCountryHolder === empty) {
                        // Preselect the server's current country, falling back to the first one
                        val currentCode = (server.currentCountry as `is`.e1_2).value as String
                        var match: Country? = null
                        for (country in Countries.all) {
                            if ((country as Country).code == currentCode) {
                                match = country
                                break
                            }
                        }
                        selectedCountryHolder = i1.b_2.x(match ?: Countries.all[0] as Country)
                        composer.m0(selectedCountryHolder)
                    }
                    val selectedCountry = selectedCountryHolder as a1<Any?>
                    val torConnected = i1.b_2.n(server.torConnected, composer)
                    val connectionStatus = i1.b_2.n(server.torConnectionStatus, composer)
                    val remainingSeconds = i1.b_2.n(server.dailyLimit.secondsLeft, composer)
                    var pickerHolder = composer.P()
                    if (pickerHolder === empty) {
                        pickerHolder = i1.b_2.x(false)
                        composer.m0(pickerHolder)
                    }
                    val countryPickerState = pickerHolder as a1<Any?>
                    var disconnectedHolder = composer.P()
                    if (disconnectedHolder === empty) {
                        disconnectedHolder = i1.b_2.x(!(torConnected.value as Boolean))
                        composer.m0(disconnectedHolder)
                    }
                    val disconnectedState = disconnectedHolder as a1<Any?>
                    val padding = 10f
                    val modifierCompanion = v1.m_2.f
                    val columnPadding = androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding)
                    val columnArrangement = g0.i_2.c
                    val columnAlignment = v1.c_2.V
                    val column = g0.t_2.a(columnArrangement, columnAlignment, composer, 0)
                    val columnKey = composer.T
                    val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val columnModifier = v1.a_2.c(composer, columnPadding)
                    val nodeConstructor = u2.j_2.b
                    // Emit the layout node and set its measure policy, locals, key hash and modifier
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = u2.j_2.f
                    i1.b_2.C(composer, column, setMeasurePolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(composer, columnLocals, setLocals)
                    val setKeyHash = u2.j_2.g
                    if (composer.S || composer.P() != columnHash) {
                        wk.j_2.m(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(composer, columnModifier, setModifier)
                    val smallSpacing = 8f
                    val headerPadding = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 0.0f, 0.0f, smallSpacing, 7)
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val headerModifier = headerPadding.a(fillMaxWidth)
                    val headerBox = g0.n_2.d(v1.c_2.f, false)
                    val headerBoxKey = composer.T
                    val headerBoxHash = (headerBoxKey xor (headerBoxKey ushr 32)).toInt()
                    val headerBoxLocals = composer.l()
                    val headerBoxModifier = v1.a_2.c(composer, headerModifier)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, headerBox, setMeasurePolicy)
                    i1.b_2.C(composer, headerBoxLocals, setLocals)
                    if (composer.S || composer.P() != headerBoxHash) {
                        wk.j_2.m(headerBoxHash, composer, headerBoxHash, setKeyHash)
                    }
                    i1.b_2.C(composer, headerBoxModifier, setModifier)
                    val centerVertically = v1.c_2.T
                    val startArrangement = g0.i_2.a
                    val headerRow = e1_2.a(startArrangement, centerVertically, composer, 54)
                    val headerRowKey = composer.T
                    val headerRowHash = (headerRowKey xor (headerRowKey ushr 32)).toInt()
                    val headerRowLocals = composer.l()
                    val headerRowModifier = v1.a_2.c(composer, modifierCompanion)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, headerRow, setMeasurePolicy)
                    i1.b_2.C(composer, headerRowLocals, setLocals)
                    if (composer.S || composer.P() != headerRowHash) {
                        wk.j_2.m(headerRowHash, composer, headerRowHash, setKeyHash)
                    }
                    i1.b_2.C(composer, headerRowModifier, setModifier)
                    val vpnIcon = com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.vpn_icon, composer, 6)
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 44f)
                    val iconTint = c2.u_2.f
                    com.google.android.gms.internal.play_billing.o1_2.c(vpnIcon, null, iconModifier, null, null, 0.0f,
                            c2.o_2(iconTint, 5), composer, 1573296, 56)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14)
                    e3_2.b(u3_2.S(R.string.privacy, composer), titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            m0_2.a((composer.j(g3_2.a) as f3_2).d, iconTint, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                            composer, 48, 0, 65532)
                    val gap = 12f
                    g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, gap))
                    val badgeText = u3_2.S(R.string.plus_badge, composer)
                    val badgeFontSize = tt.d_2.u(16)
                    val badgeWeight = j3.k_2.O
                    val badgeTextColor = c2.u_2.b
                    val badgeBackground = AppColors.accent
                    val tinySpacing = 6f
                    val badgeModifier = androidx.compose.foundation.a_2.b(modifierCompanion, badgeBackground, n0.f_2.a(tinySpacing))
                    val narrowSpacing = 4f
                    e3_2.b(badgeText, androidx.compose.foundation.layout.a_2.m(badgeModifier, smallSpacing, narrowSpacing), badgeTextColor, badgeFontSize, badgeWeight, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200064, 0, 131024)
                    composer.p(true)
                    composer.p(true)
                    val centerHorizontally = v1.c_2.W
                    val alignElement = HorizontalAlignElement(centerHorizontally)
                    androidx.compose.animation.b_2.d(torConnected.value as Boolean, alignElement, null, null, null, VpnDialogs.torConnectedContent,
                            composer, 1572870, 28)
                    val status = connectionStatus.value
                    val disconnected = ConnectionStatus.Disconnected
                    androidx.compose.animation.b_2.d(status == disconnected, null, null, null, null, VpnDialogs.disconnectedContent, composer, 1572870,
                            30)
                    VpnDialogs.StatusPanel(androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, smallSpacing, 0.0f, smallSpacing, 5).a(fillMaxWidth), composer, 6)
                    if (!(torConnected.value as Boolean)) {
                        composer.b0(1298519926)
                        val countryModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.n(fillMaxWidth,
                                0.0f, narrowSpacing, 1), 46f)
                        val holdDuration = Duration.ofSeconds(2L)
                        var openPicker = composer.P()
                        if (openPicker === empty) {
                            openPicker = VpnStateLambda(countryPickerState, 10)
                            composer.m0(openPicker)
                        }
                        ok.b_2.d(countryModifier, 0.0f, 0.0f, 1.03f, openPicker as Function0<*>, null, false, null, holdDuration,
                                q1.c_2.e(2134655286, StateContentLambda(selectedCountry, 6), composer), composer, 806906886, 166)
                        composer.p(false)
                    } else {
                        composer.b0(1299642808)
                        composer.p(false)
                    }
                    androidx.compose.animation.b_2.d(torConnected.value as Boolean, null, null, null, null,
                            q1.c_2.e(-1101342822, ComposeContentLambda(16, disconnectedState, onPrimaryClick, onSecondaryClick), composer), composer, 1572870, 30)
                    val connectModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.p(modifierCompanion,
                            0.0f, gap, 0.0f, 0.0f, 13).a(fillMaxWidth), 46f)
                    val connectHoldDuration = Duration.ofSeconds(2L)
                    val connectChanged = composer.f(torConnected) or composer.h(server) or composer.f(entryPoint) or
                            composer.f(premiumState) or composer.h(settings) or composer.h(listener)
                    var onConnect = composer.P()
                    if (connectChanged || onConnect === empty) {
                        onConnect = ComposeActionLambda(torConnected, server, entryPoint, premiumState, settings, selectedCountry, listener)
                        composer.m0(onConnect)
                    }
                    ok.b_2.d(connectModifier, 0.0f, 0.0f, 1.03f, onConnect as Function0<*>, null, true, null, connectHoldDuration,
                            q1.c_2.e(-1151767055, StateContentLambda(connectionStatus, 7), composer), composer, 806882310, 166)
                    if (connectionStatus.value == ConnectionStatus.ConnectionFailed) {
                        composer.b0(1304239519)
                        val failedText = u3_2.S(R.string.connection_failed, composer)
                        val errorColor = AppColors.error
                        e3_2.b(failedText, androidx.compose.foundation.layout.a_2.m(modifierCompanion, gap, narrowSpacing), errorColor, 0L, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 432, 0, 131064)
                        composer.p(false)
                    } else {
                        composer.b0(1304492696)
                        composer.p(false)
                    }
                    androidx.compose.animation.b_2.d(connectionStatus.value == disconnected, null, null, null, null, VpnDialogs.disconnectedFooterContent, composer,
                            1572870, 30)
                    var debugHolder = composer.P()
                    if (debugHolder === empty) {
                        debugHolder = i1.b_2.x(settings.debugSettings.enabled)
                        composer.m0(debugHolder)
                    }
                    val debugState = debugHolder as a1<Any?>
                    val scrollState = du.b_2.K(composer)
                    if (debugState.value as Boolean) {
                        composer.b0(1305158328)
                        val debugScroll = du.b_2.O(modifierCompanion, scrollState, true)
                        val debugColumn = g0.t_2.a(columnArrangement, columnAlignment, composer, 0)
                        val debugColumnKey = composer.T
                        val debugColumnHash = (debugColumnKey xor (debugColumnKey ushr 32)).toInt()
                        val debugColumnLocals = composer.l()
                        val debugColumnModifier = v1.a_2.c(composer, debugScroll)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeConstructor)
                        } else {
                            composer.p0()
                        }
                        i1.b_2.C(composer, debugColumn, setMeasurePolicy)
                        i1.b_2.C(composer, debugColumnLocals, setLocals)
                        if (composer.S || composer.P() != debugColumnHash) {
                            wk.j_2.m(debugColumnHash, composer, debugColumnHash, setKeyHash)
                        }
                        i1.b_2.C(composer, debugColumnModifier, setModifier)
                        g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, smallSpacing))
                        x2.f(null, 0.0f, 0L, composer, 0, 7)
                        val debugRowPadding = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 2f, 0.0f, 0.0f, 13)
                        val debugRow = e1_2.a(startArrangement, centerVertically, composer, 48)
                        val debugRowKey = composer.T
                        val debugRowHash = (debugRowKey xor (debugRowKey ushr 32)).toInt()
                        val debugRowLocals = composer.l()
                        val debugRowModifier = v1.a_2.c(composer, debugRowPadding)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeConstructor)
                        } else {
                            composer.p0()
                        }
                        i1.b_2.C(composer, debugRow, setMeasurePolicy)
                        i1.b_2.C(composer, debugRowLocals, setLocals)
                        if (composer.S || composer.P() != debugRowHash) {
                            wk.j_2.m(debugRowHash, composer, debugRowHash, setKeyHash)
                        }
                        i1.b_2.C(composer, debugRowModifier, setModifier)
                        val totalSeconds = (remainingSeconds.value as Number).toInt()
                        val hours = totalSeconds / 3600
                        val minutes = totalSeconds % 3600 / 60
                        val seconds = totalSeconds % 60
                        e3_2.b(a0.p_2.p("Debug: (R: ",
                                if (hours > 0)
                                    "$hours:${cs.o_2.q0(2, minutes.toString())}:${cs.o_2.q0(2, seconds.toString())}"
                                else "$minutes:${cs.o_2.q0(2, seconds.toString())}",
                                ")"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                131070)
                        if (!(1.0f > 0.0)) {
                            h0.a_2.a("invalid weight; must be greater than zero")
                        }
                        g0.d_2.d(composer, LayoutWeightElement(1.0f, true))
                        val closeIcon = ri.f_2.X()
                        var hideDebug = composer.P()
                        if (hideDebug === empty) {
                            hideDebug = VpnStateLambda(debugState, 11)
                            composer.m0(hideDebug)
                        }
                        mp.a_2.g(null, hideDebug as Function0<*>, closeIcon, false, false, false, null, null, 0L, composer, 48, 505)
                        composer.p(true)
                        g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, tinySpacing))
                        VpnDialogs.DebugInfo(null, composer, 0)
                        g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, tinySpacing))
                        val resetChanged = composer.h(server)
                        var resetTime = composer.P()
                        if (resetChanged || resetTime === empty) {
                            resetTime = ServerActionLambda(server, 0)
                            composer.m0(resetTime)
                        }
                        Buttons.LabelButton(null, false, resetTime as Function0<*>, null, 0L, "Reset remaining time", false, null, composer,
                                196608, 219)
                        g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.c(modifierCompanion, tinySpacing))
                        val debugButtonsRow = e1_2.a(startArrangement, v1.c_2.S, composer, 0)
                        val debugButtonsKey = composer.T
                        val debugButtonsHash = (debugButtonsKey xor (debugButtonsKey ushr 32)).toInt()
                        val debugButtonsLocals = composer.l()
                        val debugButtonsModifier = v1.a_2.c(composer, modifierCompanion)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeConstructor)
                        } else {
                            composer.p0()
                        }
                        i1.b_2.C(composer, debugButtonsRow, setMeasurePolicy)
                        i1.b_2.C(composer, debugButtonsLocals, setLocals)
                        if (composer.S || composer.P() != debugButtonsHash) {
                            wk.j_2.m(debugButtonsHash, composer, debugButtonsHash, setKeyHash)
                        }
                        i1.b_2.C(composer, debugButtonsModifier, setModifier)
                        val shortChanged = composer.h(server)
                        var setShortLimit = composer.P()
                        if (shortChanged || setShortLimit === empty) {
                            setShortLimit = ServerActionLambda(server, 1)
                            composer.m0(setShortLimit)
                        }
                        Buttons.LabelButton(null, false, setShortLimit as Function0<*>, null, 0L, "Set R. (5s)", false, null, composer, 196608, 219)
                        val longChanged = composer.h(server)
                        var setLongLimit = composer.P()
                        if (longChanged || setLongLimit === empty) {
                            setLongLimit = ServerActionLambda(server, 2)
                            composer.m0(setLongLimit)
                        }
                        Buttons.LabelButton(null, false, setLongLimit as Function0<*>, null, 0L, "Set R. (30s)", false, null, composer, 196608, 219)
                        ComposerHelpers.closeGroups(composer, true, true, false)
                    } else {
                        composer.b0(1306941944)
                        composer.p(false)
                    }
                    composer.p(true)
                    if (countryPickerState.value as Boolean) {
                        composer.b0(183085887)
                        val allowedCountries = if (premiumState.value as Boolean) null
                        else vo.m_2.h0(arrayOf("DE", "US", "NL"))
                        val countries = Countries.all
                        val currentCountry = selectedCountry.value as Country
                        var closePicker = composer.P()
                        if (closePicker === empty) {
                            closePicker = VpnStateLambda(countryPickerState, 12)
                            composer.m0(closePicker)
                        }
                        val selectionChanged = composer.f(torConnected) or composer.f(premiumState) or composer.h(server) or composer.h(listener)
                        var onCountrySelected = composer.P()
                        if (selectionChanged || onCountrySelected === empty) {
                            onCountrySelected = g0.p_2(selectedCountry, countryPickerState, torConnected, premiumState, server, listener, 2)
                            composer.m0(onCountrySelected)
                        }
                        val resultChanged = composer.f(onPickerResult)
                        var onResult = composer.P()
                        if (resultChanged || onResult === empty) {
                            onResult = PickerResultLambda(countryPickerState, onPickerResult, 1)
                            composer.m0(onResult)
                        }
                        VpnDialogs.CountryPicker(allowedCountries, countries, currentCountry, closePicker as Function0<*>,
                                onCountrySelected as Function1<*, *>, onResult as Function1<*, *>, composer, 3072)
                        composer.p(false)
                    } else {
                        composer.b0(184544034)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
        }
        return Unit
    }
}
