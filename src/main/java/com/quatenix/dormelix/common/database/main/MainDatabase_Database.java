package com.quatenix.dormelix.common.database.main;

/**
 * The database class that DBFlow's annotation processor generates for MainDatabase: the concrete
 * MainDatabase that FlowManager builds, with the adapter of its table.
 */
public final class MainDatabase_Database extends MainDatabase {
    public MainDatabase_Database() {
        addModelAdapter(new UploadTable_Table(this));
    }
}
