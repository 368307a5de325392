@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.f0_2
import androidx.lifecycle.v0_2
import com.common.components.database.AppDatabase_Impl
import app.config.RemoteConfigRepository
import app.core2.DeviceStorageStats
import app.database.SubtitleDecoderFactoryImpl
import descriptors.Descriptor2
import downloads.DownloadsRepository
import factory.ViewModelFactoryBuilder
import formats.DefaultFormatService
import http.NetworkClient
import http.NetworkClientBuilder
import io.ktor.client.request.ClientUpgradeContent
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.internal.ObjectSerializer
import lifecycle.LifecycleLocals
import loaders.DefaultLoaderService
import overlay.OverlayLocals
import app.relay.EventBridge
import saveable.SavedStateStore
import saveable.SaveableLocals
import services.ServiceProviders
import sqlite.SQLiteReflection
import app.actions2.FileChooserState
import text.TextLocals
import text.TextStyleLocals
import units.PackedValue
import videofinder.Mode
import viewmodel.ViewModelLocals
import viewmodels.ScreenViewModel
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.ServiceConfigurationError
import java.util.concurrent.TimeUnit

/**
 * The kinds of SingletonProvider that are library lambdas R8 merged into it (serializers, Ktor,
 * Compose and lifecycle locals, Room's hidden SQLite methods, service loaders, view model factory),
 * and its constructor from the database, as the first commit had them. Nothing in the app calls
 * these kinds; the class stays out of the build until the types it names exist. Other kinds go to
 * SingletonProvider.
 */
class SingletonProviderLibraryKinds(@JvmField val kind: Int) : () -> Any? {

    /**
     * The database is ignored. This constructor always fixes kind 21, so invoke yields
     * SubtitleDecoderFactoryImpl(0).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(database: AppDatabase_Impl) : this(21)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ObjectSerializer("com.mivodex.zeus.HomeScreen", HomeScreen, emptyArray())
            1 -> ObjectSerializer("com.mivodex.zeus.SearchScreen", SearchScreen, emptyArray())
            2 -> ClientUpgradeContent.a()
            3 -> HttpRequestBuilder.a()
            // Touching the locals holder loads its class. The branch itself always yields null.
            5 -> {
                OverlayLocals.local
                null
            }
            6 -> PackedValue(0L)
            7 -> PackedValue(0L)
            11 -> {
                try {
                    // This is a hidden SQLiteDatabase method. Any failure, including access being
                    // refused, yields null, so callers must treat it as optional.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    declaredMethod
                } catch (e: Throwable) {
                    null
                }
            }
            12 -> {
                try {
                    // This reuses the method resolved by kind 11. When that is null, the safe-call
                    // chain returns null without a lookup.
                    val threadSession = (SQLiteReflection.threadSessionMethod as Lazy<*>).value as Method?
                    threadSession?.returnType?.getDeclaredMethod(
                        "beginTransaction",
                        Int::class.javaPrimitiveType,
                        SQLiteTransactionListener::class.java,
                        Int::class.javaPrimitiveType,
                        CancellationSignal::class.java
                    )
                } catch (e: Throwable) {
                    null
                }
            }
            13 -> {
                // A failure while creating the provider is reported as ServiceConfigurationError,
                // the same type ServiceLoader uses for broken providers.
                val iterator = try {
                    Arrays.asList(DefaultLoaderService()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceProviders.fromList(iterator.asSequence().toList())
            }
            14 -> {
                val iterator = try {
                    Arrays.asList(DefaultFormatService()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                ServiceProviders.fromList(iterator.asSequence().toList())
            }
            16 -> v0_2()
            17 -> {
                val builder = ViewModelFactoryBuilder(0)
                val initializer = Descriptor2(4)
                builder.addInitializer(ScreenViewModel::class, initializer)
                builder.build()
            }
            18 -> SavedStateStore(LinkedHashMap())
            19 -> {
                SaveableLocals.local
                null
            }
            21 -> SubtitleDecoderFactoryImpl(0)
            22 -> Mode.NORMAL
            23 -> {
                TextLocals.local
                null
            }
            24 -> {
                TextStyleLocals.local
                null
            }
            25 -> {
                LifecycleLocals.local
                null
            }
            26 -> {
                ViewModelLocals.local
                null
            }
            else -> SingletonProvider(kind).invoke()
        }
    }
}
