/*
 * Implements a no-argument callback that launches FeedbackSendCoroutine through fs.c0_2.C on
 * fs.a1.f with ms.d_2.f. It hands the coroutine five state holders, the context and three
 * repositories, then sets $loading2$delegate to false. The value returned by the launch call is
 * not kept.
 */
package app.ui.content2;

import android.content.Context;

import app.data.FeedbackSendCoroutine;
import app.history.HistoryRepository;
import app.search3.SuggestionRepository;
import app.video.repository.VideosRepository;

import fs.n0_2;

import i1.a1;

import kp.a_2;

import uo.e0_2;

public final class LoadAdsAction implements a_2 {
    public final Context $context;
    public final HistoryRepository $repository;
    public final SuggestionRepository $suggestionRepository;
    public final VideosRepository $viewModel;
    public final a1 $adState;
    public final a1 $webViewRef;
    public final a1 $settingsState;
    public final a1 $showFullScreenBrowser;
    public final a1 $adEnabledSettings;
    public final a1 $loading2$delegate;

    /**
     * Parameter order differs from field order: the first state holder goes to $loading2$delegate,
     * and the next five go in order to $adState, $webViewRef, $settingsState,
     * $showFullScreenBrowser and $adEnabledSettings.
     */
    public LoadAdsAction(a1 mutableState, a1 mutableState2, a1 mutableState3, a1 mutableState4, a1 mutableState5, a1 mutableState6, Context context, HistoryRepository historyRepository, SuggestionRepository suggestionRepository, VideosRepository videosRepository) {
        this.$loading2$delegate = mutableState;
        this.$adState = mutableState2;
        this.$webViewRef = mutableState3;
        this.$settingsState = mutableState4;
        this.$showFullScreenBrowser = mutableState5;
        this.$adEnabledSettings = mutableState6;
        this.$context = context;
        this.$repository = historyRepository;
        this.$suggestionRepository = suggestionRepository;
        this.$viewModel = videosRepository;
    }

    @Override // kp.a_2
    public final Object invoke() {
        n0_2 dispatchers = n0_2.a;
        fs.c0_2.C(fs.a1.f, ms.d_2.f, null, new FeedbackSendCoroutine(this.$adState, this.$webViewRef, this.$settingsState, this.$showFullScreenBrowser, this.$adEnabledSettings, this.$context, this.$repository, this.$suggestionRepository, this.$viewModel, null), 2);
        // The loading flag is cleared only after the launch call has returned.
        this.$loading2$delegate.setValue(Boolean.FALSE);
        return e0_2.a;
    }
}
