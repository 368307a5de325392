/*
 * Value record for one decoded entry: its control code and the URL joined from two descriptor
 * texts. It carries no wrapped format or bytes, and fill adds nothing to its target. toString
 * renders Ait(controlCode=...,url=...) through LogHelper.wrap.
 */
package app.subtitle.ait;

import adblock.LogHelper;

import com.google.android.gms.internal.ads.g9_2;

import media.FormatInfo;
import media.TrackEntry;

public final class PropertyTypeTables implements TrackEntry {
    public final int controlCode;
    public final String url;

    public PropertyTypeTables(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override  // media.TrackEntry
    public final void fill(g9_2 target) {
    }

    @Override  // media.TrackEntry
    public final FormatInfo wrappedFormat() {
        return null;
    }

    @Override  // media.TrackEntry
    public final byte[] wrappedBytes() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ait(controlCode=");
        builder.append(this.controlCode);
        builder.append(",url=");
        return LogHelper.wrap(builder, this.url, ")");
    }
}
