/*
 * Packs several unrelated roles into one class: an integer kind records which constructor filled
 * six untyped slots, and each method casts those slots back to the types its role needs. The roles
 * are AppCompat tint lookup over drawable-id tables, target selection that publishes bounds to a
 * flow, PDF download with an on-disk cache and a retry, annotation and constant loading from class
 * metadata, a clamped integer preference, and media-period timeline tracking. zza_2 builds objects
 * from provider slots. The same slot means different things in different roles, so a method should
 * only be called on an instance built for its role. Companion helpers keep no state and receive a
 * ProxyHolder explicitly when they need slots.
 */
package ads.whale

import androidx.media3.common.Timeline
import app.ui.b2_2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.webkit.WebView

import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.internal.zzdd
import com.google.android.gms.internal.ads.rr_2
import com.google.android.gms.internal.ads.ys_2

import app.browser.t0_2

import app.ui4.t1_2

import hk.b1
import hk.g1_2

import i1.f1_2
import i1.i1_2

import `is`.e1_2
import `is`.v0_2

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Objects
import java.util.TreeMap

import r.k2_2
import r.q2_2

import app.functions.m1_2

import up.d2_2

import uq.y0_2


class ProxyHolder : wi.f0_2, mr.c_2, mr.a_2, pc.x_2 {

    /**
     * Records the constructor used: 8 for tint tables, 3 for IMA ads, 5 for reporting, 13 for PDF
     * download, 9 for annotation loading, 4 for browser events, 2 for a clamped preference, 7 for
     * the partner/WebView holder, 10 for the task runner and 1 for the media period. The general
     * constructor takes any value. zza_2 treats 11 specially and sends every other value to
     * createInstance.
     */
    @JvmField
    var kind: Int

    /**
     * Set once per constructor. It holds the selection flow in the target role, the class finder
     * in kind 9, the preferences in kind 2, the coroutine scope in kinds 4 and 13, and a provider
     * in the factory kinds.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Holds the anchor node in the target role, where it starts null, and the module in kind 9. It
     * holds the minimum in kind 2 and the period-to-timeline map, which updateMediaPeriodTimelines
     * replaces.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the LinkedHashSet of registered targets in the target role. It holds the cache
     * strategy in kind 13, the maximum in kind 2, the not-found classes in kind 9, and a media
     * period in the timeline role.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Holds the selected TargetNode in the target role, the deserializer in kind 9, the context
     * holder in kind 13, and the current-value holder in kind 2.
     */
    @JvmField
    var quinary: Any? = null

    /**
     * Holds the overlay node in the target role and the HTTP client in kind 13. In kind 2 it holds
     * the same object as quinary, and in kind 5 it holds the version tag.
     */
    @JvmField
    var senary: Any? = null

    /**
     * A kind of 8 fills the slots with drawable-id tables that getTintList searches. Any other
     * kind sets up the target-selection role.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                primary = intArrayOf(
                    R.drawable.abc_textfield_search_default_mtrl_alpha,
                    R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha
                )
                // getTintList gives drawables in this table the theme's colorControlNormal tint
                // list.
                secondary = intArrayOf(
                    R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                    R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                    R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                    R.drawable.abc_ic_menu_paste_mtrl_am_alpha
                )
                tertiary = intArrayOf(
                    R.drawable.abc_textfield_activated_mtrl_alpha,
                    R.drawable.abc_textfield_search_activated_mtrl_alpha,
                    R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material,
                    R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl,
                    R.drawable.abc_text_select_handle_right_mtrl
                )
                quaternary = intArrayOf(
                    R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                    R.drawable.abc_menu_hardkey_panel_mtrl_mult
                )
                // getTintList gives drawables in this table the abc_tint_default colour list.
                quinary = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
                // getTintList gives drawables in this table the abc_tint_btn_checkable colour
                // list.
                senary = intArrayOf(
                    R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                    R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim
                )
            }
            else -> {
                // primary becomes the object that updateSelectedBounds later casts to e1_2 and
                // feeds bounds into. The registration set starts empty. The anchor, the selection
                // and the overlay stay null until they are assigned.
                val selectedBounds = v0_2.c(null)
                primary = selectedBounds
                secondary = `is`.q0_2(selectedBounds)
                quaternary = LinkedHashSet<TargetNode>()
            }
        }
    }

    /**
     * Kind 3 stores the container, the settings and the three callbacks, then builds the ads
     * loader from them into senary. The casts throw ClassCastException unless adContainer is a
     * VideoPlayerViewModel and adSettings is an AnalyticsTracker or null.
     */
    constructor(
        context: Context,
        adContainer: ie.v0_2,
        adSettings: nd.p_2,
        onAdError: kp.k_2,
        onAdTrackingEvent: kp.k_2,
        onImaAdViewed: kp.a_2
    ) {
        kind = 3
        primary = adContainer
        secondary = adSettings
        tertiary = onAdError
        quaternary = onAdTrackingEvent
        quinary = onImaAdViewed
        // Moved to app.ads.ImaAdsLoaderBuilder (the video player's IMA ads loader); senary holds its loader.
        senary = app.ads.ImaAdsLoaderBuilder(context, adContainer as app.exoplayer.VideoPlayerViewModel, adSettings as analytics.AnalyticsTracker?, { onAdError(it) }, { onAdTrackingEvent(it) }, { onImaAdViewed() }).adsLoader
    }

    /**
     * Kind 5 keeps the application context rather than the caller's context, and it starts with an
     * empty TreeMap in tertiary. senary becomes "<package>-<versionName>", for example "a.b-1.2".
     * If the package lookup throws NameNotFoundException, it becomes "<package>-missing" and the
     * error is logged.
     */
    constructor(context: Context, reportingId: String) {
        kind = 5
        primary = context.applicationContext
        secondary = reportingId
        tertiary = TreeMap<Any, Any>()
        val packageName = context.packageName
        val versionTag: String = try {
            packageName + "-" + pi.c_2.a(context).h(0, context.packageName).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            th.i_2.g("Unable to get package version name for reporting", e)
            "$packageName-missing"
        }
        senary = versionTag
    }

