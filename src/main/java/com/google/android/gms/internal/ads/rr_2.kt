package com.google.android.gms.internal.ads

import android.content.Context
import android.media.tv.TvContract
import androidx.tvprovider.media.tv.PreviewProgram
import app.ixronia.Program

/**
 * The app's home-screen recommendations channel manager, under the name R8 gave it: [i] is the
 * channel's app link, [z] makes a program's intent from a site url, [M] caches channels and [N]
 * programs by id.
 */
class rr_2(@JvmField var i: Any?, @JvmField var z: Any?) {
    @JvmField var M: Any? = LinkedHashMap<Long, Any?>()
    @JvmField var N: Any? = LinkedHashMap<Long, Program>()

    /** The programs of channel [channelId] as the provider holds them; each is also cached in [N]. */
    fun B(context: Context, channelId: Long): List<Program> {
        val programs = ArrayList<Program>()
        val cursor = context.contentResolver.query(
            TvContract.buildPreviewProgramsUriForChannel(channelId), null, null, null, null
        ) ?: return programs
        @Suppress("UNCHECKED_CAST")
        val cache = N as LinkedHashMap<Long, Program>
        cursor.use {
            while (it.moveToNext()) {
                val stored = PreviewProgram.fromCursor(it)
                val program = Program(
                    stored.id,
                    stored.channelId,
                    stored.title ?: "",
                    stored.description ?: "",
                    stored.posterArtUri?.toString() ?: "",
                    stored.thumbnailUri?.toString() ?: "",
                    stored.intentUri?.toString() ?: "",
                    stored.weight
                )
                cache[program.id] = program
                programs.add(program)
            }
        }
        return programs
    }
}
