/*
 * Decodes a metadata sample into a TrackEvent, using the format chosen at construction. Format 0
 * parses a binary section: it walks a loop of entries, reads each entry's control code and
 * descriptors, and turns entries that yield both a base text and a path text into records holding
 * the two joined. Any other format reads one EmbeddedMessage made of two strings, two longs and
 * the remaining bytes.
 */
package app.subtitle.ait;

import app.dispatch2.BitReader;
import app.dispatch2.FrameSink;

import app.util.ComposeUtil;

import events.EmbeddedMessage;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import media.TrackEntry;
import media.TrackEvent;

import metadata.InputBuffer;

public final class ControlMode extends ComposeUtil {
    public final int format;

    public ControlMode(int kind) {
        this.format = kind;
    }

    /**
     * Fields are read in a fixed order. The getClass() calls throw NullPointerException if a
     * string is null, and the payload copies the sink's bytes from position up to limit.
     */
    public static EmbeddedMessage readMessage(FrameSink sink) {
        String first = sink.readString();
        first.getClass();
        String second = sink.readString();
        second.getClass();
        long firstNumber = sink.readLong();
        long secondNumber = sink.readLong();
        byte[] payload = Arrays.copyOfRange(sink.data, sink.position, sink.limit);
        return new EmbeddedMessage(first, second, firstNumber, secondNumber, payload);
    }

    @Override  // app.util.ComposeUtil
    public final TrackEvent decodeInternal(InputBuffer input, ByteBuffer buffer) {
        switch(this.format) {
            case 0: {
                // Only sections whose first byte is 0x74 are parsed. The get also advances the
                // buffer, but the BitReader below starts again at array offset 0.
                if(buffer.get() != 0x74) {
                    return null;
                }
                byte[] data = buffer.array();
                int limit = buffer.limit();
                BitReader reader = new BitReader(data, limit, 0, (byte) 0);
                reader.skipBits(12);
                int sectionLength = reader.readBits(12);
                // The end excludes the section's last 4 bytes. For example, a length of 100 read
                // ending at byte 3 gives sectionEnd = 3 + 100 - 4 = 99.
                int sectionEnd = reader.getPosition() + sectionLength - 4;
                reader.skipBits(44);
                reader.skipBytes(reader.readBits(12));
                reader.skipBits(16);
                ArrayList entries = new ArrayList();
                while(reader.getPosition() < sectionEnd) {
                    reader.skipBits(48);
                    int controlCode = reader.readBits(8);
                    reader.skipBits(4);
                    int loopLength = reader.readBits(12);
                    int loopEnd = reader.getPosition() + loopLength;
                    String prefix = null;
                    String suffix = null;
                    // Each descriptor is an 8-bit tag followed by an 8-bit length. Tags other than
                    // 2 and 21 are passed over by the jump to descriptorEnd.
                    while(reader.getPosition() < loopEnd) {
                        int tag = reader.readBits(8);
                        int length = reader.readBits(8);
                        int descriptorEnd = reader.getPosition() + length;
                        if(tag == 2) {
                            int kind = reader.readBits(16);
                            reader.skipBits(8);
                            // Only kind 3 is read: length-prefixed ASCII texts, each followed by a
                            // counted list of length-prefixed byte strings that are skipped.
                            // prefix ends as the last text read.
                            if(kind == 3) {
                                while(reader.getPosition() < descriptorEnd) {
                                    int textLength = reader.readBits(8);
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] textBytes = new byte[textLength];
                                    reader.readBytes(textLength, textBytes);
                                    String text = new String(textBytes, charset);
                                    int skipCount = reader.readBits(8);
                                    for(int i = 0; i < skipCount; ++i) {
                                        reader.skipBytes(reader.readBits(8));
                                    }
                                    prefix = text;
                                }
                            }
                        }
                        else if(tag == 21) {
                            Charset charset = StandardCharsets.US_ASCII;
                            byte[] textBytes = new byte[length];
                            reader.readBytes(length, textBytes);
                            suffix = new String(textBytes, charset);
                        }
                        // Jumping to the recorded end, scaled by 8 like the bit-based skips, keeps
                        // the walk aligned even when a descriptor was not fully read.
                        reader.setPosition(descriptorEnd * 8);
                    }
                    reader.setPosition(loopEnd * 8);
                    // Entries missing either text are dropped.
                    if(prefix == null || suffix == null) {
                        continue;
                    }
                    entries.add(new PropertyTypeTables(controlCode, prefix + suffix));
                }
                // An empty result yields null rather than an empty TrackEvent.
                return entries.isEmpty() ? null : new TrackEvent(entries);
            }
            default: {
                return new TrackEvent(new TrackEntry[]{ControlMode.readMessage(new FrameSink(buffer.array(), buffer.limit()))});
            }
        }
    }
}
