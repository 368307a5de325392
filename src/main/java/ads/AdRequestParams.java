/*
 * Mutable holder of ad request state in public fields; defaults are index -1, count 0, mode 1,
 * every flag false and no settings.
 */
package ads;

import com.google.android.gms.internal.ads.m3_2;

public final class AdRequestParams {
    public boolean hasLoaded = false;
    public int index = -1;
    public int count = 0;
    public boolean visible = false;
    public int mode = 1;
    public m3_2 adSettings;
    public boolean locked = false;

    public AdRequestParams() {
    }

    /**
     * Copies every field from other; adSettings is copied as a reference, so both instances share
     * one m3_2 object.
     */
    public AdRequestParams(AdRequestParams other) {
        this.hasLoaded = other.hasLoaded;
        this.index = other.index;
        this.count = other.count;
        this.visible = other.visible;
        this.mode = other.mode;
        this.adSettings = other.adSettings;
        this.locked = other.locked;
    }
}
