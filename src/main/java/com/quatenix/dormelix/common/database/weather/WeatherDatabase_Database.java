package com.quatenix.dormelix.common.database.weather;

/**
 * The database class that DBFlow's annotation processor generates for WeatherDatabase: the concrete WeatherDatabase that
 * FlowManager builds.
 */
public final class WeatherDatabase_Database extends WeatherDatabase {
}
