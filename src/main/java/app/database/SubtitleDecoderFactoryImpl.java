/*
 * Serves two unrelated roles. As a ValueSupplier, get returns one stored setting taken from a
 * static field picked by variant, typed per branch as Integer, Long, Boolean, Double or String. As
 * a SubtitleDecoderFactory it maps a track's sample MIME type to a decoder. supportsMimeType
 * accepts the same nine types that getTrackType and createDecoder handle, so a caller can check it
 * first and avoid their IllegalArgumentException. The variant has no effect on the MIME type
 * methods.
 */
package app.database;

import app.core.FlagRegistry;
import app.core.ValueSupplier;

import app.data.StringFormat;

import app.tasks.SubtitleDecoder;
import app.tasks.SubtitleDecoderFactory;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.ads.p5_2;
import com.google.android.gms.internal.ads.rr_2;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.d8;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.h8;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.m8;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.r6_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.s7_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.z7;

import compose.ComposeStateHolder;

import java.util.Objects;

import java.util.List;

import media.TrackFormat;

public final class SubtitleDecoderFactoryImpl implements SubtitleDecoderFactory, ValueSupplier {
    public final int variant;

    /**
     * Variants 5 through 28 each have their own branch in get; any other value takes the default
     * branch.
     */
    public SubtitleDecoderFactoryImpl(int variant) {
        this.variant = variant;
    }

    /**
     * The context is not read; the variant is fixed at 2, which get sends to its default branch,
     * while the MIME type methods behave the same for every variant.
     */
    public SubtitleDecoderFactoryImpl(Context context) {
        this.variant = 2;
    }

