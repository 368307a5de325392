/*
 * Builds one dependency per call for ServiceContainer. The integer kind fixed at construction
 * selects what invoke creates, and every case takes its inputs from the container's app, analytics
 * and cache fields, its getters and its lazy holders. Most kinds construct a new object on each
 * call, several return DAOs from the container's database, and kind 24 builds that database. Kinds
 * 25 and 26 act as callbacks: factories of those kinds are created here and handed to
 * IntroScreenLoader and SearchEngineManager, so those objects call back into the container.
 */
package app.di;

import android.content.Context;
import android.media.AudioManager;

import adblock.AdBlocker;

import app.adblock.AutoWhitelistChecker;

import app.ads.CustomAdsLoader;

import app.ads2.ServerApi;

import app.analytics.AnalyticsTracker;

import app.billing.BillingManager;
import app.billing.PremiumOfferManager;

import app.core2.IntroScreenLoader;
import app.core2.SimpleInitializer;
import app.core2.VolumeState;
import app.core2.WebUtils;

import app.database.ScopedCallbackHolder;
import app.database.ScopedRepository;

import app.deeplink.DeepLinkHelper;

import app.downloads.DownloadsLoader;

import app.exoplayer.OutstreamVideoAdHelper;

import app.flow.RecommendationsFetchTask;

import app.history.HistoryRepository;

import app.main.AppComponent;
import app.main.Initializable;

import app.player.ComposeCallbacks;

import app.search.SearchQueriesHolder;

import app.search2.SearchEngineManager;
import app.search2.SearchProxyClient;

import app.search3.SuggestionRepository;

import app.config.RemoteConfigRepository;

import app.support.RestartIconCache;

import app.sync.BookmarksRep;

import app.ixronia.RecommendationRepository;
import app.ixronia.TvRecommendationSync;

import app.video.repository.VideosRepository;

import ads.whale.WhaleAdHelper;

import f9.u_2;

import fs.c0_2;
import fs.n0_2;

import is.v0_2;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ks.n_2;

import prefs.ViewPortState;

import readability.Readability;

import textinput.SwitchFunction;

import videofinder.VideoFinderConfig;

import com.common.components.database.AppDatabase;
import com.mivodex.zeus.App;

public final class ProviderFactory implements Function0 {

    /**
     * Chooses the branch of invoke. It is fixed for the life of the factory, so one instance
     * always yields the same kind of object.
     */
    public final int kind;
    public final ServiceContainer container;

