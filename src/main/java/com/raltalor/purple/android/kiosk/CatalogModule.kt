package com.raltalor.purple.android.kiosk

import android.app.Application
import androidx.room.Room
import com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase

class CatalogModule {

    fun provideCatalogDatabase(application: Application): CatalogDatabase =
        Room.databaseBuilder(application, CatalogDatabase::class.java, "catalog.db").build()
}
