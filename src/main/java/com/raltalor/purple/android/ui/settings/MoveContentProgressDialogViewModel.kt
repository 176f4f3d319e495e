/*
 * This ViewModel keeps a storage location manager and a downloadable issue service, and it takes
 * no kiosk manager.
 */
package com.raltalor.purple.android.ui.settings

import androidx.lifecycle.ViewModel
import content.DownloadableIssueService
import content.StorageLocationManager

class MoveContentProgressDialogViewModel(
    private val storageLocationManager: StorageLocationManager,
    private val downloadableIssueService: DownloadableIssueService
) : ViewModel()