    /**
     * Compares the calling thread's Looper with the main Looper; on a thread that has no Looper,
     * myLooper returns null, so the result is false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object get() {
        // Most branches first read FlagRegistry.entries, which makes sure that class is
        // initialized before the value is fetched.
        switch (this.variant) {
            // Cases 5, 8, 11 and the default narrow the stored Long to int, keeping only its low
            // 32 bits, so 5000000000 becomes 705032704. A null stored value throws
            // NullPointerException at longValue.
            case 5: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                return (int) ((Long) w6_2.o0.b()).longValue();
            }
            case 6: {
                List flags = FlagRegistry.entries;
                m9_2 holder = (m9_2) l9_2.i.f.f;
                Boolean value = (Boolean) n9_2.a.b();
                // getClass on a null Boolean throws NullPointerException, so these branches never
                // return null; the same check guards the Long and Double branches below.
                value.getClass();
                return value;
            }
            case 7: {
                List flags = FlagRegistry.entries;
                s6_2 holder = (s6_2) r6_2.i.f.f;
                Boolean value = (Boolean) t6_2.a.b();
                value.getClass();
                return value;
            }
            case 8: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                return (int) ((Long) w6_2.f0.b()).longValue();
            }
            case 9: {
                List flags = FlagRegistry.entries;
                c9_2.i.get();
                Boolean value = (Boolean) e9_2.d.b();
                value.getClass();
                return value;
            }
            case 10: {
                // Cases 10, 13, 14 and 15 fetch their Boolean without reading FlagRegistry.entries
                // first; the holder cast throws ClassCastException if the field holds another
                // type.
                c8_2 holder = (c8_2) b8_2.i.f.f;
                Boolean value = (Boolean) d8.a.b();
                value.getClass();
                return value;
            }
            case 11: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                return (int) ((Long) w6_2.j0.b()).longValue();
            }
            case 12: {
                List flags = FlagRegistry.entries;
                k8_2.i.get();
                Boolean value = (Boolean) m8.c.b();
                value.getClass();
                return value;
            }
            case 13: {
                b7_2 holder = (b7_2) a7_2.i.f.f;
                Boolean value = (Boolean) c7_2.c.b();
                value.getClass();
                return value;
            }
            case 14: {
                t7_2 holder = (t7_2) s7_2.i.f.f;
                Boolean value = (Boolean) u7_2.a.b();
                value.getClass();
                return value;
            }
            case 15: {
                z7 holder = (z7) y7_2.i.f.f;
                Boolean value = (Boolean) a8_2.a.b();
                value.getClass();
                return value;
            }
            case 16: {
                List flags = FlagRegistry.entries;
                k8_2.i.get();
                Boolean value = (Boolean) m8.g.b();
                value.getClass();
                return value;
            }
            case 17: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                // Unlike the other branches, the String is returned without a null check, so this
                // case can yield null.
                return (String) w6_2.l.b();
            }
            case 18: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                // Cases 18 to 26 return the boxed Long as stored, not narrowed to int as in cases
                // 5, 8, 11 and the default.
                Long value = (Long) w6_2.Q.b();
                value.getClass();
                return value;
            }
            case 19: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.I.b();
                value.getClass();
                return value;
            }
            case 20: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.P.b();
                value.getClass();
                return value;
            }
            case 21: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.c0.b();
                value.getClass();
                return value;
            }
            case 22: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.C.b();
                value.getClass();
                return value;
            }
            case 23: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.S.b();
                value.getClass();
                return value;
            }
            case 24: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.q0.b();
                value.getClass();
                return value;
            }
            case 25: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.k.b();
                value.getClass();
                return value;
            }
            case 26: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                Long value = (Long) w6_2.F.b();
                value.getClass();
                return value;
            }
            case 27: {
                List flags = FlagRegistry.entries;
                n7_2 holder = (n7_2) m7_2.i.f.f;
                Boolean value = (Boolean) o7_2.a.b();
                value.getClass();
                return value;
            }
            case 28: {
                List flags = FlagRegistry.entries;
                h8.i.get();
                // The only branch that yields a Double.
                Double value = (Double) j8_2.c.b();
                value.getClass();
                return value;
            }
            default: {
                List flags = FlagRegistry.entries;
                u6_2.i.get();
                return (int) ((Long) w6_2.d.b()).longValue();
            }
        }
    }

    /**
     * Sorts a supported type into one of two groups: five types give 2 and four give 1, for
     * example application/pgs gives 2 and text/vtt gives 1. A null or unlisted type throws
     * IllegalArgumentException.
     */
    @Override
    public int getTrackType(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        // The null check has to come first, since a switch on a null String throws
        // NullPointerException rather than reaching the default.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/vobsub":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                case "text/vtt":
                case "text/x-ssa":
                    return 1;
                default:
                    break;
            }
        }
        // Reached for null and for every type not listed above.
        throw new IllegalArgumentException(StringFormat.concat("Unsupported MIME type: ", mimeType));
    }

    @Override
    public boolean supportsMimeType(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        // Objects.equals treats a null type as unequal, so a null MIME type yields false instead
        // of throwing; the nine types listed must stay in step with the switches in getTrackType
        // and createDecoder.
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    /**
     * Builds a new decoder on each call. The track's initialization data goes to the DVB, VobSub,
     * tx3g and SSA decoders only; the other five are built without it.
     */
    @Override
    public SubtitleDecoder createDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        List<byte[]> list = format.initializationData;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    return new dvb.DvbSubtitleParser(list);
                case "application/pgs":
                    // application/pgs and application/vobsub both construct rr_2 with different
                    // first arguments; only the vobsub one is also given the initialization data.
                    return new rr_2(16);
                case "application/vobsub":
                    return new rr_2(21, list);
                case "application/x-mp4-vtt":
                    return new ComposeStateHolder(3);
                case "application/x-quicktime-tx3g":
                    return new p5_2(1, list);
                case "application/x-subrip":
                    return new subrip.SubripSubtitleParser();
                case "application/ttml+xml":
                    return new ttml.TtmlSubtitleParser();
                case "text/vtt":
                    return new support.VttDecoder(12);
                case "text/x-ssa":
                    return new ssa.SsaSubtitleParser(list);
                default:
                    break;
            }
        }
        // Reached for null and for types outside the nine, with the same message as getTrackType.
        throw new IllegalArgumentException(StringFormat.concat("Unsupported MIME type: ", mimeType));
    }
}
