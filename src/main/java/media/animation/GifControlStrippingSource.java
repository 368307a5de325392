/*
 * Passes a byte source through an internal lookahead buffer unchanged, except just after each
 * occurrence of a fixed marker, where a small little-endian field may be patched. read drives
 * everything and calls requireBytes whenever a check needs bytes not yet buffered.
 */
package media.animation;

import bytes.Buffer;
import bytes.ByteString;
import bytes.ForwardingSource;
import bytes.Source;

import encoding.HexDecoder;

public final class GifControlStrippingSource extends ForwardingSource {
    public static final ByteString GRAPHIC_CONTROL_MARKER;
    public final Buffer buffer = new Buffer();

    static {
        ByteString empty = ByteString.EMPTY;
        GRAPHIC_CONTROL_MARKER = HexDecoder.decodeHex("0021F904");
    }

    public GifControlStrippingSource(Source delegate) {
        super(delegate);
    }

    /**
     * Tops the buffer up to j bytes by reading only the shortfall from the delegate. It returns
     * false when the delegate yields fewer bytes, for example at end of input.
     */
    public final boolean requireBytes(long j) {
        Buffer buffer = this.buffer;
        if (buffer.size >= j) {
            return true;
        }
        long j2 = j - buffer.size;
        if (super.read(buffer, j2) == j2) {
            return true;
        }
        return false;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        requireBytes(byteCount);
        Buffer buffer = this.buffer;
        if (buffer.size != 0) {
            long j = 0;
            while (true) {
                long j2 = -1;
                byte b = GRAPHIC_CONTROL_MARKER.data[0];
                while (true) {
                    // Scans for the marker's first byte and accepts a hit only when the whole
                    // marker follows it; j2 == -1 means no marker is in the buffered data.
                    j2 = this.buffer.indexOf(b, j2 + 1, Long.MAX_VALUE);
                    if (j2 == -1) {
                        break;
                    } else if (requireBytes(GRAPHIC_CONTROL_MARKER.data.length) && this.buffer.rangeEquals(j2, GRAPHIC_CONTROL_MARKER)) {
                        break;
                    }
                }
                if (j2 == -1) {
                    if (j < byteCount) {
                        long read = this.buffer.read(sink, byteCount - j);
                        if (read < 0) {
                            read = 0;
                        }
                        j += read;
                    }
                    if (j == 0) {
                        return -1;
                    }
                    return j;
                }
                // Emits everything through the end of the marker (j2 + 4 bytes), so the buffer now
                // starts at the block that follows it.
                long read2 = this.buffer.read(sink, j2 + 4);
                if (read2 < 0) {
                    read2 = 0;
                }
                j += read2;
                // Patches only when byte 4 of that block is zero. For example, bytes 1–2 of 0x01
                // 0x00 give 1 and are replaced, while 0x05 0x00 gives 5 and is kept. Byte 0 is
                // re-emitted and three bytes are skipped, so the length is unchanged.
                if (requireBytes(5) && this.buffer.getByte(4) == 0) {
                    Buffer current = this.buffer;
                    // Frame delays below 2 are rewritten to 10.
                    if ((((current.getByte(2) & 255) << 8) | (current.getByte(1) & 255)) < 2) {
                        sink.writeByte(this.buffer.getByte(0));
                        sink.writeByte(10);
                        sink.writeByte(0);
                        this.buffer.skip(3L);
                    }
                }
            }
        } else if (byteCount == 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
