/*
 * Captures every argument of a SearchFieldBox.render call together with its receiver. When invoked
 * with a composer, it repeats that call with the stored values. The final argument is F applied to
 * the stored changed value with its low bit set.
 */
package app.ui5;

import c2.o0_2;
import app.flow2.k_2;
import compose.layout.z0_2;
import i1.b_2;
import i1.r_2;
import app.adapter.t_2;
import kp.n_2;
import uo.e0_2;

public final class SearchLambda implements n_2 {
    public final int $$changed;
    public final t_2 $trailingIcon;
    public final SearchFieldColors $textFieldState;
    public final o0_2 $containerColor;
    public final boolean $enabled;
    public final boolean $isError;
    public final SearchFieldBox $modifier;
    public final n_2 $label;
    public final n_2 $shape;
    public final n_2 $value;
    public final k_2 $supportingText;
    public final n_2 $placeholder;
    public final String $query;
    public final n_2 $trailing;
    public final z0_2 $contentPadding;

    /**
     * Each argument is stored once. render receives them back in the same order this constructor
     * takes them, from str through the last function, followed by the composer and the flag value.
     */
    public SearchLambda(SearchFieldBox searchFieldBox, String str, n_2 function2, boolean z, boolean z2, t_2 trailingIcon, k_2 supportingText, n_2 function22, n_2 function23, n_2 function24, o0_2 containerColor, SearchFieldColors searchFieldColors, z0_2 contentPadding, n_2 function25, int i) {
        this.$modifier = searchFieldBox;
        this.$query = str;
        this.$value = function2;
        this.$enabled = z;
        this.$isError = z2;
        this.$trailingIcon = trailingIcon;
        this.$supportingText = supportingText;
        this.$label = function22;
        this.$placeholder = function23;
        this.$shape = function24;
        this.$containerColor = containerColor;
        this.$textFieldState = searchFieldColors;
        this.$contentPadding = contentPadding;
        this.$trailing = function25;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 first means a stored 4, for example, reaches F as 5.
        int F = b_2.F(this.$$changed | 1);
        o0_2 containerColor = this.$containerColor;
        this.$modifier.render(this.$query, this.$value, this.$enabled, this.$isError, this.$trailingIcon, this.$supportingText, this.$label, this.$placeholder, this.$shape, containerColor, this.$textFieldState, this.$contentPadding, this.$trailing, composer, F);
        return e0_2.a;
    }
}
