package app.sync

import io.reactivex.Observable
import io.reactivex.SingleSource
import kotlin.jvm.internal.Ref

object PageFetcher {

    // Requests pages one after another and stops once a page comes back empty.
    fun <T> fetchPages(maxPageNumber: Int, requestFunction: (Int) -> SingleSource<List<T>>): Observable<List<T>> {

        val shouldFinish: Ref.BooleanRef = Ref.BooleanRef()

        // Emits page numbers 0 to maxPageNumber-2, so 5 gives pages 0 to 3. Below 1 the count is
        // negative and range throws.
        return Observable.range(0, maxPageNumber-1)
            .takeWhile { !shouldFinish.element }
            .takeUntil { shouldFinish.element }
            .doOnNext { println("Taking $it") }
            .concatMapSingle { requestFunction.invoke(it) }
            .doOnNext {
                println("Got $it")
                shouldFinish.element = it.isEmpty()
            }
            // An empty page ends the stream here too, which cancels the page numbers already
            // queued for requests that answer later.
            .takeUntil { it.isEmpty() }
    }


}
