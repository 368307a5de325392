/*
 * Chooses one of many fixed one-argument bodies by the integer n given at construction; n is the
 * only state. Bodies forward to another lambda class, add JSON element descriptors, format a map
 * entry, turn a two-number list into a Range, only check a type, or pass the argument to a Ktor or
 * OkHttp setup function and return its result. Each body casts obj to the type it expects and
 * throws ClassCastException on a mismatch.
 */
package app.ui6

import app.db.ListPosition
import app.db.Range
import app.ui5.DefaultProvider
import app.json.ProvidedDescriptor
import app.layout.LayoutScope
import app.settings.UrlSelectorAction
import app.strings.JsonQuoting
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.UserAgentKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.URLBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import okhttp3.OkHttpClient

// One-argument lambdas; [n] selects which body runs.
class ClientSetupLambda(val n: Int) : Function1<Any?, Any?> {

    // The arguments are not used; this form always selects body 7.
    constructor(index: Int, position: ListPosition) : this(7)

    /**
     * Any n not listed, including negatives and values above 28, falls through to the final
     * UserAgentConfig branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (this.n) {
            // These five selectors share one body: a new UnfocusableLambda is made on each call
            // and gets obj unchanged.
            0, 1, 2, 9, 10 -> return UnfocusableLambda().invoke(obj)
            3 -> {
                // Descriptor elements are indexed in the order they are added, so JsonPrimitive
                // gets index 0 and JsonArray index 4; reordering these calls changes those
                // indices.
                val builder = obj as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", ProvidedDescriptor(DefaultProvider(10)))
                builder.element("JsonNull", ProvidedDescriptor(DefaultProvider(11)))
                builder.element("JsonLiteral", ProvidedDescriptor(DefaultProvider(12)))
                builder.element("JsonObject", ProvidedDescriptor(DefaultProvider(13)))
                builder.element("JsonArray", ProvidedDescriptor(DefaultProvider(14)))
                return Unit
            }
            4 -> {
                // The result is the key as written by JsonQuoting.appendQuoted, then a colon, then
                // value.toString(), with no braces around it.
                val entry = obj as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                JsonQuoting.appendQuoted(key, builder)
                return builder.append(':').append(value).toString()
            }
            5 -> return NullContentType().invoke(obj)
            6 -> {
                // Only the first two entries are read, each truncated by toInt, so [3, 7.9] gives
                // Range(3, 7); a list with fewer than two entries throws
                // IndexOutOfBoundsException.
                val iterable = obj as List<*>
                return Range(
                    (iterable[0] as Number).toInt(),
                    (iterable[1] as Number).toInt(),
                )
            }
            7 -> {
                // Bodies 7 and 8 do nothing beyond the type check and return Unit.
                obj as LayoutScope
                return Unit
            }
            8 -> {
                obj as UrlSelectorAction
                return Unit
            }
            // Each case from here returns the named function's result unchanged; bodies 12 and 23
            // pass obj without a cast.
            11 -> return HttpClient.h(obj as HttpClient)
            12 -> return HttpClientConfig.f(obj)
            13 -> return HttpClientConfig.a(obj as HttpClientEngineConfig)
            14 -> return HttpClientJvmKt.a(obj as HttpClientConfig<*>)
            15 -> return HttpClientKt.b(obj as HttpClientConfig<*>)
            16 -> return HttpClientEngineFactory.DefaultImpls.a(obj as HttpClientEngineConfig)
            17 -> return OkHttpConfig.c(obj as OkHttpClient.Builder)
            18 -> return OkHttpEngine.r(obj as OkHttpClient)
            19 -> return BodyProgressKt.a(obj as ClientPluginBuilder<*>)
            20 -> return DefaultRequest.DefaultRequestBuilder.a(obj as URLBuilder)
            21 -> return DoubleReceivePluginKt.a(obj as ClientPluginBuilder<*>)
            22 -> return HttpCallValidatorKt.a(obj as ClientPluginBuilder<*>)
            23 -> return HttpClientPlugin.DefaultImpls.a(obj)
            24 -> return HttpPlainTextKt.a(obj as ClientPluginBuilder<*>)
            25 -> return HttpRedirectKt.a(obj as ClientPluginBuilder<*>)
            26 -> return HttpRequestLifecycleKt.c(obj as ClientPluginBuilder<*>)
            27 -> return HttpRequestRetryKt.a(obj as ClientPluginBuilder<*>)
            28 -> return HttpTimeoutKt.a(obj as ClientPluginBuilder<*>)
            else -> return UserAgentKt.a(obj as UserAgentConfig)
        }
    }
}
