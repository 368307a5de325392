/*
 * Fills in a default endpoint and version before forwarding a search to SearchProxyClientService;
 * every other argument is passed through unchanged.
 */
package app.search2;

import com.common.components.searchengine.SearchProxyClientService;

public abstract class SearchClient {
    public static Object searchWithDefaults(
            SearchProxyClientService service,
            String query, String lang, String country, String source,
            int limit, String type, String endpoint, String version,
            kotlin.coroutines.Continuation cont, int mask, Object defaults) {
        // A non-null defaults object is rejected before the service is called.
        if (defaults != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: search");
        }
        // Bits 64 and 128 of the mask mean the caller left these arguments at their defaults.
        String resolvedEndpoint = (mask & 64) != 0 ? "tv" : endpoint;
        // For example, mask 192 yields endpoint tv and version android, while mask 64 keeps the
        // passed version. Other mask bits are ignored here.
        String resolvedVersion = (mask & 128) != 0 ? "android" : version;
        return service.search(query, lang, country, source, limit, type, resolvedEndpoint, resolvedVersion, cont);
    }
}
