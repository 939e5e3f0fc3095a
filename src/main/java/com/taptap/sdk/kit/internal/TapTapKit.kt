/*
 * Process-wide holder; reading context before it is set throws
 * UninitializedPropertyAccessException, and toPx reads it.
 */
package com.taptap.sdk.kit.internal

import android.content.Context

/**
 * State shared by the SDK's modules. context is the application context, set by TapTapSdk.init.
 */
object TapTapKit {
    lateinit var context: Context
}