    /**
     * Kind 13 builds one HTTP client that is shared by every request this instance makes. The
     * client sets flags h and i on the builder and allows HTTP_2 and HTTP_1_1. executeRequest
     * sends the stored headers with every request, and loadPdf reads the cache strategy and the
     * context holder.
     */
    constructor(
        lifecycleScope: androidx.lifecycle.q_2,
        headers: zn.a_2,
        url: String,
        cacheStrategy: co.e_2,
        contextHolder: tf.e_2
    ) {
        kind = 13
        val clientBuilder = lt.a0_2()
        clientBuilder.h = true
        clientBuilder.i = true
        clientBuilder.c(d2_2.n(arrayOf(lt.c0_2.HTTP_2, lt.c0_2.HTTP_1_1)))
        val client = lt.b0_2(clientBuilder)
        primary = lifecycleScope
        secondary = headers
        tertiary = url
        quaternary = cacheStrategy
        quinary = contextHolder
        senary = client
    }

    /**
     * Kind 9 turns the storage manager into the per-class function kept in secondary;
     * findAnnotations and loadConstant call it with a class and read its result. quinary is the
     * ra.c_2 built over the module and the not-found classes, which f and u use to turn annotation
     * protos into values. senary is passed as the version argument to every class lookup.
     */
    constructor(module: dq.c0_2, notFoundClasses: rr_2, storageManager: pr.k_2, classFinder: pm.c_2) {
        kind = 9
        kind = 9
        primary = classFinder
        secondary = storageManager.b(sq.a_2(0, this))
        tertiary = module
        quaternary = notFoundClasses
        quinary = ra.c_2(module, notFoundClasses)
        senary = yq.f_2.g
    }

    /** Kind 4 is now app.browser.BrowserWVEventsHandler; D and I hand its calls on to it. */
    constructor(
        coroutineScope: fs.a0_2,
        historyRep: fd.d_2,
        serverApi: kd.d0,
        browserActions: app.common.ProxyHolderCallback,
        tabDialogState: app.fullscreen.FullscreenHelper,
        secondaryDialogState: app.fullscreen.FullscreenHelper
    ) {
        // senary stays null because wvEventsHandler reads only the first five slots.
        kind = 4
        primary = coroutineScope
        secondary = historyRep
        tertiary = browserActions
        quaternary = tabDialogState
        quinary = secondaryDialogState
    }

    /** The kind 4 handler over this instance's slots. */
    fun wvEventsHandler(): app.browser.BrowserWVEventsHandler = app.browser.BrowserWVEventsHandler(
        primary as fs.a0_2, secondary as fd.d_2, tertiary as app.common.ProxyHolderCallback,
        quaternary as app.fullscreen.FullscreenHelper, quinary as app.fullscreen.FullscreenHelper
    )

    /**
     * The current preference value is wrapped once, and both quinary and senary refer to that same
     * object, so incrementValue reads the value through senary. A null minimum or maximum leaves
     * that side unbounded.
     */
    constructor(preferences: gd.c_2, pref: ra.r_2, minValue: Int?, maxValue: Int?) {
        kind = 2
        primary = preferences
        secondary = pref
        tertiary = minValue
        quaternary = maxValue
        val currentValue = preferences.i(pref)
        quinary = f1_2(currentValue)
        senary = quinary
    }

    /**
     * Copies each argument into its slot unchanged. zza_2 and createInstance depend on this
     * constructor for their provider layouts.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        quinary: Any?,
        senary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
        this.senary = senary
    }

    /**
     * Kind 7 is meant to be built through create, which checks its arguments first. It starts with
     * an empty list in tertiary and an empty map in quaternary, and senary is set to JAVASCRIPT.
     */
    constructor(partner: m6.a_2, webView: WebView?, customReferenceData: String?) {
        kind = 7
        tertiary = ArrayList<Any?>()
        quaternary = HashMap<Any?, Any?>()
        primary = partner
        secondary = webView
        senary = pg.b_2.JAVASCRIPT
        quinary = customReferenceData
    }

    constructor(taskRunner: ot.d_2) {
        kind = 10
        primary = taskRunner
        senary = st.i_2.a
    }

    /**
     * Kind 1 starts with b1.N in secondary and g1_2.P in tertiary, so the first call to
     * addTimelineForMediaPeriod reads g1_2.P as its stored map.
     */
    constructor(period: x5.s0_2) {
        kind = 1
        primary = period
        hk.l0_2.i
        secondary = b1.N
        tertiary = g1_2.P
    }

    companion object {

        // true when both coordinates are attached and their bounds match
        @JvmStatic
        fun boundsMatch(node: TargetNode?, coordinates: s2.z_2?): Boolean {
            // Each side counts only if its i() check passes. Both sides are then mapped through
            // m1_2.h(x).z(x, true) and compared by BoundsMatcher.matches. The result is false if
            // either argument is null, if the node has no coordinates, or if either check fails.
            if (coordinates != null) {
                val attachedCoordinates = if (coordinates.i()) coordinates else null
                if (attachedCoordinates != null && node != null) {
                    val nodeCoordinates = node.coordinates
                    if (nodeCoordinates != null) {
                        val attachedNode = if (nodeCoordinates.i()) nodeCoordinates else null
                        if (attachedNode != null) {
                            return com.common.components.ads.whale.BoundsMatcher.matches(
                                m1_2.h(attachedNode).z(attachedNode, true),
                                m1_2.h(attachedCoordinates).z(attachedCoordinates, true)
                            )
                        }
                    }
                }
            }
            return false
        }

        /**
         * The uid is compared with equals, and a mismatch decides the result before any ad fields
         * are read. While an ad plays, the period must match fields b and c to the ad group and
         * the ad index. Otherwise it must be a content period with b == -1 whose field e equals
         * nextAdGroupIndex. For example, with isPlayingAd false, b = -1, e = 2 and
         * nextAdGroupIndex = 2 the result is true, but b = 0 gives false.
         */
        @JvmStatic
        fun isMatchingMediaPeriod(
            mediaPeriod: u6.b0_2,
            periodUid: Any?,
            isPlayingAd: Boolean,
            adGroupIndex: Int,
            adIndexInGroup: Int,
            nextAdGroupIndex: Int
        ): Boolean {
            val uid = mediaPeriod.a
            val periodAdGroup = mediaPeriod.b
            if (uid != periodUid) {
                return false
            }
            return isPlayingAd && periodAdGroup == adGroupIndex && mediaPeriod.c == adIndexInGroup ||
                !isPlayingAd && periodAdGroup == -1 && mediaPeriod.e == nextAdGroupIndex
        }

        @JvmStatic
        fun setPorterDuffColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate() is called first so that the filter does not spread to other drawables
            // sharing this drawable's constant state. A null mode falls back to r.r_2.b.
            drawable.mutate().setColorFilter(r.r_2.c(color, mode ?: r.r_2.b))
        }

