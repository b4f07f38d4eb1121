/*
 * Particle kinds that set a WeatherView's bitmap, spread, speed and batch size.
 */
package weather;

public enum FlakeType {
    SNOW_SMALL,
    SNOW_BIG,
    RAIN_SMALL,
    RAIN_BIG,
    METEOR,
    OTHER
}
