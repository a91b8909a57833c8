package com.raizlabs.android.dbflow.config;

import com.fensazo.bookkeeping.app.AppDatabase;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * The app's DBFlow database holder, which FlowManager.init loads by this name: the Date converter
 * the table adapters use, and the app's database. The converter is registered first because the
 * adapters fetch it when they are built.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        // Keyed by Date.class, so every Date column uses this converter.
        typeConverters.put(Date.class, new DateConverter());
        // The database constructor registers itself with this holder.
        new AppDatabase(this);
    }
}
