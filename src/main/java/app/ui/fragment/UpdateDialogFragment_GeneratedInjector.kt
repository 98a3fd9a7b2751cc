package app.ui.fragment

/** The fragment component's injector of the update dialog. */
interface UpdateDialogFragment_GeneratedInjector {
    fun injectUpdateDialogFragment(fragment: UpdateDialogFragment)
}
