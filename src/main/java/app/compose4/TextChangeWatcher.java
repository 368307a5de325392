/*
 * Forwards each text change to onChange as a String and ignores null text. The before and after
 * hooks do nothing, so onChange sees the full new text once per onTextChanged call.
 */
package app.compose4;

import android.text.Editable;
import android.text.TextWatcher;

import kp.k_2;

public final class TextChangeWatcher implements TextWatcher {
    public final k_2 onChange;

    public TextChangeWatcher(k_2 onChange) {
        this.onChange = onChange;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        if(text != null) {
            this.onChange.invoke(text.toString());
        }
    }
}
