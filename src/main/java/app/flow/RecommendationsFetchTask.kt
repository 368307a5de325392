package app.flow

import app.di.ServiceContainer
import app.ixronia.RecommendationRepository

/** Fetches the recommendations through the container's repository (was kind 4 of ConfigLoader; ProviderFactory builds it). */
class RecommendationsFetchTask(val source: Any?) : suspend () -> Any? {
    /** The form Java callers use, with the completion the lambda was built with. */
    constructor(source: Any?, completion: kotlin.coroutines.Continuation<Any?>?) : this(source)

    override suspend fun invoke(): Any? {
        val container = source as ServiceContainer
        // The repository is looked up from the container on every call.
        val repository = container.recommendationRepository.value as RecommendationRepository
        return repository.fetchRecommendations()
    }
}
