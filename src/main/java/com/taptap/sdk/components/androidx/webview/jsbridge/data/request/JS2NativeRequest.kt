package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

/**
 * A web page's request; data is the JSON that the action's handler decodes.
 */
class JS2NativeRequest(val data: String)
