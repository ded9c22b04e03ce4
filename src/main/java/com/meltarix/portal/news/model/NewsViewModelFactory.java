/*
 * Builds NewsViewModel instances for the AndroidX ViewModelProvider, handing every model the same
 * five collaborators captured once in the constructor. create checks the requested class and
 * returns a new NewsViewModel or throws.
 */
package com.meltarix.portal.news.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.news.webview.NewsHeaderProvider;

import kotlinx.coroutines.CoroutineDispatcher;

public class NewsViewModelFactory implements ViewModelProvider.Factory {

    /**
     * These five references are shared by every NewsViewModel this factory creates; nothing here
     * copies or replaces them after construction.
     */
    private final NewsAccessTokenProvider newsAccessTokenProvider;
    private final NewsHeaderProvider newsHeaderProvider;
    private final NewsConfigBlock newsConfigBlock;
    private final TimeRetriever timeRetriever;
    private final CoroutineDispatcher backgroundDispatcher;

    public NewsViewModelFactory(
            NewsAccessTokenProvider newsAccessTokenProvider,
            NewsHeaderProvider newsHeaderProvider,
            NewsConfigBlock newsConfigBlock,
            TimeRetriever timeRetriever,
            CoroutineDispatcher backgroundDispatcher
    ) {
        this.newsAccessTokenProvider = newsAccessTokenProvider;
        this.newsHeaderProvider = newsHeaderProvider;
        this.newsConfigBlock = newsConfigBlock;
        this.timeRetriever = timeRetriever;
        this.backgroundDispatcher = backgroundDispatcher;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true for NewsViewModel itself and for any of its supertypes, so a
        // request for ViewModel.class also yields a NewsViewModel, while a subclass of
        // NewsViewModel fails the test.
        if (modelClass.isAssignableFrom(NewsViewModel.class)) {
            return (T) new NewsViewModel(
                    newsAccessTokenProvider,
                    newsHeaderProvider,
                    newsConfigBlock,
                    timeRetriever,
                    backgroundDispatcher
            );
        }
        // Any other requested class ends here, so callers must only ask this factory for
        // NewsViewModel.
        throw new IllegalArgumentException("Only NewsViewModel can be created by this factory");
    }
}
