/*
 * Captures a composable's arguments so the call can be run again later. invoke switches on
 * selector, casts the stored model and target back to their types, and calls either
 * showDownloadProgress or cursorContent with the composer it receives. The first constructor takes
 * selector from the caller and stores a VideoDownload with a modifier. The second constructor
 * fixes selector at 2 and stores a CursorController with content. changed and defaults are passed
 * on as stored, except that bit 0 of changed is set first.
 */
package app.download4;

import app.loading.progress.CursorController;

import cursor.CursorKt;

import kp.n_2;

import app.ui9.Unit;

public final class ContentLambda implements n_2 {
    // Picks which composable body this lambda runs.
    public final int selector;
    /**
     * Holds a VideoDownload for selectors 0 and 1 and a CursorController otherwise. invoke casts
     * it by selector, so a constructor and selector that disagree throw ClassCastException.
     */
    public final Object model;
    public final Object target;
    public final boolean isTv;
    public final int changed;
    public final int defaults;

    public ContentLambda(VideoDownload videoDownload, v1.p_2 modifier, boolean isTv, int changed, int defaults,
            int selector) {
        this.selector = selector;
        this.model = videoDownload;
        this.target = modifier;
        this.isTv = isTv;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ContentLambda(CursorController cursorController, boolean isTv, q1.b_2 content, int changed,
            int defaults) {
        this.selector = 2;
        this.model = cursorController;
        this.isTv = isTv;
        this.target = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.selector) {
            case 0:
                {
                    VideoDownload videoDownload = (VideoDownload) this.model;
                    v1.p_2 modifier = (v1.p_2) this.target;
                    i1.r_2 composer = (i1.r_2) $composer;
                    int flags = i1.b_2.F(this.changed | 1);
                    DownloadUiKt.showDownloadProgress(videoDownload, modifier, this.isTv, composer, flags,
                            this.defaults);
                    break;
                }
            // This makes the same call as case 0, so both selector values take an identical path.
            case 1:
                {
                    VideoDownload videoDownload = (VideoDownload) this.model;
                    v1.p_2 modifier = (v1.p_2) this.target;
                    i1.r_2 composer = (i1.r_2) $composer;
                    int flags = i1.b_2.F(this.changed | 1);
                    DownloadUiKt.showDownloadProgress(videoDownload, modifier, this.isTv, composer, flags,
                            this.defaults);
                    break;
                }
            // Every selector other than 0 or 1 lands here, including the 2 set by the cursor
            // constructor.
            default:
                {
                    CursorController cursorController = (CursorController) this.model;
                    q1.b_2 content = (q1.b_2) this.target;
                    i1.r_2 composer = (i1.r_2) $composer;
                    int flags = i1.b_2.F(this.changed | 1);
                    CursorKt.cursorContent(cursorController, this.isTv, content, composer, flags, this.defaults);
                    break;
                }
        }
        return Unit.a;
    }
}