        @JvmStatic
        fun create(partner: m6.a_2, webView: WebView?, customReferenceData: String?): ProxyHolder {
            zzdd.a(webView, "WebView is null")
            // Exactly 256 characters passes this check; 257 or more makes require throw
            // IllegalArgumentException, and a null value passes.
            require(!(customReferenceData != null && customReferenceData.length > 256)) { "CustomReferenceData is greater than 256 characters" }
            return ProxyHolder(partner, webView, customReferenceData)
        }

        // opens the cached PDF when it is still valid, otherwise downloads it
        @JvmStatic
        suspend fun loadPdf(downloader: ProxyHolder, url: String) {
            val contextHolder = downloader.quinary as tf.e_2
            val cacheStrategy = downloader.quaternary as co.e_2
            // The file name depends only on the URL text: a prefix chosen by the W check on
            // "http", followed by the rendered SHA-256 digest of the URL's bytes. Calls with the
            // same URL therefore reach the same cache path.
            val prefix = if (cs.v_2.W(url, "http", false)) "url_" else "file_"
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(url.toByteArray(cs.a_2.b))
            val fileName = StringBuilder().append(prefix + vo.m_2.R(hash, "", a0.x_2(14), 30)).append(".pdf").toString()
            // When caching is not disabled, be.e_2 runs through fs.c0_2.O with the context before
            // the cache is read.
            if (cacheStrategy != co.e_2.DISABLE_CACHE) {
                fs.c0_2.O(ms.d_2.f, be.e_2(contextHolder.i as Context, null, 2))
            }
            // The directory path itself ends with the file name, so the PDF lives at
            // ___pdf___cache___/<name>.pdf/<name>.pdf under cacheDir. mkdirs creates that
            // directory, and its return value is ignored.
            val cacheDir = File((contextHolder.i as Context).cacheDir, a0.p_2.o("___pdf___cache___/", fileName))
            cacheDir.mkdirs()
            val pdfFile = File(cacheDir, fileName)
            // A cached file is used only if caching is enabled and the bf.h0_2 check returns true.
            // In that case zn.c_2 runs with the file on ks.n_2.a and no download happens.
            if (cacheStrategy != co.e_2.DISABLE_CACHE && pdfFile.exists()) {
                val isValid = fs.c0_2.O(ms.d_2.f, bf.h0_2(pdfFile, null, 1)) as Boolean
                if (isValid) {
                    fs.c0_2.O(ks.n_2.a, zn.c_2(downloader, pdfFile, null, 0))
                    return
                }
            }
            // This path is taken when caching is disabled, when there is no cached file, and when
            // the cached file fails the check.
            downloader.downloadWithRetry(url, pdfFile)
        }

        @JvmStatic
        fun createConstantValue(loader: ProxyHolder, name: zq.f_2, value: Any?): er.g_2 {
            // The value is resolved against the module in tertiary, so the loader must be kind 9.
            // An unsupported value gives an er.j_2 whose message names the argument.
            val constant = er.h_2.b(loader.tertiary as dq.c0_2, value)
            if (constant == null) {
                val message = "Unsupported annotation argument: $name"
                return er.j_2(message)
            }
            return constant
        }

        @JvmStatic
        fun executeRequest(downloader: ProxyHolder, url: String): okhttp3.Response {
            val requestBuilder = lt.d0()
            requestBuilder.f(url)
            // Every entry of the stored header map is added to the request. Each key and value is
            // cast to String, so any other type throws.
            for (entry in ((downloader.secondary as zn.a_2).f as Map<*, *>).entries) {
                requestBuilder.a(entry.key as String, entry.value as String)
            }
            // Runs the request on the shared client from senary. The response is returned without
            // a status check; validateResponse performs that check.
            return (downloader.senary as lt.b0_2).b(requestBuilder.b()).e()
        }

        @JvmStatic
        @Throws(androidx.datastore.preferences.protobuf.l::class)
        fun validateResponse(downloader: ProxyHolder, response: okhttp3.Response) {
            // A response that fails b() throws with status M in its message before the
            // Content-Type header is read.
            if (!response.b()) {
                val message = "Failed to download PDF, HTTP Status: " + response.M
                throw androidx.datastore.preferences.protobuf.l(message, null as Throwable?)
            }
            val contentType = response.O.a("Content-Type") ?: ""
            // A missing Content-Type header becomes "" and is accepted. A non-empty header is
            // rejected only when the Z check against "application/pdf" with ignoreCase fails.
            if (contentType.length != 0 && !cs.o_2.Z(contentType, "application/pdf", true)) {
                val message = "Invalid content type received: $contentType. Expected a PDF file."
                throw androidx.datastore.preferences.protobuf.l(message)
            }
        }

