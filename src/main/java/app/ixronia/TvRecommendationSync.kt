/*
 * Keeps the TV launcher's preview programs in the first preview channel in step with a fetched
 * list of recommended sites. Construction starts an unforced sync on an IO coroutine. syncTopSites
 * checks the enabled setting and a 48-hour window, records the current time, then fetches the
 * remote list. It compares that list with the channel's programs, keyed by the "url" query
 * parameter of each program's intent URI. It deletes programs whose url is gone, inserts new urls,
 * and rewrites matching ones only when a field differs.
 */
package app.ixronia

import android.content.ContentUris
import android.net.Uri
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import prefs.AppPrefs
import appprefs.AppSettings
import com.mivodex.zeus.App
import com.google.android.gms.internal.ads.rr_2
import textinput.SwitchFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.Logger2
import app.config.RemoteConfigRepository

/**
 * Manages TV channel operations and synchronization with top sites.
 * This class is responsible for syncing top site data with the TV launcher recommendations channel.
 *
 * @property app Application context used for content resolver access
 * @property fetchPrograms Function that fetches the latest top sites data
 * @property firebaseRemoteConfigUtil Utility for accessing remote configuration values
 * @property intentUriFactory Function that generates intent URIs for sites
 */
class TvRecommendationSync(
        private val app: App,
        rawAppPrefs: AppPrefs,
        private val fetchPrograms: suspend () -> Any?,
        private val firebaseRemoteConfigUtil: RemoteConfigRepository,
        private val intentUriFactory: SwitchFunction
) {

    /** The default channel that programs are added to. */
    private val defaultChannel: PreviewChannel by lazy {
        // Resolved on first access, which happens inside syncTopSites after the enabled and time
        // checks; first() throws NoSuchElementException when the app has no preview channels.
        PreviewChannelHelper(app).allChannels.first()
    }

    private val settings: AppSettings = rawAppPrefs.tvRecommendationSettings
    private val syncPrefs = rawAppPrefs.tvRecommendationSyncPrefs
    /**
     * Manager for TV channel operations.
     */
    private val channelManager = rr_2("samplebrowser://browser.example", intentUriFactory)

    /**
     * The sync started here uses force = false, so it honours the 48-hour window, and throttle =
     * false; the scope is not stored, so nothing here cancels it.
     */
    init {
        val coroutineScope =
                CoroutineScope(
                        Dispatchers.IO
                )
        coroutineScope.launch {
            syncTopSites(false, false)
        }
    }

    /**
     * force skips the time check; throttle only adds a 100 ms pause before each update, while
     * every deletion pauses 100 ms regardless.
     */
    suspend fun syncTopSites(force: Boolean, throttle: Boolean) {
        if (!settings.enabled) {
            Logger2.w("TopSitesIxroNia", "Not enabled", null)
            return
        }
        val currentTimeStamp = System.currentTimeMillis()
        if (!force) {
            val lastSync = syncPrefs.N.get()

            // A stored value of zero or less counts as never synced. Example: a sync 10 hours ago
            // gives 36,000,000 ms, which is below the limit, so the call returns.
            if (lastSync > 0 &&
                            currentTimeStamp - lastSync < 172800_000
            ) { // 48*60*60*1000 = 172800_000 -> 48 hours
                Logger2.d("TopSitesIxroNia", "Last sync was less than 48 hours ago, skipping", null)
                return
            }
        }
        // The timestamp is saved before fetching, so a fetch or insert that throws still counts as
        // a sync, and an unforced call within 48 hours is skipped.
        syncPrefs.E(currentTimeStamp)

        // Fetch the latest top sites data
        @Suppress("UNCHECKED_CAST")
        val remotePrograms = fetchPrograms() as List<RecommendationSite>

        // This snapshot is read once and drives the delete and update decisions; later inserts do
        // not change it.
        val existingPrograms: List<Program> =
                channelManager.B(app, defaultChannel.id)

        // map: url -> programId
        val existingUrlToProgramId =
            existingPrograms.associate { program ->
                val uri = program.intentUri
                // An intent URI without a url parameter maps to the empty key. When several
                // programs share a url, associate keeps the last id, so only that program can be
                // deleted or updated.
                val url = android.net.Uri.parse(uri).getQueryParameter("url") ?: ""
                url to program.id
            }

        val remoteUrlSet = remotePrograms.map { it.url }.toSet()

        // The three sets partition the work. Example: existing urls {a, b} and remote urls {b, c}
        // give add c, delete a, update b.
        val toAdd = remotePrograms.filterNot { remote -> remote.url in existingUrlToProgramId }

        val toDelete =
            existingUrlToProgramId.filterKeys { programUrl ->
                programUrl !in remoteUrlSet
            }
        val toUpdate =
            remotePrograms.filter { remote -> remote.url in existingUrlToProgramId }

        // Each deletion removes the provider row and the matching entry in the cached map, so the
        // cache lookup after an insert does not return a deleted program.
        toDelete.forEach { (programUrl, programId) ->
            Logger2.w("TopSitesIxroNia", "Deleting program: $programId: $programUrl", null)
            val uri = android.content.ContentUris.withAppendedId(TvContractCompat.PreviewPrograms.CONTENT_URI, programId)
            // Delete
            app.contentResolver.delete(uri, null, null)
            // update cache
            (channelManager.N as LinkedHashMap<Long, Program>).remove(programId)
            delay(100)
        }

        toAdd.forEach { program ->
            Logger2.d(
                "TopSitesIxroNia",
                "Adding program: ${program.title} to default channel: ${defaultChannel.id}",
                null
            )
            val channelId = defaultChannel.id
            // The cast throws ClassCastException if the returned value is not a Uri, which ends
            // the whole sync.
            val intentUri = (channelManager.z as SwitchFunction).invoke(program.url) as Uri
            // Skip sites that already have a program with the same intent in the channel
            try {
                // The channel is re-read for every addition, so a program inserted earlier in this
                // loop with the same intent URI is skipped. If the read fails, the error is logged
                // and the insert still happens.
                val programs: List<Program> = channelManager.B(app, channelId)
                Logger2.w("RecommendationsChannel", "Programs: ${programs.size}", null)
                if (programs.any { it.intentUri == intentUri.toString() }) {
                    Logger2.w("RecommendationsChannel", "Program already exists", null)
                    return@forEach
                }
            } catch (e: Exception) {
                Logger2.e("RecommendationsChannel", "Error checking if program exists: $e", null)
            }

            // Title, description, poster and weight come from the remote site, and the poster is
            // parsed from imageUrl.
            val newProgram =
                    PreviewProgram.Builder()
                            .setChannelId(channelId)
                            .setType(4)
                            .setTitle(program.title)
                            .setDescription(program.description)
                            .setPosterArtUri(Uri.parse(program.imageUrl))
                            .setIntentUri(intentUri)
                            .setWeight(program.weight)
                            .build()
            val programUri = app.contentResolver.insert(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                newProgram.toContentValues()
            )
            // Throwing here stops the sync: the remaining additions and all updates are skipped,
            // while the timestamp stays saved.
            if (programUri == null) {
                Logger2.w("RecommendationsChannel", "Program URI is null", null)
                throw Exception("Program URI is null")
            }
            val programId = ContentUris.parseId(programUri)
            Logger2.d("RecommendationsChannel", "Added Program URI: $programUri , ID: $programId", null)

            // Look the inserted program up in the cache, else read it back from the provider
            var added: Program? = (channelManager.N as LinkedHashMap<Long, Program>)[programId]
            // When the cache has no entry, the row is read back by id. A missing poster or
            // thumbnail becomes an empty string, which matches how the update step compares
            // thumbnails.
            if (added == null) {
                val cursor = app.contentResolver.query(
                    ContentUris.withAppendedId(TvContractCompat.PreviewPrograms.CONTENT_URI, programId),
                    null,
                    null,
                    null,
                    null
                )
                if (cursor == null) {
                    Logger2.w("RecommendationsChannel", "Cursor is null", null)
                } else {
                    if (cursor.moveToNext()) {
                        val stored = PreviewProgram.fromCursor(cursor)
                        added = Program(
                            stored.id,
                            stored.channelId,
                            stored.title,
                            stored.description,
                            stored.posterArtUri?.toString() ?: "",
                            stored.thumbnailUri?.toString() ?: "",
                            stored.intentUri.toString(),
                            stored.weight
                        )
                    }
                    // The cursor is closed only on the non-null branch, whether or not a row was
                    // found.
                    cursor.close()
                }
            }
            // A program that can be found neither in the cache nor in the provider aborts the rest
            // of the sync, as a failed insert does.
            if (added == null) {
                Logger2.e("RecommendationsChannel", "Program is null", null)
                throw Exception("Program is null")
            }
        }

        var updatedCount = 0
        toUpdate.forEach { remote ->
            val programId = existingUrlToProgramId[remote.url] ?: return@forEach
            val existing = existingPrograms.firstOrNull { p -> p.id == programId } ?: return@forEach
            // Updates build the intent with intentUriFactory and compare it as a string against
            // the stored intentUri.
            val newIntent = intentUriFactory.invoke(remote.url).toString()

            val old = existing
            val oldThumb = old.thumbnailUri
            // The thumbnail only counts when it is non-empty. Example: poster equal to imageUrl
            // and thumbnail "" gives no update unless the intent, text or weight differ.
            val needUpdate =
                old.intentUri != newIntent ||
                old.description != remote.description ||
                old.title != remote.title ||
                old.posterArtUri != remote.imageUrl ||
                (oldThumb.isNotEmpty() && oldThumb != remote.imageUrl)||
                old.weight != remote.weight

            if (needUpdate) {
                Logger2.d("TopSitesIxroNia", "Updating program: $programId ${remote.url}", null)

                if(throttle){
                    delay(100)
                }

                // The rewrite keeps the existing id and channel, replaces every compared field,
                // and sets no thumbnail.
                val uri = android.content.ContentUris.withAppendedId(TvContractCompat.PreviewPrograms.CONTENT_URI, existing.id)
                val updatedProgram =
                        PreviewProgram.Builder()
                                .setId(existing.id)
                                .setChannelId(existing.channelId)
                                .setType(4)
                                .setTitle(remote.title)
                                .setDescription(remote.description)
                                .setPosterArtUri(Uri.parse(remote.imageUrl))
                                .setIntentUri(Uri.parse(newIntent))
                                .setWeight(remote.weight)
                                .build()
                app.contentResolver.update(uri, updatedProgram.toContentValues(), null, null)
                updatedCount++
            }
        }

        // toAdd.size counts planned additions, including ones skipped as duplicates, while
        // updatedCount counts only rows actually rewritten.
        Logger2.d(
            "TopSitesIxroNia",
            "added: ${toAdd.size} | deleted: ${toDelete.size} | updated: $updatedCount",
            null
        )
    }
}
