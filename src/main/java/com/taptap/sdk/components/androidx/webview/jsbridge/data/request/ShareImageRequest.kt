package com.taptap.sdk.components.androidx.webview.jsbridge.data.request

import kotlinx.serialization.Serializable

/**
 * The image that a web page shares, as base64 (a data URL header may lead it).
 */
@Serializable
class ShareImageRequest(
    val base64Image: String? = null,
    val fileExtension: String,
)
