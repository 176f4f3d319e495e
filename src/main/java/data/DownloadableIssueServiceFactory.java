/*
 * Builds a Dagger factory whose every get() resolves a CatalogDownloadableIssueService and passes
 * it to the module's provideDownloadableIssueService. It returns whatever DownloadableIssueService
 * that call gives back.
 */
package data;

import com.raltalor.purple.android.kiosk.CatalogDownloadableIssueService;
import com.raltalor.purple.android.kiosk.CatalogModule;

import content.DownloadableIssueService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadableIssueServiceFactory {
    public static Factory<DownloadableIssueService> create(CatalogModule module, Provider<CatalogDownloadableIssueService> catalogDownloadableIssueServiceProvider) {
        return () -> module.provideDownloadableIssueService(catalogDownloadableIssueServiceProvider.get());
    }
}
