/*
 * Handles a JS bridge share request by decoding a base64 image from the request JSON, writing it
 * as a PNG or JPEG file under an app-private directory, and passing the file path or the error to
 * the supplied callbacks. handle runs on the IO dispatcher. It first purges stale dedupe entries,
 * then claims the image's hash in a concurrent map so that an identical payload arriving
 * mid-processing is skipped. The claim is released in a finally block, and cleanup() drops all
 * claims. Every path returns a true response to the bridge, whatever the outcome.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.taptap.sdk.components.androidx.webview.jsbridge.JSHandler
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.ShareImageRequest
import com.taptap.sdk.components.androidx.webview.jsbridge.data.response.JS2NativeResponse
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Share handler: decode base64 image and persist to app internal storage.
 */
class ShareImageHandler(
    override val action: String,
    override val context: Context,
    private val onShareSuccess: (String) -> Unit,
    private val onShareFailed: (Throwable) -> Unit,
) : JSHandler {

    /**
     * 正在处理的请求集合，用于避免重复处理
     */
    private val processingRequests = ConcurrentHashMap<String, Long>()

    /**
     * 请求计数器，用于生成唯一的请求ID
     */
    private val requestIdCounter = AtomicLong(0)

    /**
     * 清理超时的请求记录
     */
    private fun cleanupTimeoutRequests() {
        val currentTime = System.currentTimeMillis()
        // filter copies the matching entries into a new map, so removals below never alter the
        // collection being iterated; an entry stored at t=1000 is purged by a call at t=31001 but
        // not at t=31000.
        val timeoutRequests = processingRequests.filter { (_, timestamp) ->
            currentTime - timestamp > REQUEST_TIMEOUT_MS
        }.keys

        timeoutRequests.forEach { requestKey ->
            processingRequests.remove(requestKey)
            Log.w(TAG, "清理超时的分享请求: hash=$requestKey (超时${REQUEST_TIMEOUT_MS}ms)")
        }
    }

    /**
     * 将base64字符串转换为Bitmap
     */
    private fun convertBase64ToBitmap(base64Data: String): Bitmap {
        // Strips the first data-URL header such as "data:image/png;base64,"; input without one is
        // decoded unchanged.
        val dataPrefix = "data:image/\\w+;base64,"
        val cleanBase64 = base64Data.replaceFirst(Regex(dataPrefix), "")

        // Malformed base64 throws here, and handle's inner catch reports that through
        // onShareFailed.
        val decodedBytes = Base64.decode(cleanBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * 保存图片到内部存储
     */
    private fun saveImageToInternalStorage(bitmap: Bitmap, imageSuffix: String, requestId: String): File {
        val imageDir = File(context.filesDir, IMAGE_DIR)
        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "${IMAGE_PREFIX}${timeStamp}_${requestId}.${imageSuffix}"
        val imageFile = File(imageDir, imageFileName)
        // A name that resolves outside imageDir is rejected with IllegalArgumentException, e.g.
        // any extension containing "/", since the parent would then be a subdirectory.
        require(imageFile.canonicalFile.parentFile == imageDir.canonicalFile) {
            "invalid image file name: $imageFileName"
        }

        FileOutputStream(imageFile).use { out ->
            val format = if (imageSuffix.equals("png", ignoreCase = true)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }
            bitmap.compress(format, IMAGE_QUALITY, out)
            out.flush()
        }

        return imageFile
    }

    override suspend fun handle(request: JS2NativeRequest): JS2NativeResponse {
        // Yields ids like "share_3_<millis>"; the counter part keeps file names distinct when two
        // saves fall in the same second.
        val requestId = "share_${requestIdCounter.incrementAndGet()}_${System.currentTimeMillis()}"

        return withContext(Dispatchers.IO) {
            try {
                // 清理超时的请求记录
                cleanupTimeoutRequests()

                // Bad JSON or a null image lands in the outer catch before any dedupe entry
                // exists, so nothing needs releasing.
                val shareRequest = Json.decodeFromString<ShareImageRequest>(request.data)

                val base64Image = checkNotNull(shareRequest.base64Image) { "base64 image is null" }

                // The key is the hash of the whole base64 string, so resending the same payload
                // maps to the same key.
                val requestHash = base64Image.hashCode().toString()

                val currentTime = System.currentTimeMillis()
                // putIfAbsent is atomic, so only the first caller claims the key; a concurrent
                // duplicate gets a non-null result and returns without invoking either callback.
                if (processingRequests.putIfAbsent(requestHash, currentTime) != null) {
                    Log.w(TAG, "检测到重复的图片分享请求: hash=$requestHash, 忽略重复请求")
                    return@withContext JS2NativeResponse(true)
                }

                Log.d(TAG, "开始处理图片分享请求: requestId=$requestId, hash=$requestHash")

                try {
                    val bitmap = convertBase64ToBitmap(base64Image)
                    val imageFile = saveImageToInternalStorage(bitmap, shareRequest.fileExtension, requestId)
                    Log.i(TAG, "图片分享成功: requestId=$requestId, path=${imageFile.absolutePath}")

                    onShareSuccess(imageFile.absolutePath)

                } catch (e: Throwable) {
                    Log.e(TAG, "图片分享失败: requestId=$requestId", e)
                    onShareFailed(e)
                } finally {
                    // Releasing here, even after a failure, lets the same image be shared again at
                    // once instead of being ignored until the timeout purge.
                    processingRequests.remove(requestHash)
                    Log.d(TAG, "完成图片分享请求处理: requestId=$requestId")
                }

            } catch (e: Throwable) {
                Log.e(TAG, "处理分享请求时发生异常: requestId=$requestId", e)
                onShareFailed(e)
            }

            JS2NativeResponse(true)
        }
    }

    /**
     * Clears every claim; requests already in flight still finish and still invoke their
     * callbacks.
     */
    fun cleanup() {
        val processingCount = processingRequests.size
        processingRequests.clear()

        if (processingCount > 0) {
            Log.i(TAG, "清理了 $processingCount 个未完成的分享请求")
        }
    }

    companion object {
        private const val TAG = "ShareImageHandler"

        /**
         * 图片质量
         */
        private const val IMAGE_QUALITY = 100

        private const val IMAGE_DIR = "shared_images"

        private const val IMAGE_PREFIX = "IMG_"

        /**
         * 请求超时时间（毫秒）
         * 超过此时间的请求记录将被自动清理
         */
        private const val REQUEST_TIMEOUT_MS = 30000L
    }
}
