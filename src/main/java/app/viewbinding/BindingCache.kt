/*
 * Keeps one reflective binder and one inflater per binding class, creating each on first request
 * and reusing it afterwards.
 */
package app.viewbinding

internal object BindingCache {

    val inflaterCache = mutableMapOf<Class<*>, InflateBinder>()
    val binderCache = mutableMapOf<Class<*>, BindMethodBinder>()

    fun binderFor(viewBindingClass: Class<*>): BindMethodBinder {
        return binderCache.getOrPut(viewBindingClass) { BindMethodBinder(viewBindingClass) }
    }

    fun inflaterFor(viewBindingClass: Class<*>): InflateBinder {
        return inflaterCache.getOrPut(viewBindingClass) {
            // If creation throws, nothing is stored, so the same lookup runs again on the next
            // request.
            InflaterFactory.createInflater(viewBindingClass) }
    }
}
