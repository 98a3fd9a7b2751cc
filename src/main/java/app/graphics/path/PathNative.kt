/*
 * Loads the native path library once, when the companion object is first initialized.
 */
package app.graphics.path

internal abstract class PathNative {
    internal companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }

}
