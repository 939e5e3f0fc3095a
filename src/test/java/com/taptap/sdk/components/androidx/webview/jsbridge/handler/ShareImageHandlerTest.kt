/*
 * Tests ShareImageHandler with real PNG data in base64: saved files reach the saved callback by
 * path, and bad input reaches the failure callback. handle answers success even for bad input, so
 * only the callbacks tell the outcomes apart.
 */
package com.taptap.sdk.components.androidx.webview.jsbridge.handler

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.taptap.sdk.components.androidx.webview.jsbridge.data.request.JS2NativeRequest
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShareImageHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val saved = mutableListOf<String>()
    private val failures = mutableListOf<Throwable>()
    /**
     * The two lambdas record each saved path and each failure for the tests to check.
     */
    private val handler = ShareImageHandler("shareImage", context, { saved += it }, { failures += it })

    private fun share(data: String) = runBlocking { handler.handle(JS2NativeRequest(data)) }.success

    private fun pngBase64(): String {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun savesTheImageAsJpeg() {
        val png = pngBase64()
        assertTrue(share("""{"base64Image":"$png","fileExtension":"jpg"}"""))
        // The same data behind a data URL header is accepted as well, giving a second saved file.
        assertTrue(share("""{"base64Image":"data:image/png;base64,$png","fileExtension":"jpg"}"""))
        assertEquals(listOf<Throwable>(), failures)
        assertEquals(2, saved.size)
        val image = File(saved.last())
        assertEquals(File(context.filesDir, "shared_images"), image.parentFile)
        val bytes = image.readBytes()
        // FF D8 starts every JPEG file, so the PNG input was re-encoded as JPEG.
        assertTrue(bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
    }

    @Test
    fun brokenInputReachesOnShareFailed() {
        assertTrue(share("""{"base64Image":"@@ not base64 @@","fileExtension":"jpg"}"""))
        // Undecodable base64 and text that is not JSON each reach the failure callback once and
        // save nothing.
        assertTrue(share("not json"))
        assertEquals(2, failures.size)
        assertEquals(listOf<String>(), saved)
    }
}
