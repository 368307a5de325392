/*
 * Two-argument callback whose kind, fixed at construction, picks one action on a stored target.
 * Kinds 0 and 1 draw a title text for a download or a preview through MaterialText.b, and 2 merges
 * a set into a shared atomic reference. Kinds 3 and 5 scroll a web view dialog or a WebView, and 4
 * invokes a composable. Any other kind forwards a scroll change to a PDF view's listener. Every
 * branch that returns gives back the Unit from e0_2.a.
 */
package app.download.ui;

import a3.e_2;

import android.webkit.WebView;

import app.dispatch5.TaskDispatcher;
import app.download3.ActiveDownload;
import app.request.PreviewHolder;
import app.ui.MaterialText;
import app.ui10.CollectionHelpers;

import com.common.components.webviewdialog.WebViewDialogController;
import com.rajat.pdfviewer.PdfRendererView;

import i1.r_2;
import i1.s_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kp.n_2;

import t1.u_2;

import uo.e0_2;

import vo.o_2;

import y.g0_2;

public final class DualArgAction implements n_2 {
    public final int kind;
    public final Object target;

    public DualArgAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * flags is ignored; this constructor always builds kind 4.
     */
    public DualArgAction(g0_2 composable, int flags) {
        this.kind = 4;
        this.target = composable;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        kotlin.Unit unit = e0_2.a;
        switch (this.kind) {
            case 0:
                ActiveDownload download = (ActiveDownload) this.target;
                r_2 composer = (r_2) first;
                int level = (Integer) second;
                // For level 2, (2&3)==2 so the second argument is false; for level 3 it is true.
                // When S returns false, V runs instead of drawing the text.
                if (composer.S(level & 1, (level & 3) != 2)) {
                    MaterialText.b(download.fileName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                PreviewHolder previewHolder = (PreviewHolder) this.target;
                r_2 composer2 = (r_2) first;
                int level2 = (Integer) second;
                if (composer2.S(level2 & 1, (level2 & 3) != 2)) {
                    MaterialText.b(previewHolder.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer2, 0, 3072, 122878);
                } else {
                    composer2.V();
                }
                return unit;
            case 2:
                u_2 stateHolder = (u_2) this.target;
                Set set = (Set) first;
                t1.f_2 snapshot = (t1.f_2) second;
                AtomicReference atomicReference = stateHolder.b;
                // Lock-free merge: read the current value, build the merged collection, then try
                // compareAndSet; the outer loop rebuilds from the fresh value when another writer
                // got in first.
                while (true) {
                    Object current = atomicReference.get();
                    Collection collection;
                    // null stores the incoming set itself; a Set is put with the new set into a
                    // two-element array for CollectionHelpers.listOrEmpty; a List is combined via
                    // o_2.f0 with a one-element list of the new set; any other type throws e_2.
                    if (current == null) {
                        collection = set;
                    } else if (current instanceof Set) {
                        Set[] setArr = new Set[2];
                        setArr[0] = (Set) current;
                        setArr[1] = set;
                        collection = CollectionHelpers.listOrEmpty(setArr);
                    } else if (current instanceof List) {
                        collection = o_2.f0((Collection) current, CollectionHelpers.listOfSingle(set));
                    } else {
                        s_2.d("Unexpected notification");
                        throw new e_2(0);
                    }
                    // Retries compareAndSet only while the reference still holds current; once it
                    // differs, breaks so the collection is rebuilt.
                    while (true) {
                        if (atomicReference.compareAndSet(current, collection)) {
                            // After a successful swap, stateHolder.a receives a new
                            // TaskDispatcher(12, stateHolder) only when stateHolder.c() returns
                            // true.
                            if (stateHolder.c()) {
                                stateHolder.a.invoke(new TaskDispatcher(12, stateHolder));
                            }
                            return unit;
                        } else if (atomicReference.get() != current) {
                            break;
                        }
                    }
                }
            case 3:
                ((WebViewDialogController) this.target).scrollBy((Integer) first, (Integer) second);
                return unit;
            case 4:
                g0_2 composable = (g0_2) this.target;
                // The Integer in second is unboxed on the next line and dropped; a null or
                // non-Integer argument still throws there.
                r_2 composer3 = (r_2) first;
                ((Integer) second).intValue();
                composable.a(i1.b_2.F(1), composer3);
                return unit;
            case 5:
                ((WebView) this.target).scrollBy((Integer) first, (Integer) second);
                return unit;
            default:
                // Kind 6 and any unlisted kind land here; c0 is null-checked, so with no listener
                // set this is a no-op.
                PdfRendererView pdfRendererView = (PdfRendererView) this.target;
                boolean booleanValue = ((Boolean) first).booleanValue();
                float floatValue = ((Float) second).floatValue();
                zn.u_2 scrollChangedListener = pdfRendererView.c0;
                if (scrollChangedListener != null) {
                    scrollChangedListener.a(booleanValue, floatValue);
                }
                return unit;
        }
    }
}