        @JvmStatic
        fun containsResource(resourceIds: IntArray, resourceId: Int): Boolean {
            // This is a linear scan that stops at the first equal id; an empty array gives false.
            for (id in resourceIds) {
                if (id == resourceId) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createButtonColorStateList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val highlightColor = q2_2.c(context, R.attr.colorControlHighlight)
            colors[0] = q2_2.b(context, R.attr.colorButtonNormal)
            colors[1] = k4.a_2.b(highlightColor, baseColor)
            colors[2] = k4.a_2.b(highlightColor, baseColor)
            colors[3] = baseColor
            // States and colours pair by index. Entry 0 is colorButtonNormal, entries 1 and 2 are
            // the highlight mixed with the base colour by k4.a_2.b, and entry 3 is the base colour
            // itself, so reordering one array means reordering the other.
            val states = arrayOf(q2_2.b, q2_2.d, q2_2.c, q2_2.f)
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun findCurrentMediaPeriod(
            player: androidx.media3.common.Player,
            queue: hk.l0_2,
            playingPeriod: u6.b0_2?,
            period: x5.s0_2
        ): u6.b0_2? {
            // The player must be an ExoPlayer, or this cast throws ClassCastException.
            val exoPlayer = player as androidx.media3.exoplayer.ExoPlayer
            val timeline = exoPlayer.g1()
            val periodIndex = exoPlayer.d1()
            // An empty timeline gives a null uid, so no period with a non-null uid can match.
            val periodUid: Any? = if (timeline.p()) null else timeline.l(periodIndex)
            val adGroupIndex: Int
            // The next ad group is computed only for content playback on a non-empty timeline. The
            // position is converted by a6.p0_2.S and shifted by the period's field e before the
            // group lookup; every other case uses -1.
            if (!exoPlayer.p1() && !timeline.p()) {
                val currentPeriod = timeline.f(periodIndex, period, false)
                val positionUs = a6.p0_2.S(exoPlayer.e1()) - period.e
                adGroupIndex = currentPeriod.g.c(positionUs, currentPeriod.d)
            } else {
                adGroupIndex = -1
            }
            // The first queued period that matches wins, in queue order.
            for (index in 0 until queue.size) {
                val mediaPeriod = queue.get(index) as u6.b0_2
                if (isMatchingMediaPeriod(mediaPeriod, periodUid, exoPlayer.p1(), exoPlayer.a1(), exoPlayer.b1(), adGroupIndex)) {
                    return mediaPeriod
                }
            }
            // playingPeriod is considered only when the queue is empty; a non-empty queue with no
            // match returns null.
            if (queue.isEmpty() && playingPeriod != null &&
                isMatchingMediaPeriod(playingPeriod, periodUid, exoPlayer.p1(), exoPlayer.a1(), exoPlayer.b1(), adGroupIndex)
            ) {
                return playingPeriod
            }
            return null
        }

        @JvmStatic
        fun getCallableSignature(proto: ar.b_2, nameResolver: wq.e_2, default: b8.j_2, kind: Int, field: Boolean): sq.q_2? {
            if (proto is uq.l) {
                val callableSignature = yq.h_2.a(proto, nameResolver, default)
                if (callableSignature != null) {
                    return ia.z_2.l(callableSignature)
                }
            } else if (proto is uq.y_2) {
                val callableSignature = yq.h_2.c(proto, nameResolver, default)
                if (callableSignature != null) {
                    return ia.z_2.l(callableSignature)
                }
            } else if (proto is uq.g0_2) {
                val signature = v9.w_2.d(proto as ar.m_2, xq.k_2.d) as xq.e_2?
                if (signature != null) {
                    // Property protos map the kind through x3.e_2.c: 1 builds a field signature, 2
                    // a getter and 3 a setter, and any other value gives null.
                    when (x3.e_2.c(kind)) {
                        // FIELD
                        1 -> return t1_2.t(proto, nameResolver, default, true, true, field)
                        // GETTER
                        2 -> {
                            // Getter fields N are read only when bit value 4 is set in the flags
                            // i, and setter fields O only when bit value 8 is set. With i = 12
                            // both exist; with i = 8 only the setter does. The key is the resolved
                            // name followed by the descriptor, such as "getX" plus "()I" giving
                            // "getX()I".
                            if ((signature.i and 4) == 4) {
                                val getterSignature = signature.N
                                val name = nameResolver.getString(getterSignature.z)
                                val desc = nameResolver.getString(getterSignature.M)
                                return sq.q_2(name + desc)
                            }
                            return null
                        }
                        // SETTER
                        3 -> {
                            if ((signature.i and 8) == 8) {
                                val setterSignature = signature.O
                                val name = nameResolver.getString(setterSignature.z)
                                val desc = nameResolver.getString(setterSignature.M)
                                return sq.q_2(name + desc)
                            }
                            return null
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun createRatingStarsDrawable(resourceManager: k2_2, context: Context, sizeRes: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(sizeRes)
            val star = resourceManager.f(context, R.drawable.abc_star_black_48dp)
            val halfStar = resourceManager.f(context, R.drawable.abc_star_half_black_48dp)
            val background: BitmapDrawable
            val progress: BitmapDrawable
            // A star that is already a bitmap of exactly the target size is used as the
            // background. progress then gets its own BitmapDrawable over the same bitmap, so the
            // tile mode set below does not change the background.
            if (star is BitmapDrawable && star.intrinsicWidth == size && star.intrinsicHeight == size) {
                background = star
                progress = BitmapDrawable(star.bitmap)
            } else {
                // Any other star is drawn once onto a size-by-size ARGB_8888 bitmap, and both
                // layers wrap that bitmap in separate drawables.
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                star.setBounds(0, 0, size, size)
                star.draw(canvas)
                background = BitmapDrawable(bitmap)
                progress = BitmapDrawable(bitmap)
            }
            // REPEAT on the x axis makes the single star bitmap repeat across the layer's width;
            // only the progress layer is tiled.
            progress.setTileModeX(Shader.TileMode.REPEAT)
            val secondaryProgress: BitmapDrawable
            if (halfStar is BitmapDrawable && halfStar.intrinsicWidth == size && halfStar.intrinsicHeight == size) {
                secondaryProgress = halfStar
            } else {
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                halfStar.setBounds(0, 0, size, size)
                halfStar.draw(canvas)
                secondaryProgress = BitmapDrawable(bitmap)
            }
            // Layer order and ids follow the background, secondaryProgress and progress layers
            // that ProgressBar-style views look up by android.R.id.
            val layers = LayerDrawable(arrayOf<Drawable>(background, secondaryProgress, progress))
            layers.setId(0, android.R.id.background)
            layers.setId(1, android.R.id.secondaryProgress)
            layers.setId(2, android.R.id.progress)
            return layers
        }
    }

    override fun b(container: f9.g0_2, enumEntry: uq.t_2): List<*> {
        val name = (container.b as wq.e_2).getString(enumEntry.M)
        // The container must be an mr.t_2, because the enum's owning class name comes from its g,
        // and the cast throws otherwise. The key joins the entry name and that internal name with
        // '#'.
        val internalName = yq.b_2.b((container as mr.t_2).g.b())

        return findAnnotations(container,
            sq.q_2(
                wk.j_2.h('#', name, internalName)
            )
        )
    }

    override fun c(container: f9.g0_2, proto: ar.b_2, kind: Int): List<*> {
        // Kind 2 goes to the property-annotation path. Every other kind looks up the member
        // signature, and a member with no signature gives the empty list vo.v_2.f.
        if (kind == 2)
            return loadPropertyAnnotations(container, proto as uq.g0_2, sq.c_2.PROPERTY)

        val nameResolver = container.b as wq.e_2
        val typeTable = container.c as b8.j_2
        val signature = getCallableSignature(proto, nameResolver, typeTable, kind, false) ?: return vo.v_2.f
        return findAnnotations(container, signature)
    }

    override fun d(container: f9.g0_2, callableProto: ar.b_2, kind: Int, parameterIndex: Int, parameter: y0_2): List<*> {
        var offset: Int
        val nameResolver = container.b as wq.e_2
        val typeTable = container.c as b8.j_2
        val signature = getCallableSignature(callableProto, nameResolver, typeTable, kind, false)

        if (signature != null) {
            // The offset shifts the parameter index into the stored position. For uq.y_2 and
            // uq.g0_2 protos it is 1 when flag bit 0x20 or 0x40 of z is set, and 0 otherwise. For
            // uq.l it is 2 in an enum class and 1 when the class container's i is true. Any other
            // proto type throws.
            when (callableProto) {
                is uq.y_2 -> {
                    offset = callableProto.z
                    if ((offset and 0x20) != 32 && (offset and 0x40) != 64) {
                        offset = 0
                    } else
                        offset = 1
                }
                is uq.g0_2 -> {
                    offset = callableProto.z
                    if ((offset and 0x20) != 32 && (offset and 0x40) != 64) {
                        offset = 0
                    } else
                        offset = 1
                }
                is uq.l -> {
                    val classContainer = container as mr.t_2
                    offset = if (classContainer.h == uq.i_2.ENUM_CLASS)
                        2
                    else if (classContainer.i)
                        1
                    else
                        0
                } else -> throw UnsupportedOperationException("Unsupported message: " + callableProto.javaClass.toString())
            }

            // For example, parameter 0 of a uq.l in an enum class is looked up under
            // "<signature>@2".
            val index = parameterIndex + offset
            return findAnnotations(container,
                sq.q_2(signature.a + "@" + index)
            )
        } else
            return vo.v_2.f
    }

    override fun f(proto: uq.q0_2, nameResolver: wq.e_2): ArrayList<Any?> {
        val iterable = proto.k(xq.k_2.f) as Iterable<*>
        val annotations = ArrayList<Any?>(vo.p_2.w(10, iterable))

        iterable.forEach {
            // Each element from extension xq.k_2.f is deserialized by the ra.c_2 in quinary, so
            // this works only on a kind 9 instance.
            annotations.add((quinary as ra.c_2).e(it as uq.g_2, nameResolver))
        }

        return annotations
    }

    override fun i(container: f9.g0_2, proto: ar.b_2, kind: Int): List<*> {
        val property = getCallableSignature(proto, container.b as wq.e_2, container.c as b8.j_2, kind, false)
        return if (property != null) {
            // The key appends "@0" to the callable's signature.
            findAnnotations(container, sq.q_2(cc.j_2.z(StringBuilder(), property.a, "@0")))
        } else
            vo.v_2.f
    }

    /**
     * k and r both go through loadConstant, using kinds 2 and 3 and the transforms sq.b_2.z and
     * sq.b_2.i.
     */
    override fun k(container: f9.g0_2, proto: uq.g0_2, expectedType: qr.v_2): Any? = loadConstant(container, proto, 2, expectedType, sq.b_2.z)

    /**
     * q and t share the field path; fieldKind decides whether a "$delegate" name is accepted.
     */
    override fun q(container: f9.g0_2, proto: uq.g0_2): List<*> = loadPropertyAnnotations(container, proto, sq.c_2.DELEGATE_FIELD)

    override fun r(container: f9.g0_2, proto: uq.g0_2, expectedType: qr.v_2): Any? = loadConstant(container, proto, 3, expectedType, sq.b_2.i)

    override fun t(container: f9.g0_2, proto: uq.g0_2): List<*> = loadPropertyAnnotations(container, proto, sq.c_2.BACKING_FIELD)

    override fun u(proto: uq.v0_2, nameResolver: wq.e_2): ArrayList<Any?> {
        val iterable = proto.k(xq.k_2.h) as Iterable<*>
        val annotations = ArrayList<Any?>(vo.p_2.w(10, iterable))

        iterable.forEach {
            // This mirrors f but reads extension xq.k_2.h.
            annotations.add((quinary as ra.c_2).e(it as uq.g_2, nameResolver))
        }

        return annotations
    }

    override fun y(container: mr.t_2): ArrayList<Any?> {
        val kotlinClass = (container.d as aq.q0_2 as? sq.p_2)?.f
        // The container's source must be an sq.p_2 with a non-null f, or checkNotNull throws
        // IllegalStateException naming the class.
        checkNotNull(kotlinClass) {
            "Class for loading annotations is not found: ${container.g.a()}"
        }
        val outputList = ArrayList<Any?>(1)
        (kotlinClass.a as Class<*>).declaredAnnotations.forEach { eachAnnotation ->
            val annotationClass = ra.f_2.t(ra.f_2.s(eachAnnotation))
            // Annotations in the skip set produce no visitor and add nothing to outputList. Each
            // other annotation has its values copied by mp.a_2.Y through the visitor into the
            // list.
            val visitor = loadAnnotationIfNotSpecial(gq.c_2.a(annotationClass), fq.a_2(eachAnnotation), outputList)
            if (visitor != null)
                mp.a_2.Y(visitor, eachAnnotation, annotationClass)
        }

        return outputList
    }

    // a nested class named "Container" that carries the container meta-annotation
    fun isRepeatableAnnotationContainer(classId: zq.b_2): Boolean {
        // Only a nested class, meaning one whose e() is non-null, with the short name "Container"
        // is checked. It is found through the class finder in primary, and the result is true if
        // any of its declared annotations maps to jq.w_2.b.
        if (classId.e() != null && classId.f().b() == "Container") {
            val kotlinClass = hb.g_2.m(primary as pm.c_2, classId, senary as yq.f_2)
            if (kotlinClass != null) {
                val annotatedClass = kotlinClass.a as Class<*>
                var found = false
                for (annotation in annotatedClass.declaredAnnotations) {
                    if (gq.c_2.a(ra.f_2.t(ra.f_2.s(annotation))) == jq.w_2.b) {
                        found = true
                    }
                }
                if (found) {
                    return true
                }
            }
        }
        return false
    }

    override fun D(tab: pc.d_2) = wvEventsHandler().onFullscreenChanged(tab)

    fun loadAnnotation(classId: zq.b_2, source: aq.q0_2, result: MutableList<Any?>): hl.c_2 {
        // Resolves the annotation class from the module and the not-found classes. The returned
        // visitor appends into result.
        val annotationClass = aq.x_2.f(tertiary as dq.c0_2, classId, quaternary as rr_2)
        return hl.c_2(this, annotationClass, classId, result, source)
    }

    fun loadAnnotationIfNotSpecial(classId: zq.b_2, source: fq.a_2, result: MutableList<Any?>): hl.c_2? {
        // Class ids in wp.a_2.a return null, so callers skip them entirely.
        if (classId in wp.a_2.a) {
            return null
        }
        return loadAnnotation(classId, source, result)
    }

    fun loadConstant(container: f9.g0_2, proto: uq.g0_2, kind: Int, expectedType: qr.v_2, transform: kp.n_2): Any? {
        // The class is looked up as a property field, with the const flag taken from proto.M and
        // the moved flag from yq.h_2.d. If the lookup fails, the class behind a class container's
        // own source is used instead.
        var kotlinClass = du.b_2.y(
            container,
            true,
            true,
            wq.d_2.B.e(proto.M),
            yq.h_2.d(proto),
            primary as pm.c_2,
            senary as yq.f_2
        )
        if (kotlinClass == null) {
            kotlinClass = if (container is mr.t_2) (container.d as aq.q0_2 as? sq.p_2)?.f else null
        }
        if (kotlinClass != null) {
            val metadataVersion: wq.a_2 = kotlinClass.b.d as yq.f_2
            val minimumVersion: wq.a_2 = sq.f_2.e
            // Whether the class's metadata version reaches sq.f_2.e is passed as the last argument
            // of getCallableSignature. This can change the field signature that is built.
            val isAtLeastMinimum = metadataVersion.a(minimumVersion.b, minimumVersion.c, minimumVersion.d)
            val signature = getCallableSignature(proto, container.b as wq.e_2, container.c as b8.j_2, kind, isAtLeastMinimum)
            if (signature != null) {
                val constant = transform.invoke((secondary as pr.e_2).invoke(kotlinClass), signature)
                if (constant != null) {
                    // When xp.r_2.a accepts the expected type, numeric constants are narrowed by
                    // the conversion in each branch and rewrapped in er.z_2. For example, the byte
                    // branch turns 300 into 44.
                    if (xp.r_2.a(expectedType)) {
                        val value = constant as er.g_2
                        if (value is er.d_2) {
                            return er.z_2((value.a as Number).toByte())
                        }
                        if (value is er.w_2) {
                            return er.z_2((value.a as Number).toShort())
                        }
                        if (value is er.k_2) {
                            return er.z_2((value.a as Number).toInt())
                        }
                        if (value is er.u_2) {
                            return er.z_2((value.a as Number).toLong())
                        }
                    }
                    return constant
                }
            }
        }
        return null
    }

    fun loadPropertyAnnotations(container: f9.g0_2, proto: uq.g0_2, fieldKind: sq.c_2): List<*> {
        val typeTable = container.c as b8.j_2
        val nameResolver = container.b as wq.e_2

        val field = wq.d_2.B.e(proto.M)
        val isMovedProperty = yq.h_2.d(proto)

        when (fieldKind) {
            sq.c_2.PROPERTY -> {
                // A property's own annotations use t1_2.u with 40. Backing and delegate fields use
                // 48 and pass field = true.
                t1_2.u(proto, nameResolver, typeTable, 40)?.let {
                    return findAnnotations(container, it, true, false, field, isMovedProperty)
                }
            } else -> {
                t1_2.u(proto, nameResolver, typeTable, 48)?.let {
                    // The Z test for "$delegate" must agree with whether a delegate field was
                    // asked for. A backing-field request therefore rejects a delegate-named
                    // signature, and a delegate request rejects the other; a mismatch falls
                    // through to the empty list.
                    if (cs.o_2.Z(it.a, "\$delegate", false) == (fieldKind == sq.c_2.DELEGATE_FIELD)) {
                        return findAnnotations(container, it, true, true, field, isMovedProperty)
                    }
                }
            }
        }
        return vo.v_2.f
    }

    override fun I(tab: pc.d_2, uri: Uri) = wvEventsHandler().onNewTabRequested(tab, uri)

    fun updateSelectedBounds() {
        val selectionFlow = primary as e1_2
        val selectedNode = quinary as TargetNode?

        var bounds: TargetBounds? = null
        if (selectedNode != null) {
            var coordinates = selectedNode.coordinates
            if (coordinates != null) {
                if (!coordinates.i()) {
                    coordinates = null
                }
                if (coordinates != null) {
                    // Carries the node's key, the mapped bounds and coordinates.k().
                    bounds = TargetBounds(
                        selectedNode.key,
                        m1_2.h(coordinates).z(coordinates, true),
                        coordinates.k()
                    )
                }
            }
        }
        selectionFlow.h(bounds)
    }

    // selects the last registered node whose bounds match the coordinates
    fun selectTargetFor(coordinates: s2.z_2?) {
        // A selection that still matches is kept, and its bounds are only republished.
        if (boundsMatch(quinary as TargetNode?, coordinates)) {
            updateSelectedBounds()
            return
        }
        var lastMatch: Any? = null
        // Iteration follows insertion order, which registerTarget refreshes on each call. The most
        // recently registered matching node therefore wins, and no match clears the selection
        // through selectTarget(null).
        for (node in quaternary as LinkedHashSet<*>) {
            if (boundsMatch(node as TargetNode?, coordinates)) {
                lastMatch = node
            }
        }
        selectTarget(lastMatch as TargetNode?)
    }

    suspend fun downloadWithRetry(url: String, destination: File) {
        Log.d("PdfDownloader", "Retrying download for: $url")
        // zn.e_2 runs on ks.n_2.a before the first attempt.
        fs.c0_2.O(ks.n_2.a, zn.e_2(this, null, 0))
        var attempt = 0
        // There are at most two attempts. Success returns at once, and exceptions other than
        // IOException propagate without a retry.
        while (attempt < 2) {
            try {
                fs.c0_2.O(ms.d_2.f, zm.c_2(destination, this, url, null))
                return
            } catch (e: IOException) {
                val message = e.message
                // The message is tested with Z, ignoring case, against both phrases. A matching
                // failure is reported through zn.f_2 with 0 and ends the download.
                if (message != null && (cs.o_2.Z(message, "Invalid content type", true) ||
                        cs.o_2.Z(message, "Downloaded file is not a valid PDF", true))
                ) {
                    // not retried: the server did not deliver a PDF
                    fs.c0_2.O(ks.n_2.a, zn.f_2(this, e, null, 0))
                    return
                }
                attempt++
                Log.e("PdfDownloader", ef.c0_2.q(attempt, "Attempt ", " failed: ", url), e)
                // After the first failure 2000L is passed to fs.c0_2.p before the loop tries
                // again. After the second failure zn.f_2 runs with 1.
                if (attempt < 2) {
                    fs.c0_2.p(2000L)
                } else {
                    fs.c0_2.O(ks.n_2.a, zn.f_2(this, e, null, 1))
                }
            }
        }
    }

    fun selectTarget(node: TargetNode?) {
        // The comparison is by identity. Reselecting the current node only republishes its bounds
        // and leaves the overlay alone.
        if (quinary as TargetNode? === node) {
            updateSelectedBounds()
            return
        }
        // Bounds are published before the overlay hears about the change. An overlay whose W is
        // true is also passed to u2.f_2.o.
        quinary = node
        updateSelectedBounds()
        val overlay = senary as OverlayNode?
        overlay?.onTargetChanged()
        val overlayNode = senary as OverlayNode?
        if (overlayNode != null && overlayNode.W)
            u2.f_2.o(overlayNode)
    }

    // stores the value clamped to the optional min and max
    fun setClampedValue(value: Int) {
        val maxValue = quaternary as Int?
        val pref = secondary as ra.r_2
        val preferences: ys_2 = primary as gd.c_2

        val minValue = tertiary as Int?

        if (minValue != null && value < minValue) {
            preferences.z(pref, minValue)
            fs.c0_2.C(preferences.b as ks.d_2, ks.n_2.a, null, gd.g_2(this, null, 0), 2)
            return
        } else if (maxValue != null && value > maxValue) {
            preferences.z(pref, maxValue)
            fs.c0_2.C(preferences.b as ks.d_2, ks.n_2.a, null, gd.g_2(this, null, 1), 2)
            return
        } else {
            preferences.z(pref, value)
            fs.c0_2.C(preferences.b as ks.d_2, ks.n_2.a, null, a0.m0_2(this, value, null, 17), 2)
        }
    }

    fun registerTarget(node: TargetNode) {
        // A node registered twice still has one entry.
        val targets = quaternary as LinkedHashSet<TargetNode>
        // re-adding moves the node to the end of the iteration order
        targets.remove(node)
        targets.add(node)
        val anchor = tertiary as AnchorNode?
        val coordinates = anchor?.coordinates
        // A null anchor or anchor coordinates count as no match, so this branch runs.
        if (!boundsMatch(node, coordinates)) {
            // A selected node that no longer matches makes selection fall back to the other
            // registered nodes.
            if (quinary as TargetNode? === node) {
                selectTargetFor(coordinates)
            } else {
                updateSelectedBounds()
            }
            val overlay = senary as OverlayNode?
            if (overlay != null && overlay.W) {
                u2.f_2.o(overlay)
                return
            }
        } else {
            // A matching node becomes the selection unless it already is.
            if (quinary as TargetNode? !== node) {
                selectTarget(node)
            } else {
                updateSelectedBounds()
            }
            val overlay = senary as OverlayNode?
            if (overlay != null && overlay.W)
                u2.f_2.o(overlay)
        }
    }

    fun updateMediaPeriodTimelines(preferredTimeline: Timeline) {
        val builder = hk.o0_2.a()
        val queue = secondary as hk.l0_2
        // With an empty queue, the period in quinary is added, then senary and quaternary are
        // added only if they differ from those before them. Each period therefore appears at most
        // once.
        if (queue.isEmpty()) {
            addTimelineForMediaPeriod(builder, quinary as u6.b0_2?, preferredTimeline)
            if (!Objects.equals(senary as u6.b0_2?, quinary as u6.b0_2?)) {
                addTimelineForMediaPeriod(builder, senary as u6.b0_2?, preferredTimeline)
            }
            if (!Objects.equals(quaternary as u6.b0_2?, quinary as u6.b0_2?) &&
                !Objects.equals(quaternary as u6.b0_2?, senary as u6.b0_2?)
            ) {
                addTimelineForMediaPeriod(builder, quaternary as u6.b0_2?, preferredTimeline)
            }
        } else {
            // With a non-empty queue every queued period is added, and quaternary is added only if
            // the queue lacks it.
            for (index in 0 until queue.size) {
                addTimelineForMediaPeriod(builder, queue.get(index) as u6.b0_2?, preferredTimeline)
            }
            if (!queue.contains(quaternary as u6.b0_2?)) {
                addTimelineForMediaPeriod(builder, quaternary as u6.b0_2?, preferredTimeline)
            }
        }
        // The built result replaces tertiary, and the next pass reads it as the stored map.
        tertiary = builder.e(true)
    }

    /**
     * Every slot must hold a provider of the casted type. The main handler and executor come from
     * wi.r_2 and are each passed to wi.s_2.c before use.
     */
    fun createInstance(): wc.a0_2 {
        val application = (primary as wi.h0_2).zza_2() as Application
        val config = (secondary as wi.e0_2).zza_2() as wi.l
        val mainHandler: Handler = wi.r_2.a
        wi.s_2.c(mainHandler)
        val executor = wi.r_2.b
        wi.s_2.c(executor)
        val storage = (tertiary as wi.h0_2).zza_2() as wi.i0_2
        val loader = (quaternary as wi.h0_2 as wi.c_2).zza_2()
        val manager = (quinary as tq.e_2).zza_2() as wi.g_2
        val consentStore = (senary as wi.h0_2).zza_2() as wi.d_2

        return wc.a0_2(application, config, mainHandler, executor, storage, loader, manager, consentStore)
    }

    fun isSelectedTargetAnchored(): Boolean {
        val selectedNode = quinary as TargetNode?
        val anchor = tertiary as AnchorNode?
        return boundsMatch(selectedNode, anchor?.coordinates)
    }

    fun incrementValue() {
        // This goes through the clamp. At a maximum of 10, a current value of 10 gives 11, which
        // stores 10. Int.MAX_VALUE plus 1 wraps to Int.MIN_VALUE, which a set minimum then raises.
        setClampedValue((senary as f1_2).g() + 1)
    }

    fun addTimelineForMediaPeriod(builder: com.google.android.gms.internal.play_billing.t_2, mediaPeriod: u6.b0_2?, timeline: Timeline) {
        if (mediaPeriod == null) {
            return
        }
        // If the preferred timeline knows the period's uid, it is used. Otherwise the map in
        // tertiary supplies the timeline, and a period missing from both is left out.
        if (timeline.b(mediaPeriod.a) != -1) {
            builder.u(mediaPeriod, timeline)
        } else {
            val storedTimeline = (tertiary as g1_2).get(mediaPeriod) as Timeline?
            if (storedTimeline != null) {
                builder.u(mediaPeriod, storedTimeline)
            }
        }
    }

    fun findAnnotations(container: f9.g0_2, signature: sq.q_2): List<*> {
        // This overload is for non-property members: property and field are false, there is no
        // const flag, and the property is not moved.
        return findAnnotations(container, signature, false, false, null, false)
    }

    fun findAnnotations(
        container: f9.g0_2,
        signature: sq.q_2,
        property: Boolean,
        field: Boolean,
        isConstant: Boolean?,
        isMovedProperty: Boolean
    ): List<*> {
        // The class is found from the container's flags through the class finder and the senary
        // version, falling back to a class container's own source.
        var kotlinClass = du.b_2.y(
            container,
            property,
            field,
            isConstant,
            isMovedProperty,
            primary as pm.c_2,
            senary as yq.f_2
        )
        if (kotlinClass == null) {
            kotlinClass = if (container is mr.t_2) (container.d as aq.q0_2 as? sq.p_2)?.f else null
        }
        if (kotlinClass != null) {
            // The per-class function in secondary gives the member map, and it is keyed by
            // signature. An unknown class or signature gives the empty list vo.v_2.f.
            val members = (secondary as pr.e_2).invoke(kotlinClass) as sq.d_2
            val annotations = members.a.get(signature) as List<*>?
            if (annotations != null) {
                return annotations
            }
        }

        return vo.v_2.f
    }

    fun getTintList(context: Context, resId: Int): ColorStateList? {
        // Specific drawables are checked first. Only after that are the id tables searched, so a
        // drawable listed both here and in a table gets the tint list from this check.
        if (resId == R.drawable.abc_edit_text_material) {
            return h4.a_2.e(context, R.color.abc_tint_edittext)
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return h4.a_2.e(context, R.color.abc_tint_switch_track)
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColors = q2_2.d(context, R.attr.colorSwitchThumbNormal)
            // A stateful thumb list supplies the first and last colours from its own states.
            // Otherwise the plain colorSwitchThumbNormal values are used; both cases take the
            // middle colour from colorControlActivated.
            if (thumbColors != null && thumbColors.isStateful) {
                states[0] = q2_2.b
                colors[0] = thumbColors.getColorForState(states[0], 0)
                states[1] = q2_2.e
                colors[1] = q2_2.c(context, R.attr.colorControlActivated)
                states[2] = q2_2.f
                colors[2] = thumbColors.defaultColor
            } else {
                states[0] = q2_2.b
                colors[0] = q2_2.b(context, R.attr.colorSwitchThumbNormal)
                states[1] = q2_2.e
                colors[1] = q2_2.c(context, R.attr.colorControlActivated)
                states[2] = q2_2.f
                colors[2] = q2_2.c(context, R.attr.colorSwitchThumbNormal)
            }
            return ColorStateList(states, colors)
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, q2_2.c(context, R.attr.colorButtonNormal))
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // Passing 0 as the base colour makes the last state's colour 0.
            return createButtonColorStateList(context, 0)
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, q2_2.c(context, R.attr.colorAccent))
        }
        // Both spinner drawables skip the tables and get abc_tint_spinner.
        if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
            // Tables are searched in the order secondary, quinary, senary, and these casts need
            // the IntArray slots of kind 8. An id found nowhere, apart from the seekbar thumb,
            // gives null.
            if (containsResource(secondary as IntArray, resId)) {
                return q2_2.d(context, R.attr.colorControlNormal)
            }
            if (containsResource(quinary as IntArray, resId)) {
                return h4.a_2.e(context, R.color.abc_tint_default)
            }
            if (containsResource(senary as IntArray, resId)) {
                return h4.a_2.e(context, R.color.abc_tint_btn_checkable)
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return h4.a_2.e(context, R.color.abc_tint_seek_thumb)
            }
            return null
        }
        return h4.a_2.e(context, R.color.abc_tint_spinner)
    }

    override fun zza_2(): Any? {
        return when (kind) {
            // Kind 11 builds wi.g_2 from the provider values in the slots, taking the form loader
            // from quinary's f and the ra.c_2 from senary. Such instances must come from the
            // general constructor.
            11 -> {
                val application = (primary as wi.h0_2).zza_2() as Application
                val consentSource = (secondary as wi.h0_2).zza_2() as wi.a_2
                val config = (tertiary as wi.e0_2).zza_2() as wi.l
                val consentStore = (quaternary as wi.h0_2).zza_2() as wi.d_2
                val formLoader = (quinary as wi.g0_2).f as wi.i_2
                val deserializer = senary as ra.c_2
                wi.g_2(application, config, consentStore, formLoader, deserializer)
            }
            else -> {
                // Every kind other than 11 goes through createInstance, which needs its own slot
                // layout.
                createInstance()
            }
        }
    }
}