    public ProviderFactory(ServiceContainer serviceContainer, int i) {
        this.kind = i;
        this.container = serviceContainer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ServiceContainer container = this.container;
        switch (kind) {
            case 0: {
                App app = container.app;
                // The third argument is true only when WebUtils.isTelevision says the app is not
                // running on a television.
                BillingManager syncManager = new BillingManager(container.app, container.analytics, !WebUtils.INSTANCE.isTelevision(app));
                return syncManager;
            }
            case 1:
                return new AdBlocker(container.app);
            case 2: {
                Context context = container.app;
                // getSystemService may return null; the branches below then treat the volume as 0.
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                // Stream 3 is AudioManager.STREAM_MUSIC. The volume is read twice, once for the
                // level holder and once for the muted flag, which is true exactly when that read
                // gives 0. For example, a level of 5 gives 5 and false, while a missing
                // AudioManager gives 0 and true.
                return new VolumeState((MutableStateFlow) v0_2.c(Integer.valueOf(audioManager != null ? audioManager.getStreamVolume(3) : 0)),
                        (MutableStateFlow) v0_2.c(Boolean.valueOf((audioManager != null ? audioManager.getStreamVolume(3) : 0) == 0)));
            }
            case 3: {
                App app = container.app;
                RecommendationRepository recommendationRepository = new RecommendationRepository(container.app);
                return recommendationRepository;
            }
            case 4: {
                App app = container.app;
                DeepLinkHelper deepLinkHelper = new DeepLinkHelper(7);
                // The recommendation sync gets a fetch task bound to this container, plus the
                // shared cache and the session.
                TvRecommendationSync syncManager =
                        new TvRecommendationSync(container.app, container.cache,
                        new RecommendationsFetchTask(container, null),
                        container.getSession(),
                        new SwitchFunction(25, deepLinkHelper));
                return syncManager;
            }
            case 5:
                return new AnalyticsTracker(container.app);
            case 6: {
                App app = container.app;
                return new Readability(container.app);
            }
            case 7:
                AutoWhitelistChecker autoWhitelistChecker = new AutoWhitelistChecker(container.cache);
                return autoWhitelistChecker;
            case 8:
                OutstreamVideoAdHelper outstreamVideoAdHelper = new OutstreamVideoAdHelper(container.analytics, container.getSettings(),
                        container.getRepository(), container.getSession());
                return outstreamVideoAdHelper;
            case 9: {
                n0_2 dispatchers = n0_2.a;
                CoroutineScope scope = c0_2.c(n_2.a);
                Initializable firebase = Initializable.Firebase;
                Initializable introScreen = Initializable.IntroScreen;
                Initializable whale = Initializable.Whale;
                // features lists all five Initializable entries the initializer knows about, while
                // enabled below holds the subset switched on for this device.
                Set features = ArraysKt.toSet(new Initializable[]{Initializable.Shortcuts, firebase, introScreen, Initializable.Admob, whale});
                // LinkedHashSet keeps insertion order, so enabled lists IntroScreen, then Whale,
                // then Firebase when all of them apply.
                Set enabled = new LinkedHashSet();
                // On a television, IntroScreen and Whale stay out of enabled, and Shortcuts and
                // Admob are never added here. For example, a phone with Firebase disabled in
                // config gets enabled = {IntroScreen, Whale}, and a television with it enabled
                // gets {Firebase}.
                if (!WebUtils.INSTANCE.isTelevision(container.app)) {
                    enabled.add(introScreen);
                    enabled.add(whale);
                }
                App app = App.instance;
                // The Firebase switch is read from the global AppComponent config, not from this
                // container.
                if (AppComponent.get().config.firebaseEnabled) {
                    enabled.add(firebase);
                }
                SimpleInitializer simpleInitializer = new SimpleInitializer(
                        scope,
                        features,
                        enabled,
                        new ComposeCallbacks(1));
                return simpleInitializer;
            }
            case 10:
                // DAO kinds 10, 20, 27, 28 and the default all call getDatabase on each invoke and
                // return a DAO from whatever it returns.
                return container.getDatabase().getBookmarkDao();
            case 11: {
                // Settings, repository and session are fetched into locals first, then passed to
                // WhaleAdHelper in the order repository, session, settings.
                ServerApi settings = container.getSettings();
                BillingManager repository = container.getRepository();
                RemoteConfigRepository session = container.getSession();
                return new WhaleAdHelper(container.app, repository, session,
                        settings, container.cache, new SwitchFunction(24, container));
            }
            case 12:
                // The final argument is a factory of kind 25, so IntroScreenLoader can report the
                // intro screen as ready to the initializer from initializerLazy by invoking it.
                return new IntroScreenLoader(WebUtils.INSTANCE.isTelevision(this.container.app),
                        this.container.getRepository(), this.container.cache,
                        this.container.analytics, this.container.getSettings(), new ProviderFactory(this.container, 25));
            case 13:
                return RestartIconCache.create(container.app, container.cache,
                        container.getRepository(),
                        container.getSession());
            case 14: {
                Context context = container.app;
                DownloadsLoader downloadsLoader = new DownloadsLoader(context);
                return downloadsLoader;
            }
            case 15:
                CustomAdsLoader customAdsLoader = new CustomAdsLoader(container.app,
                        container.getSettings(),
                        container.getRepository(), container.cache);
                return customAdsLoader;
            case 16:
                PremiumOfferManager premiumOfferManager = new PremiumOfferManager(container.cache,
                        container.getRepository());
                return premiumOfferManager;
            case 17:
                ServerApi serverClient = new ServerApi(container.app,
                        container.cache);
                return serverClient;
            case 18:
                // The callback holder here, and the search queries, history, bookmarks and
                // repository below, are pulled from the container's lazy holders with getValue and
                // cast to their concrete types.
                VideosRepository videosRepository = new VideosRepository(container
                        .getDatabase(), (ScopedCallbackHolder) container.callbackHolderLazy
                        .getValue(), container.cache);
                return videosRepository;
            case 19:
                SuggestionRepository suggestionRepository = new SuggestionRepository(container
                        .app, (SearchQueriesHolder) container.searchQueriesLazy.getValue(),
                        container.cache, (HistoryRepository) container.
                                historyLazy.getValue(), (BookmarksRep) container.
                        bookmarksLazy.getValue());
                return suggestionRepository;
            case 20:
                return container.getDatabase().getHistoryDao();
            case 21:
                return new ViewPortState((ScopedRepository) container.repositoryLazy.getValue());
            case 22:
                SearchEngineManager searchEngineManager = new SearchEngineManager(
                        container.getSession(),
                        container.cache,
                        new SearchProxyClient(container.app, container
                                .getSettings()), container.analytics,
                        new ProviderFactory(container, 26));
                return searchEngineManager;
            case 23:
                return new VideoFinderConfig(container.cache, container.getSettings(), container.analytics);
            case 24: {
                // Creates the AppDatabase builder for the name app_database, sets three builder
                // flags, then builds it. Each call of this kind builds a new instance.
                u_2 builder = android.support.v4.media.session.b_2.q(container.app,
                        AppDatabase.class, "app_database");
                builder.i = true;
                builder.p = false;
                builder.q = true;
                return (AppDatabase) builder.b();
            }
            case 25:
                ((SimpleInitializer) container.initializerLazy.getValue()).onFeatureReady(Initializable.IntroScreen);
                return Unit.INSTANCE;
            case 26:
                // Reads the current value of the connection state on each call, so callers get a
                // snapshot and no subscription; a null value passes through the cast as null.
                return (Boolean) container.getRepository().observeConnected().getValue();
            case 27:
                return container.getDatabase().getSiteSettingsDao();
            case 28:
                return container.getDatabase().getTabDao();
            // Any kind outside 0 to 28, including negative ones, lands here and returns the search
            // DAO.
            default:
                return container.getDatabase().getSearchDao();
        }
    }
}
