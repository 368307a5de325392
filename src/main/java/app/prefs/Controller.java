package app.prefs;

/**
 * What a settings row's click acts on (DisposeAction runs it): the search screen's
 * query-suggestions flag and the focus toggle of a clickable row.
 */
public interface Controller {
    void dispose();
}
