// Stand-in for the TapTap cloud-save service, working in memory: archives with their bytes, each
// request run with the module's runAsync and answered on the main thread with runOnMain.
package com.taptap.sdk.cloudsave

import com.taptap.sdk.cloudsave.internal.TapCloudSaveCallback
import com.taptap.sdk.cloudsave.internal.TapCloudSaveRequestCallback
import com.taptap.sdk.cloudsave.internal.extensions.runAsync
import com.taptap.sdk.cloudsave.internal.extensions.runOnMain
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Only four fields, where the real ArchiveData also carries the name, summary and playtime.
 */
class ArchiveData(val uuid: String, val fileId: String, val modifiedTime: Long, val extra: String)

class ArchiveMetadata(val name: String, val summary: String, val extra: String, val playtime: Long) {
    class Builder {
        private var name = ""
        private var summary = ""
        private var extra = ""
        private var playtime = 0L

        fun setName(name: String) = apply { this.name = name }

        fun setSummary(summary: String) = apply { this.summary = summary }

        fun setExtra(extra: String) = apply { this.extra = extra }

        fun setPlaytime(playtime: Long) = apply { this.playtime = playtime }

        fun build() = ArchiveMetadata(name, summary, extra, playtime)
    }
}

object TapTapCloudSave {
    const val ERROR_ARCHIVE_NOT_FOUND = 404
    const val ERROR_FILE_UNREADABLE = 400

    /** The archives by uuid, in the order they were created, each with its file's bytes. */
    @JvmField
    val archives = LinkedHashMap<String, Pair<ArchiveData, ByteArray>>()

    var cloudSaveCallback: TapCloudSaveCallback? = null

    @JvmStatic
    fun registerCloudSaveCallback(callback: TapCloudSaveCallback) {
        cloudSaveCallback = callback
    }

    @JvmStatic
    fun createArchive(
        metadata: ArchiveMetadata,
        archiveFilePath: String,
        archiveCoverPath: String?,
        callback: TapCloudSaveRequestCallback?,
    ) = request(callback) {
        // archiveCoverPath goes unused, so no cover is kept, unlike the real service, which
        // uploads it with the archive.
        val bytes = File(archiveFilePath).readBytes()
        val archive = ArchiveData(newId(), newId(), System.currentTimeMillis(), metadata.extra)
        archives[archive.uuid] = archive to bytes
        return@request { it.onArchiveCreated(archive) }
    }

    @JvmStatic
    fun updateArchive(
        uuid: String,
        metadata: ArchiveMetadata,
        archiveFilePath: String,
        archiveCoverPath: String?,
        callback: TapCloudSaveRequestCallback?,
    ) = request(callback) {
        val old = archives[uuid]?.first ?: return@request notFound(uuid)
        val bytes = File(archiveFilePath).readBytes()
        val archive = ArchiveData(uuid, old.fileId, System.currentTimeMillis(), metadata.extra)
        archives[uuid] = archive to bytes
        return@request { it.onArchiveUpdated(archive) }
    }

    @JvmStatic
    fun getArchiveList(callback: TapCloudSaveRequestCallback?) = request(callback) {
        val list = archives.values.map { it.first }
        return@request { it.onArchiveListResult(list) }
    }

    @JvmStatic
    fun getArchiveData(uuid: String, fileId: String, callback: TapCloudSaveRequestCallback?) =
        request(callback) {
            val (_, bytes) = archives[uuid]?.takeIf { it.first.fileId == fileId }
                ?: return@request notFound(uuid)
            return@request { it.onArchiveDataResult(bytes.copyOf()) }
        }

    private fun newId() = UUID.randomUUID().toString()

    private fun notFound(uuid: String): (TapCloudSaveRequestCallback) -> Unit =
        { it.onRequestError(ERROR_ARCHIVE_NOT_FOUND, "archive not found: $uuid") }

    /**
     * Runs work off the main thread; the answer it returns is given to callback on the main
     * thread. An unreadable file answers onRequestError. A null callback gets no answer.
     */
    private fun request(
        callback: TapCloudSaveRequestCallback?,
        work: () -> (TapCloudSaveRequestCallback) -> Unit,
    ) {
        runAsync {
            val answer = try {
                synchronized(archives) { work() }
            } catch (e: IOException) {
                { it: TapCloudSaveRequestCallback -> it.onRequestError(ERROR_FILE_UNREADABLE, e.message.orEmpty()) }
            }
            runOnMain { callback?.let(answer) }
        }
    }
}
