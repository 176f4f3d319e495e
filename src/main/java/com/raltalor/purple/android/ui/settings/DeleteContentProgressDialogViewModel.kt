/*
 * This ViewModel keeps the kiosk manager, the storage location manager and the downloadable issue
 * service passed to its constructor.
 */
package com.raltalor.purple.android.ui.settings

import androidx.lifecycle.ViewModel
import content.DownloadableIssueService
import content.StorageLocationManager
import data.KioskManager

class DeleteContentProgressDialogViewModel(
    private val kioskManager: KioskManager,
    private val storageLocationManager: StorageLocationManager,
    private val downloadableIssueService: DownloadableIssueService
) : ViewModel()
