package app.extensions3

/**
 * 扩展函数：返回 AndroidViewModel 持有的 Application 作为 Context
 */
public fun androidx.lifecycle.AndroidViewModel.getHostContext(): android.content.Context? {
    // This always returns the Application. The nullable type adds no null case here.
    return this.getApplication<android.app.Application>()
}
