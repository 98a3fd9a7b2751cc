package app.sync

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

object PollingFetcher {

    // Polls the source at a fixed interval until finishCondition holds or maxPollCount polls were made;
    // a failed poll yields lastResult instead of an error.
    fun <T> pollUntilCondition(observableFactory: () -> Observable<T>,
                           lastResult: T?,
                           maxPollCount: Int,
                           pollInterval: Long,
                           finishCondition: (T) -> Boolean,
    ): Single<T> {

        return Observable.interval(0, pollInterval, TimeUnit.MILLISECONDS)
            .takeWhile { it < maxPollCount }
            .flatMap {
                val sourceObservableFactory = observableFactory()
                sourceObservableFactory
                    .onErrorResumeNext { _: Throwable -> if (lastResult != null) Observable.just(lastResult) else Observable.empty<T>() }
            }
            .takeUntil { finishCondition(it) }
            .filter { finishCondition(it) }
            .singleOrError()

    }


}
