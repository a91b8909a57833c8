/*
 * When built with a DatabaseHolder, it registers one model adapter per bean table and a migration
 * keyed to version 2. DBFlow reads the name and version back through the two getters when it opens
 * the database.
 */
package com.fensazo.bookkeeping.app;

import com.fensazo.bookkeeping.bean.AssetStewardBean_Table;
import com.fensazo.bookkeeping.bean.BookBean_Table;
import com.fensazo.bookkeeping.bean.CategoryBean;
import com.fensazo.bookkeeping.bean.CategoryBean_Table;
import com.fensazo.bookkeeping.bean.ExchangeRateInformationBean_Table;
import com.fensazo.bookkeeping.bean.InvoiceAssistantBean_Table;
import com.fensazo.bookkeeping.bean.WritePenBean_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * DBFlow database definition of the app: the database file (NAME + ".db"), its version and its
 * tables. Version 2 added the sort, customize and avatar columns of CategoryBean
 * (CategoryModelAdapter).
 */
public final class AppDatabase extends DatabaseDefinition {
    public static final String NAME = "AppDatabase";

    /**
     * Raising this makes DBFlow run the migrations registered for versions above the one installed
     * on the device.
     */
    public static final int VERSION = 2;

    /**
     * WritePenBean_Table uses the holder to look up its Date converter, as its constructor shows.
     */
    public AppDatabase(DatabaseHolder holder) {
        addModelAdapter(new BookBean_Table(holder, this), holder);
        addModelAdapter(new CategoryBean_Table(this), holder);
        addModelAdapter(new WritePenBean_Table(holder, this), holder);
        addModelAdapter(new AssetStewardBean_Table(holder, this), holder);
        addModelAdapter(new InvoiceAssistantBean_Table(holder, this), holder);
        addModelAdapter(new ExchangeRateInformationBean_Table(this), holder);
        // Keyed to 2, so it runs when a version-1 database is opened at VERSION 2.
        addMigration(2, new CategoryModelAdapter(CategoryBean.class));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
