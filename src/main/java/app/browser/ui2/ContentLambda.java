/*
 * Two-argument callback whose kind chooses one of six unrelated uses of a single wrapped n_2. Kind
 * 0 delegates to TrailingIconContent. Kinds 1 and 2 forward a String and a List to ktor's
 * UtilsKt.a or StringValuesKt.a. Kind 3 validates and copies a List that the wrapped function
 * produces. Kind 4 invokes the content under a Composer check. Every other kind passes the content
 * to uo.e_2.a.
 */
package app.browser.ui2;

import io.ktor.client.engine.UtilsKt;
import io.ktor.util.StringValuesKt;

import java.util.ArrayList;
import java.util.List;

import i1.Composer;
import kp.n_2;
import app.ui9.Unit;

public final class ContentLambda implements n_2 {
    public final int kind;
    public final n_2 content;

    /**
     * The byte is ignored; i becomes the kind directly.
     */
    public ContentLambda(n_2 function2, int i, byte b) {
        this.kind = i;
        this.content = function2;
    }

    /**
     * key is ignored and kind is fixed at 5, which falls into the default branch.
     */
    public ContentLambda(int key, n_2 function2) {
        this.kind = 5;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Kind 0 (a chip's trailing slot) is now TrailingIconContent.
                return new TrailingIconContent(this.content).invoke(p1, p2);

            case 1: {
                String p0 = (String) p1;
                List p3 = (List) p2;
                return UtilsKt.a(this.content, p0, p3);
            }
                
            case 2: {
                String p0 = (String) p1;
                List p3 = (List) p2;
                return StringValuesKt.a(this.content, p0, p3);
            }
                
            case 3: {
                s1.a_2 valueHolder = (s1.a_2) p1;
                // Each non-null element is checked through valueHolder.i when that field is set,
                // and a failing element throws, for example "item at index 2 can't be saved: x".
                List list = (List) this.content.invoke(valueHolder, p2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object element = list.get(i);
                    if (element != null) {
                        s1.e_2 validator = valueHolder.i;
                        if (validator != null && !validator.b(element)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + element).toString());
                        }
                    }
                }
                // An empty list yields null rather than a copy; otherwise a new ArrayList is
                // returned, so later changes to the produced list do not reach it.
                return list.isEmpty() ? null : new ArrayList(list);
            }
                
            case 4: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                // The two arguments to S come from $changed. For example, $changed 2 passes 0 and
                // false, while $changed 3 passes 1 and true.
                if ($composer.S(($changed & 1), ($changed & 3) != 2)) {
                    // A null content takes the same b0 and p(false) sequence as the non-null path,
                    // only with a different key and no call.
                    if (this.content == null) {
                        $composer.b0(-151036839);
                    } else {
                        $composer.b0(133675176);
                        this.content.invoke($composer, 0);
                    }
                    $composer.p(false);
                } else {
                    // When S returns false, only V is called and the content is not invoked.
                    $composer.V();
                }
                return Unit.INSTANCE;
            }
                
            default: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                uo.e_2.a(this.content, $composer, i1.b_2.F(1));
                return Unit.INSTANCE;
            }
        }
    }
}
