/*
 * Implements a single three-argument composable callable whose branch is chosen by caseIndex,
 * which is fixed at construction, so each instance always takes the same path. Every branch uses
 * the one stored content lambda, usually handing it to a UI element as its click, long-click or
 * add-server handler. Branches other than 2 emit UI and return Unit. Branch 2 instead casts its
 * three arguments to specific types, reads content for a value and returns the result of
 * layoutScope.l.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import adblock.LogHelper
import app.browse.ui.editVideosContent
import app.browser.ui2.IconTextButton
import app.buttons.ButtonContents
import app.download.ui.showRemoteServerSection
import app.download3.DownloadRequest
import app.sections.SectionHeader
import app.support.AppHelpers
import app.tv.home.HomeSections
import app.ui10.ComponentUtils
import app.ui5.MeasurePolicyLambda
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import app.functions.o0_2
import app.functions.r0_2
import vo.BuildConfig

// Each branch is the body of a separate lambda; caseIndex selects which one runs.
class ScreenContentLambda(
    val caseIndex: Int,
    val content: () -> Any?,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Because invoke is composable, it may only be called from within a composition, even though
     * the declared function type says nothing about that.
     */
    @Composable
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // Any caseIndex outside 0 to 7 falls to the else branch, so an unknown index still renders
        // a wide button instead of failing.
        when (caseIndex) {
            0 -> {
                val currentContext = LocalContext.current
                // With no keys, remember builds this sample list once for this call site and
                // reuses the same instance on recomposition, which keeps it stable as a key of the
                // remember below.
                val cachedTestRequests = remember {
                    ComponentUtils.listOrEmpty(
                        DownloadRequest(
                            url = "https://downloads.example/test.pdf",
                            fileName = "test.pdf",
                        ),
                        DownloadRequest(
                            url = "https://downloads.example/tutorial.mp4",
                            fileName = "tutorial.mp4",
                        ),
                        DownloadRequest(
                            url = "https://downloads.example/cat.jpg",
                            fileName = "cat.jpg",
                        ),
                        DownloadRequest(
                            url = "https://downloads.example/sudoku.apk",
                            fileName = "sudoku.apk",
                        ),
                        DownloadRequest(
                            url = "https://downloads.example/SUDOKU_3.2.0_APKPure.xapk",
                            fileName = "SUDOKU_3.2.0_APKPure.xapk",
                        ),
                        DownloadRequest(
                            url = "https://downloads.example/Prodigy%20-%20Firestarter.mp3",
                            fileName = "Prodigy - Firestarter.mp3",
                        ),
                        DownloadRequest(
                            url = "https://httpbin.org/drip?numbytes=10485760&duration=100&code=200",
                            fileName = "slow_download_test.bin",
                            headers = LogHelper.singletonMap(
                                "User-Agent",
                                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.212 Safari/537.36",
                            ),
                        ),
                    )
                }
                // A new ComposeLambda is built only when the list, the context or content changes,
                // so the callback never keeps an outdated context or handler.
                val startTestCallback = remember(cachedTestRequests, currentContext, content) {
                    ComposeLambda(cachedTestRequests, currentContext, content, 0)
                }
                // The remembered callback is passed as the column's content.
                AppHelpers.ItemColumn(content = startTestCallback)
                return Unit
            }

            // Here content is the header's click handler.
            1 -> {
                SectionHeader(
                    text = u3_2.S(R.string.new_bookmarks_folder),
                    onClick = content,
                )
                return Unit
            }

            // This branch is the only one that uses p1, p2 and p3; the casts throw
            // ClassCastException if it is called with arguments of any other types.
            2 -> {
                val layoutScope = p1 as r0_2
                val fadeScope = p2 as o0_2
                val widthConstraints = p3 as r3.a_2
                // Here content is called for its result rather than passed on as a handler, and
                // that result must be an r3.f_2 or the cast fails.
                val alphaValue = (content.invoke() as r3.f_2).f
                val widthConstraintsValue = widthConstraints.a
                // An unspecified (NaN) size gives no minimum height.
                val alphaHeight = if (!r3.f_2.a(alphaValue, Float.NaN)) {
                    layoutScope.b0(alphaValue)
                } else {
                    0
                }
                // The height value is derived from alphaHeight together with the incoming
                // constraints' a value, so a NaN alpha feeds 0 into this step.
                val heightConstraint = r3.b_2.f(alphaHeight, widthConstraintsValue)
                val alphaPlaceable = fadeScope.q(
                    r3.a_2.a(widthConstraints.a, 0, 0, heightConstraint, 0, 11)
                )
                // The layout takes its width and height from the result of fadeScope.q, and that
                // same result is handed to MeasurePolicyLambda with case 6.
                val layoutWidth = alphaPlaceable.f
                val layoutHeight = alphaPlaceable.i
                val remoteServersSectionCallback = MeasurePolicyLambda(alphaPlaceable, 6)
                return layoutScope.l(
                    layoutWidth,
                    layoutHeight,
                    BuildConfig.alignmentLines,
                    remoteServersSectionCallback
                )
            }

            // Same header as branch 1, but with a fixed dismiss composable added alongside the
            // click handler.
            3 -> {
                SectionHeader(
                    text = u3_2.S(R.string.videos),
                    onDismissCompose = editVideosContent,
                    onClick = content,
                )
                return Unit
            }

            // In this branch, content is wired to onLongClick, unlike branches 1, 3, 6, 7 and the
            // fallback, which pass it as a click handler.
            4 -> {
                val stringLabel = u3_2.S(R.string.create_folder)
                IconTextButton(
                    icon = android.support.v4.media.session.b_2.y(),
                    text = stringLabel,
                    onLongClick = content,
                    selected = false,
                )
                return Unit
            }

            5 -> {
                showRemoteServerSection(onAddServer = content)
                return Unit
            }

            // Only this branch builds its own modifier; the other branches pass none.
            6 -> {
                val buttonModifier = androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.a_2.l(v1.m_2.f, 8f),
                    200f,
                    120f,
                )
                ok.b_2.d(
                    onItemClick = content,
                    modifier = buttonModifier,
                    content = ButtonContents.animatedButtonContent,
                )
                return Unit
            }

            7 -> {
                HomeSections.showWideButton(onClick = content)
                return Unit
            }

            else -> {
                // The fallback differs from branch 7 only by passing these two floats
                // positionally.
                HomeSections.showWideButton(
                    140f,
                    240f,
                    onClick = content,
                )
                return Unit
            }
        }
    }
}
