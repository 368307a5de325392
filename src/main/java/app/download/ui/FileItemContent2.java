/*
 * Builds one row of a file list for a given index. It records in a bitmask whether the item scope
 * and index changed, then either renders the row through DownloadsScreenKt.showFileActions or
 * calls composer.V. The click action and the loader are cached in composer slots via P and m0 and
 * rebuilt only when their inputs change or the slot is empty.
 */
package app.download.ui;

import android.content.Context;

import app.actions2.FileCallbackAction;
import app.dispatch.ModelState;
import app.downloads.DownloadsLoader;
import app.ui.search.Loader;

import i1.r_2;
import i1.v0_2;

import java.io.File;
import java.util.List;

import kp.k_2;
import kp.p_2;

import uo.e0_2;

import v1.m_2;

public final class FileItemContent2 implements p_2 {
    public final Context context;

    public final ModelState modelState;

    public final k_2 onFileAction;

    public final DownloadsLoader downloadsLoader;

    public final List files;

    public final boolean highlightFirst;
    public final boolean useCache;

    public FileItemContent2(List files, boolean highlightFirst, k_2 onFileAction, ModelState modelState, DownloadsLoader downloadsLoader, Context context, boolean useCache) {
        this.files = files;
        this.highlightFirst = highlightFirst;
        this.onFileAction = onFileAction;
        this.modelState = modelState;
        this.downloadsLoader = downloadsLoader;
        this.context = context;
        this.useCache = useCache;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        i0.b_2 itemScope = (i0.b_2) scopeArg;
        r_2 composer = (r_2) composerArg;
        int index = ((Number) indexArg).intValue();
        int changed = ((Number) changedArg).intValue();
        // When a bit pair is zero the composer is asked: the scope sets 4 or 2 in bits 6, the
        // index sets 32 or 16 in bits 48.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // Starting from 128, a scope giving 2 and an index giving 16 make 146, so the second
        // argument is false; any other pattern in bits 1, 2, 16 and 128 makes it true.
        if (composer.S(changed & 1, (changed & 147) != 146)) {
            File downloadFile = (File) this.files.get(index);
            composer.b0(-1440564360);
            composer.b0(-911743950);
            v1.p_2 modifier = androidx.compose.foundation.layout.a_2.p(m_2.f, 0.0f, 0.0f, 0.0f, 12, 7);
            boolean isSingleSelected = this.highlightFirst && index == 0;
            k_2 callback = this.onFileAction;
            // Non-short-circuit | runs every composer.f/h call each time, even after one reports a
            // change.
            boolean isChanged = composer.f(callback) | composer.h(downloadFile);
            Object clickAction = composer.P();
            v0_2 empty = i1.m_2.a;
            // i1.m_2.a marks an empty slot; the same rule rebuilds FileCallbackAction (variant 1,
            // from callback and file) and, below, Loader (variant 2, from model, loader, context
            // and file).
            if (isChanged || clickAction == empty) {
                clickAction = new FileCallbackAction(callback, downloadFile, 1);
                composer.m0(clickAction);
            }
            kp.a_2 clickCallback = (kp.a_2) clickAction;
            ModelState model = this.modelState;
            boolean isChanged2 = composer.h(model);
            DownloadsLoader settings = this.downloadsLoader;
            boolean isChanged3 = isChanged2 | composer.h(settings);
            Context context = this.context;
            boolean isChanged4 = isChanged3 | composer.h(context) | composer.h(downloadFile);
            Object loadAction = composer.P();
            if (isChanged4 || loadAction == empty) {
                loadAction = new Loader(model, settings, context, downloadFile, 2);
                composer.m0(loadAction);
            }
            kp.a_2 currentLoader = (kp.a_2) loadAction;
            boolean useCache = this.useCache;
            DownloadsScreenKt.showFileActions(modifier, isSingleSelected, downloadFile, clickCallback, currentLoader, useCache, composer, 6);
            // These two p(false) calls pair with the two b0 calls above; add or remove them
            // together.
            composer.p(false);
            composer.p(false);
        } else {
            composer.V();
        }
        return e0_2.a;
    }
}
