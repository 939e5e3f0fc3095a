// Stand-in for the TapTap cloud-save callbacks: the service state, and the answers to its requests.
package com.taptap.sdk.cloudsave.internal

import com.taptap.sdk.cloudsave.ArchiveData

interface TapCloudSaveCallback {
    fun onResult(code: Int)
}

interface TapCloudSaveRequestCallback {
    fun onArchiveCoverResult(data: ByteArray)

    fun onArchiveListResult(archives: List<ArchiveData>)

    fun onArchiveCreated(archiveData: ArchiveData)

    fun onArchiveUpdated(archiveData: ArchiveData)

    fun onArchiveDataResult(saveData: ByteArray)

    fun onArchiveDeleted(archiveData: ArchiveData)

    fun onRequestError(code: Int, message: String)
}
