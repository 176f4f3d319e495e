/*
 * The returned Factory builds a new MoveContentProgressDialogViewModel on each get(). It reads the
 * storage location provider first and then the downloadable issue service provider, and create
 * itself reads neither.
 */
package com.raltalor.purple.android.ui.settings;

import content.DownloadableIssueService;
import content.StorageLocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveContentProgressDialogViewModelFactory {
    public static Factory<MoveContentProgressDialogViewModel> create(Provider<StorageLocationManager> storageLocationManagerProvider, Provider<DownloadableIssueService> downloadableIssueServiceProvider) {
        return () -> new MoveContentProgressDialogViewModel(storageLocationManagerProvider.get(), downloadableIssueServiceProvider.get());
    }
}
