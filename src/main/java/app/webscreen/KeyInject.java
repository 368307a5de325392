/*
 * A value type with no state of its own: every KeyInject equals every other, so hashCode returns
 * one constant and toString one fixed text.
 */
package app.webscreen;

public final class KeyInject extends Tab {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyInject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final String toString() {
        return "KeyInject(keyCodeMapping=null, keyCodePatch=false)";
    }
}
