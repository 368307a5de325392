/*
 * A sized cache whose mode is fixed by its constructor. Built from a ConfigStore (kind 0, size
 * 20), loadConfig works as the miss handler that produces an app's config program. Built from a
 * Database (kind 1, size 25), it compiles the SQL text used as the key into a statement.
 * entryRemoved is the eviction hook, and in kind 1 it closes each statement as it leaves.
 */
package app.core

import android.text.TextUtils
import cache.SizedCache
import com.google.android.gms.internal.measurement.d0
import com.google.android.gms.internal.measurement.g2_2
import sqlite.Database
import statements.CachedStatement
import validation.Validate

class ConfigCache : SizedCache {
    val kind: Int
    /**
     * owner is the ConfigStore in kind 0 and the Database in kind 1, and each branch casts it on
     * that assumption.
     */
    val owner: Any

    constructor(store: ConfigStore) : super(20) {
        kind = 0
        owner = store
    }

    constructor(database: Database) : super(25) {
        kind = 1
        owner = database
    }

    override fun loadConfig(key: Any?): Any? {
        when (kind) {
            0 -> {
                val appId = key as String
                Validate.notEmpty(appId)
                val store = owner as ConfigStore
                val cachedConfigs = store.cachedConfigs
                val host = store.host as MeasurementHost
                val eesCache = store.eesCache
                val settings = host.settings
                val fallbackFlag = MeasurementFlags.eesDatabaseFallback
                var program: d0? = null
                // With the eesDatabaseFallback flag on, the config is read from storage. With the
                // flag off, it comes from the in-memory cachedConfigs map.
                if (settings.isEnabled(null, fallbackFlag)) {
                    store.checkOnWorker()
                    Validate.notEmpty(appId)
                    val storage = store.hub.storage
                    ServiceHub.checkInitialized(storage)
                    val record = storage.loadConfig(appId)
                    // When storage has no record, program stays null and the miss returns null.
                    if (record != null) {
                        val logger = host.logger
                        MeasurementHost.checkReady(logger)
                        logger.debugChannel.log(appId, "Populate EES config from database on cache miss. appId")
                        store.applyConfig(appId, store.parseConfig(record.payload as ByteArray?, appId))
                        program = eesCache.snapshot().get(appId) as d0?
                    }
                } else {
                    store.checkOnWorker()
                    Validate.notEmpty(appId)
                    if (!TextUtils.isEmpty(appId)) {
                        // A missing cached config, or one whose n() is 0, leaves program null.
                        val config = cachedConfigs.get(appId) as g2_2?
                        if (config != null && config.n() != 0) {
                            // The map is read again here. If the entry is gone or null,
                            // refreshConfig runs instead of applyConfig.
                            if (cachedConfigs.containsKey(appId) && cachedConfigs.get(appId) != null) {
                                store.applyConfig(appId, cachedConfigs.get(appId) as g2_2)
                            } else {
                                store.refreshConfig(appId)
                            }
                            // The program is taken from eesCache after the config has been
                            // applied, not from the config itself.
                            program = eesCache.snapshot().get(appId) as d0?
                        }
                    }
                }
                return program
            }
            else -> {
                val sql = key as String
                // In kind 1 the key is the SQL string and the value is a statement compiled on the
                // database connection.
                return (owner as Database).connection.compileStatement(sql)
            }
        }
    }

    override fun entryRemoved(evicted: Boolean, key: Any?, oldValue: Any?, newValue: Any?) {
        when (kind) {
            1 -> {
                val sql = key as String
                val closeable: AutoCloseable = oldValue as CachedStatement
                val replacement = newValue as CachedStatement?
                // Statements leaving the cache are closed.
                closeable.close()
                // The superclass still receives the removal, passing the already closed statement.
                super.entryRemoved(evicted, sql, closeable, replacement)
            }
            else -> super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }
}
