/*
 * Runs one of many small routines chosen by methodId, each casting the stored args to the type
 * that routine needs and returning its result, or Unit when the routine only has side effects.
 * Callers build it with an id and the object to act on, then invoke it later, so one class serves
 * as the body of many different lambdas. If an id is paired with an argument of the wrong type,
 * invoke fails with ClassCastException. Any id outside 0 to 28 falls through to the image cache
 * branch at the end.
 */
package app.data

import ads.AdPlaybackController
import android.graphics.Bitmap
import android.graphics.Movie
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import animation.AnimationCallbackAdapter
import bitmaps.BitmapConfigs
import caching.ImageCache
import collections.ListFunctions
import com.google.android.gms.internal.measurement.StringResources
import common.AppLog
import common.PathConversions
import common.ResultToken
import database.ConnectionFactory
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.DescriptorKinds
import drawing.DrawNode
import app.sharing.StateFlows
import gif.AnimatedMovieDrawable
import gif.GifOptions
import gif.MovieFrameDecoder
import gif.PixelOpacity
import hashing.DescriptorSupport
import hosts.HostCallback
import hosts.HostComponent
import imagedecode.DecodedImage
import imageio.ImageInputs
import imagerequest.ImageRequestOptions
import imageutil.ImageFunctions
import imageutil.LoaderHolder
import input.TextEntryState
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import jobs.LazySource
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import loading.PendingOpen
import node.NodeUtils
import progress.ProgressDefaults
import progress.ProgressState
import prompt.PromptHost
import resources.ArchiveOpener
import resources.ResourceStorage
import scrolling.ScrollHost
import scrolling.ScrollSnapshot
import serializers.PolymorphicTypeSerializer
import sessions.SessionController
import shared.AdEventHolder
import streams.StreamSymbols
import streams.ValueSource
import tasks.TaskHolder
import text.TextChecks
import text.TextFunctions
import types.DescriptorBuilders
import types.TypeEntry
import ui.density.Dimension
import utilities.SharedFunctions
import widgets.ActionHolder
import widgets.DismissController
import widgets.MessageEntry
import widgets.MessageResult
import widgets.ValueHolder

