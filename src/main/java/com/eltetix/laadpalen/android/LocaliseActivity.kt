package com.eltetix.laadpalen.android

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's translated screens.
 */
abstract class LocaliseActivity : AppCompatActivity {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)
}
