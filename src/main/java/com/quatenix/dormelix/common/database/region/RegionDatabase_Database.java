package com.quatenix.dormelix.common.database.region;

/**
 * The database class that DBFlow's annotation processor generates for RegionDatabase: the concrete RegionDatabase that
 * FlowManager builds.
 */
public final class RegionDatabase_Database extends RegionDatabase {
}
