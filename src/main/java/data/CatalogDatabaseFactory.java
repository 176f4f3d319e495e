package data;

import android.app.Application;

import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase;
import com.raltalor.purple.android.kiosk.CatalogModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogDatabaseFactory implements Factory<CatalogDatabase> {
    private final CatalogModule module;
    private final Provider<Application> applicationProvider;

    public CatalogDatabaseFactory(CatalogModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CatalogDatabaseFactory create(CatalogModule module, Provider<Application> applicationProvider) {
        return new CatalogDatabaseFactory(module, applicationProvider);
    }

    @Override
    public CatalogDatabase get() {
        return module.provideCatalogDatabase(applicationProvider.get());
    }
}
