package com.quatenix.dormelix.common.database.main;

/**
 * The database class that DBFlow's annotation processor generates for MainDatabase: the concrete MainDatabase that
 * FlowManager builds.
 */
public final class MainDatabase_Database extends MainDatabase {
}
