/*
 * Immutable pairing of a city.CityItem with a name, both fixed at construction.
 */
package app.ui.city;

public final class CityItem {
    public final city.CityItem item;
    public final String name;

    public CityItem(city.CityItem cityItem, String str) {
        this.item = cityItem;
        this.name = str;
    }
}
