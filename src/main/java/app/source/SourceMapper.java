/*
 * Turns a source object into a u_2, chosen by kind: 0 takes a Uri's string, 1 a File path, 2 a
 * value read from a b0_2, 3 an Android resource id, and any other kind a String.
 */
package app.source;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import bu.b0_2;

import java.io.File;

import app.request2.n_2;

import va.m_2;
import va.u_2;

public final class SourceMapper {
    public final int kind;

    public SourceMapper(int i) {
        this.kind = i;
    }

    public final u_2 map(Object obj, n_2 options) {
        int i = this.kind;
        if (i == 0) {
            return m_2.i(((Uri) obj).toString());
        }
        if (i == 1) {
            return m_2.a(((File) obj).getPath());
        }
        if (i == 2) {
            return m_2.a(((b0_2) obj).f.t());
        }
        // Any kind other than 0 to 3 casts the input to String, which throws ClassCastException
        // for other types.
        if (i != 3) {
            return m_2.i((String) obj);
        }
        int intValue = ((Number) obj).intValue();
        Context context = options.a;
        // Only ids that resolve to a resource entry are mapped.
        try {
            if (context.getResources().getResourceEntryName(intValue) == null) {
                return null;
            }
            return m_2.i("android.resource://" + context.getPackageName() + "/" + intValue);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }
}
