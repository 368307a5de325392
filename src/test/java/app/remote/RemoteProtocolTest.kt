package app.remote

import app.browser3.RemoteMessage
import com.garralia.remote.events.TvEvent
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone's ClientMessage through RemoteEventDecoder, and TvEvent.serialize's RemoteMessage. */
class RemoteProtocolTest {
    private fun fields(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply { write(); flush() }
        return out.toByteArray()
    }

    private fun decode(bytes: ByteArray) = RemoteEventDecoder.decode(bytes)

    @Test
    fun decodesEachKindOfClientMessage() {
        assertEquals(
            CursorMoveEvent(ScopeHolder.MOVE, 1.5f, -2f),
            decode(fields { writeByteArray(1, fields { writeEnum(1, 2); writeFloat(2, 1.5f); writeFloat(3, -2f) }) }),
        )
        assertEquals(
            Search("cats", "phone", true, false),
            decode(fields { writeByteArray(11, fields { writeString(1, "cats"); writeString(2, "phone"); writeBool(3, true) }) }),
        )
        assertEquals(
            PlayerCommandEvent(PlayerCommand.SeekTo, 30f),
            decode(fields { writeByteArray(12, fields { writeEnum(1, 7); writeFloat(2, 30f) }) }),
        )
        assertEquals(SetIncognitoModeEvent(true, false), decode(fields { writeByteArray(19, fields { writeBool(1, true) }) }))
        assertEquals(
            InjectStartScriptEvent(4, 9L, "run()", setOf("https://a", "https://b")),
            decode(fields {
                writeByteArray(18, fields {
                    writeInt32(1, 4)
                    writeByteArray(5, fields {
                        writeInt64(1, 9L); writeString(2, "run()")
                        writeString(3, "https://a"); writeString(3, "https://b"); writeString(3, "https://a")
                    })
                })
            }),
        )
        assertEquals(
            OpenVideoPlayer("https://v/1.m3u8", null, mapOf("Referer" to "https://v"), "Film", null, null),
            decode(fields {
                writeByteArray(16, fields {
                    writeString(1, "https://v/1.m3u8")
                    writeByteArray(3, fields { writeString(1, "Referer"); writeString(2, "https://v") })
                    writeString(4, "Film")
                })
            }),
        )
        val event = decode(fields {
            writeByteArray(15, fields {
                writeString(1, "open"); writeEnum(2, 3)
                writeByteArray(3, fields { writeString(1, "count"); writeByteArray(2, fields { writeInt32(1, 2) }) })
                writeInt64(4, 77L)
            })
        })
        assertEquals(AnalyticsEvent("open", LogLevel.WARN, linkedMapOf<String, Any?>("count" to 2), 77L), event)
        assertEquals(123L, (decode(fields { writeByteArray(20, fields { writeInt64(1, 123L) }) }) as ElapsedTimeEvent).elapsedMillis)
        assertEquals(UnknownEvent("[unknown]"), decode(ByteArray(0)))
    }

    @Test
    fun serializesTvEventsAsRemoteMessages() {
        val video = RemoteVideo("https://v/1.mp4", "video/mp4", mapOf("Cookie" to "c=1"), "Clip", null, "https://v", 5000L)
        assertArrayEquals(
            fields {
                writeByteArray(10, fields {
                    writeInt32(1, 2)
                    writeByteArray(11, fields {
                        writeByteArray(1, fields {
                            writeString(1, "https://v/1.mp4"); writeString(2, "video/mp4")
                            writeByteArray(3, fields { writeString(1, "Cookie"); writeString(2, "c=1") })
                            writeString(4, "Clip"); writeString(6, "https://v"); writeInt64(7, 5000L)
                        })
                    })
                })
            },
            VideosFound(2, arrayListOf(video)).serialize(),
        )
        val tabs = TvEvent.TabsChanged(listOf(SimpleTabState("T", "https://t", true, 5, false)))
        val bytes = tabs.serialize()
        assertArrayEquals(
            fields {
                writeByteArray(9, fields {
                    writeByteArray(1, fields { writeInt32(1, 5); writeString(2, "T"); writeString(3, "https://t"); writeBool(4, true) })
                })
            },
            bytes,
        )
        // RemoteMessage parses too: the runtime writes back the same bytes.
        assertArrayEquals(bytes, (RemoteMessage.newBuilder().build().parserForType.parseFrom(bytes) as MessageLite).toByteArray())
        assertArrayEquals(
            fields { writeByteArray(2, fields { writeBool(1, true); writeEnum(2, 2); writeString(3, "a.b"); writeInt32(9, 1) }) },
            TvEvent.KeyboardState(true, KeyboardMode.Url, "a.b").serialize(),
        )
    }
}
