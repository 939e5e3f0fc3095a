package com.taptap.sdk.components.androidx.webview.jsbridge.data.response

/**
 * What native code answers a web page's request.
 */
class JS2NativeResponse(val success: Boolean)
