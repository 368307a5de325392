package app.browser.ui2;

import i1.Composer;
import kp.n_2;
import app.ui9.Unit;

/**
 * A chip's trailing slot: draws the given content, or nothing when there is none.
 * (Kind 0 of the R8-merged app.browser.ui2.ContentLambda, moved into its own class; the hub hands it
 * on.)
 */
public final class TrailingIconContent implements n_2 {
    public final n_2 content;

    public TrailingIconContent(n_2 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        // The low bit of $changed is passed first. The second argument is false only when
        // the low two bits equal 2, so $changed 2 gives false and 3 gives true.
        if ($composer.S(($changed & 1), ($changed & 3) != 2)) {
            // Both branches call b0 with their own key and then share the p(false) below,
            // so null and non-null content keep the same pairing of calls.
            if (this.content == null) {
                $composer.b0(1255101303);
            } else {
                $composer.b0(-790796854);
                this.content.invoke($composer, 0);
            }
            $composer.p(false);
        } else {
            $composer.V();
        }
        return Unit.INSTANCE;
    }
}