class LambdaDispatcher(
    val methodId: Int,
    val args: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = this.args
        return when (this.methodId) {
            // Yields a Float only when the total size exceeds the visible size: total 500, visible
            // 300 and an extraOffset of 20 give 520f. Otherwise it yields null, so callers must
            // handle a missing value.
            0 -> {
                val metrics = target as ContentMetrics
                val total = metrics.totalSize
                var result: Any? = null
                if (total.intValue > metrics.visibleSize.intValue) {
                    metrics.style.value as MetricsStyle
                    val current = total.intValue
                    result = (metrics.extraOffset() + current).toFloat()
                }
                result
            }
            // Reads the overscroll config from the node's locals, stores it on the host and builds
            // a fresh OverscrollState from its context, density, color and padding. A null config
            // sets overscrollState to null as well.
            1 -> {
                val host = target as OverscrollHostNode
                val config = NodeUtils.readValue(host, OverscrollLocals.localConfig) as OverscrollConfig?
                host.config = config
                var state: OverscrollState? = null
                if (config != null) {
                    state = OverscrollState(config.context, config.density, config.color, config.padding)
                }
                host.overscrollState = state
                Unit
            }
            // Hides the prompt and also drops its payload, so a later show has to supply a new
            // payload.
            2 -> {
                val state = (target as PromptHost).state
                state.visible.value = false
                state.payload.value = null
                Unit
            }
            3 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            // Decodes the source as an animated movie, configures an AnimatedMovieDrawable from
            // the request options and wraps it in a DecodedImage. Failures surface as exceptions,
            // not as a null result.
            4 -> {
                val decoder = target as MovieFrameDecoder
                val source = decoder.source
                val options = decoder.options
                val input = ImageInputs.wrap(source, true)
                // On failure the input is closed with the caught error, which is then rethrown.
                // After a successful decode it is closed with null. Either way the stream is
                // closed before the movie is checked.
                val movie: Movie? = try {
                    Movie.decodeStream(input.source().openStream())
                } catch (e: Throwable) {
                    SharedFunctions.closeFinally(input, e)
                    throw e
                }
                SharedFunctions.closeFinally(input, null)
                // A null movie, or one whose width or height is zero or negative, counts as a
                // failed decode.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                // The config is chosen in order. An opaque movie with RGB 565 allowed gets
                // RGB_565. A requested hardware config is replaced with ARGB_8888. Any other
                // request is used as given.
                val config = if (movie.isOpaque && (ImageFunctions.option(options, ImageRequestOptions.allowRgb565Key) as Boolean)) {
                    Bitmap.Config.RGB_565
                } else if (BitmapConfigs.isHardware(ImageRequestOptions.bitmapConfig(options))) {
                    Bitmap.Config.ARGB_8888
                } else {
                    ImageFunctions.option(options, ImageRequestOptions.bitmapConfigKey) as Bitmap.Config
                }
                val drawable = AnimatedMovieDrawable(movie, config, options.scale)
                val repeatCountKey = GifOptions.repeatCountKey
                // -2 leaves the drawable's own repeat count in place
                if ((ImageFunctions.option(options, repeatCountKey) as Number).toInt() != -2) {
                    val repeatCount = (ImageFunctions.option(options, repeatCountKey) as Number).toInt()
                    // -1 is accepted, anything below it is rejected, and 0 or more is passed
                    // through unchanged.
                    if (repeatCount < -1) {
                        throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                    }
                    drawable.repeatCount = repeatCount
                }
                // An adapter is registered only if at least one of the start and end callbacks is
                // set.
                val onStart = ImageFunctions.option(options, GifOptions.animationStartKey) as (() -> Any?)?
                val onEnd = ImageFunctions.option(options, GifOptions.animationEndKey) as (() -> Any?)?
                if (onStart != null || onEnd != null) {
                    drawable.callbacks.add(AnimationCallbackAdapter(onStart, onEnd))
                }
                if (ImageFunctions.option(options, GifOptions.transformationKey) != null) {
                    throw ClassCastException()
                }
                // Clears transformation state and leaves pixel opacity unchanged, then invalidates
                // so the next draw uses these settings.
                drawable.transformation = null
                drawable.pixelOpacity = PixelOpacity.UNCHANGED
                drawable.transformActive = false
                drawable.invalidateSelf()
                DecodedImage(ImageFunctions.toImage(drawable), false)
            }
            // Builds a FolderSaveLaunch for the editor state and runs it at once, returning its
            // result.
            5 -> FolderSaveLaunch(target as app.bookmarks.EditorState).invoke()
            // Returns the argument itself, unchanged.
            6 -> target
            // Takes the source's current value and unwraps it. A value that is not a
            // ScrollSnapshot fails the cast.
            7 -> StreamSymbols.unwrap((target as ValueSource).current()) as ScrollSnapshot
            8 -> (target as ScrollHost).current
            9 -> {
                // Initializes the controller before returning a new ResultToken.
                val controller = target as SessionController
                controller.initialize()
                val token = ResultToken(11)
                StateFlows.create(false)
                token
            }
            10 -> {
                // Builds a polymorphic descriptor with no element descriptors, passing a
                // TaggedLambda built from the serializer as the last argument. The result is bound
                // to the serializer's base class as a contextual descriptor.
                val serializer = target as PolymorphicTypeSerializer
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    DescriptorKinds.polymorphic,
                    arrayOf<Descriptor>(),
                    TaggedLambda(12, serializer)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            // Resolves the first entry of the list; an empty list throws
            // IndexOutOfBoundsException.
            11 -> ((target as ArrayList<*>)[0] as TypeEntry).resolve()
            12 -> {
                // Collects root locations from the class loader. File-protocol resource roots are
                // paired with the system storage. Jar archives found through their manifests are
                // paired with the archive root. The two lists are joined with the file roots
                // first.
                val storage = target as ResourceStorage
                val loader = storage.classLoader
                val systemStorage = storage.systemStorage
                val resources = loader.getResources("")
                val list = ArrayList<Pair<Any, Any>>()
                for (url in Collections.list(resources)) {
                    // Roots with any other protocol, such as jar URLs, are skipped here; jars are
                    // picked up through their manifests below.
                    val entry = if (url.protocol != "file") {
                        null
                    } else {
                        Pair<Any, Any>(systemStorage, PathConversions.fromFile(File(url.toURI())))
                    }
                    if (entry != null) {
                        list.add(entry)
                    }
                }
                val manifests = loader.getResources("META-INF/MANIFEST.MF")
                val list1 = ArrayList<Pair<Any, Any>>()
                for (url in Collections.list(manifests)) {
                    val s = url.toString()
                    var entry: Pair<Any, Any>? = null
                    // Only manifests inside local jar archives are handled; every other manifest
                    // URL adds nothing.
                    if (TextChecks.startsWith(s, "jar:file:", false)) {
                        // Finds the '!' that ends the archive URI; when it is missing the result
                        // is -1 and the URL is skipped. For
                        // jar:file:/x/lib.jar!/META-INF/MANIFEST.MF, substring(4, separator) is
                        // file:/x/lib.jar.
                        val separator = TextFunctions.locate(0, 6, s, "!")
                        if (separator != -1) {
                            // Strip the "jar:" prefix and the in-archive suffix
                            val archivePath = PathConversions.fromFile(File(URI.create(s.substring(4, separator))))
                            val archive = ArchiveOpener.open(archivePath, systemStorage, TaggedFilter(17))
                            entry = Pair<Any, Any>(archive, ResourceStorage.rootPath)
                        }
                    }
                    if (entry != null) {
                        list1.add(entry)
                    }
                }
                ListFunctions.plus(list, list1)
            }
            13 -> HostCallback(target as HostComponent)
            14 -> {
                // Requests a redraw of the node.
                NodeUtils.invalidate(target as DrawNode)
                Unit
            }
            15 -> {
                (target as TaskHolder).task.start()
                Unit
            }
            16 -> {
                val descriptor = target as DescriptorImpl
                // Computes from the descriptor together with its members list.
                DescriptorSupport.compute(descriptor, descriptor.members)
            }
            17 -> {
                (target as ActionHolder).action.invoke()
                Unit
            }
            18 -> (target as ValueHolder).value
            19 -> {
                val controller = target as DismissController
                // Forwards the dismiss request only while not blocked. A null onRequest makes the
                // call do nothing.
                if (!(controller.blocked.value as Boolean)) {
                    controller.onRequest?.invoke()
                }
                Unit
            }
            20 -> {
                // Resumes the waiting caller with Dismissed only if it is still active, since
                // resuming a completed continuation throws. This branch always returns true.
                val continuation = (target as MessageEntry).continuation
                if (continuation.isActive) {
                    continuation.resume(MessageResult.Dismissed)
                }
                true
            }
            21 -> {
                val progress = target as ProgressState
                // Interpolates between the default start and end sizes by the current progress
                // fraction and wraps the result as a Dimension.
                val value = StringResources.interpolate(ProgressDefaults.startSize, ProgressDefaults.endSize, progress.fraction())
                Dimension(value)
            }
            22 -> {
                (target as Runnable).run()
                Unit
            }
            23 -> (target as Callable<*>).call()
            24 -> (target as LazySource).load()
            25 -> {
                val text = (target as TextEntryState).text
                // Empty text is left untouched, so shorten is only called on text with at least
                // one character.
                if ((text.value as CharSequence).length > 0) {
                    text.value = TextFunctions.shorten(1, text.value as String)
                }
                Unit
            }
            26 -> {
                // A null holder is ignored. Otherwise the view is logged and the controller's
                // lastViewed is updated with the current time in milliseconds.
                val holder = target as AdEventHolder?
                if (holder != null) {
                    AppLog.write("ImaHandler", "onImaAdViewed: ", null)
                    (holder.listener as AdPlaybackController).lastViewed.update(System.currentTimeMillis())
                }
                Unit
            }
            // Opens a database at ":memory:", which in SQLite names a private in-memory database
            // that lasts only as long as the connection.
            27 -> (target as ConnectionFactory).open(":memory:")
            28 -> {
                val pending = target as PendingOpen
                // Opens the pending name through its own opener and returns the result.
                pending.opener.open(pending.name)
            }
            else -> (target as LoaderHolder).config.cacheLazy.value as ImageCache
        }
    }
}
