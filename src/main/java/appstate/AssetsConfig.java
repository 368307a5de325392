/*
 * Stateless value type: any two instances are equal, the hash is a fixed constant, and toString
 * reports fixed searchPage and sendFilesToTv paths.
 */
package appstate;

public final class AssetsConfig {
    public final boolean equals(Object obj) {
        if (obj instanceof AssetsConfig) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i = 1814388685 * 31;
        return i + -217183098;
    }

    public final String toString() {
        return "AssetsConfig(searchPage=html/search.html, sendFilesToTv=html/send_to_tv.html)";
    }
}
