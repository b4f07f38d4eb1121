package com.quatenix.dormelix.common.database.weather;

import com.quatenix.dormelix.common.database.weather.table.WeatherTablePressure_Table;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableSkycon_Table;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableTemperature_Table;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindDirection_Table;
import com.quatenix.dormelix.common.database.weather.table.WeatherTableWindSpeed_Table;

/**
 * The database class that DBFlow's annotation processor generates for WeatherDatabase: the concrete
 * WeatherDatabase that FlowManager builds, with the adapters of its tables.
 */
public final class WeatherDatabase_Database extends WeatherDatabase {
    public WeatherDatabase_Database() {
        addModelAdapter(new WeatherTablePressure_Table(this));
        addModelAdapter(new WeatherTableSkycon_Table(this));
        addModelAdapter(new WeatherTableTemperature_Table(this));
        addModelAdapter(new WeatherTableWindDirection_Table(this));
        addModelAdapter(new WeatherTableWindSpeed_Table(this));
    }
}
