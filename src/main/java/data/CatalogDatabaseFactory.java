/*
 * Each get resolves the Application and passes it to CatalogModule.provideCatalogDatabase. The
 * module instance is held directly, so every call uses the same module.
 */
package data;

import android.app.Application;

import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase;
import com.raltalor.purple.android.kiosk.CatalogModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogDatabaseFactory {
    public static Factory<CatalogDatabase> create(CatalogModule module, Provider<Application> applicationProvider) {
        return () -> module.provideCatalogDatabase(applicationProvider.get());
    }
}
