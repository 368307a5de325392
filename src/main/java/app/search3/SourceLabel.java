/*
 * getLabel picks the label by subtype: the text for QuerySuggestion, the inner query for
 * HistorySearchQuery, the URL for WebsiteSuggestion; any other subclass throws
 * InvalidStateException with 0.
 */
package app.search3;

import errors.InvalidStateException;

public abstract class SourceLabel {
    public final String getLabel() {
        if (this instanceof QuerySuggestion) {
            return ((QuerySuggestion) this).getText();
        }
        if (!(this instanceof HistorySearchQuery)) {
            if (!(this instanceof WebsiteSuggestion)) {
                throw new InvalidStateException(0);
            }
            return ((WebsiteSuggestion) this).getUrl();
        }
        return ((HistorySearchQuery) this).getSearchQuery().getQuery();
    }
}
