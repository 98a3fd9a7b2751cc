package app.sync

import io.reactivex.Observable
import io.reactivex.SingleSource

object PageFetcher {

    // Requests pages one after another and stops once a page comes back empty.
    fun <T> fetchPages(maxPageNumber: Int, requestFunction: (Int) -> SingleSource<List<T>>): Observable<List<T>> {

        // Emits page numbers 0 to maxPageNumber-2, so 5 gives pages 0 to 3. Below 1 the count is
        // negative and range throws.
        return Observable.range(0, maxPageNumber-1)
            .doOnNext { println("Taking $it") }
            .concatMapSingle { requestFunction.invoke(it) }
            .doOnNext { println("Got $it") }
            // An empty page ends the stream after its request, which also cancels the page numbers
            // already queued behind requests that answer later.
            .takeUntil { it.isEmpty() }
    }


}
