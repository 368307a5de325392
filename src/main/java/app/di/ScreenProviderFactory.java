/*
 * Builds one of three repositories for ServiceContainer, chosen by the kind fixed at construction.
 * Kind 0 gives BookmarksRep over the bookmark DAO, 1 gives SearchQueriesHolder, and anything else
 * gives HistoryRepository. Each call creates a new instance from values taken from the container's
 * lazy holders and getters.
 */
package app.di;

import app.database.BookmarkDao;
import app.database.ScopedFeature;
import app.database.ScopedService;

import app.history.HistoryRepository;

import app.search.SearchQueriesHolder;

import app.sync.BookmarksRep;

import kotlin.jvm.functions.Function0;

public final class ScreenProviderFactory implements Function0 {

    public final int kind;
    public final ServiceContainer container;

    public ScreenProviderFactory(ServiceContainer serviceContainer, int i) {
        this.kind = i;
        this.container = serviceContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ServiceContainer serviceContainer = this.container;
                return new BookmarksRep((BookmarkDao) serviceContainer.bookmarkDaoLazy.getValue());
            case 1:
                ServiceContainer serviceContainer2 = this.container;
                return new SearchQueriesHolder((ScopedService) serviceContainer2.serviceLazy.getValue());
            // Every kind other than 0 and 1, including negative ones, builds a HistoryRepository
            // from the app, the scoped feature, the settings and the cache.
            default:
                ServiceContainer serviceContainer3 = this.container;
                HistoryRepository historyRepository = new HistoryRepository(serviceContainer3.app,
                        (ScopedFeature) serviceContainer3.featureLazy.getValue(),
                        serviceContainer3.getSettings(), serviceContainer3.cache);
                return historyRepository;
        }
    }
}
