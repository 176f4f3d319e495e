/*
 * The returned Factory builds a new DeleteContentProgressDialogViewModel on each get(). It asks
 * the kiosk manager, storage location manager and downloadable issue service providers in that
 * order, and create itself asks none of them.
 */
package com.raltalor.purple.android.ui.settings;

import content.DownloadableIssueService;
import content.StorageLocationManager;

import dagger.internal.Factory;

import data.KioskManager;

import javax.inject.Provider;

public final class DeleteContentProgressDialogViewModelFactory {
    public static Factory<DeleteContentProgressDialogViewModel> create(Provider<KioskManager> kioskManagerProvider, Provider<StorageLocationManager> storageLocationManagerProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider) {
        return () -> new DeleteContentProgressDialogViewModel(kioskManagerProvider.get(), storageLocationManagerProvider.get(), downloadableIssueServiceProvider.get());
    }
}
