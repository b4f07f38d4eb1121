package f2;

/**
 * Posted on the EventBus when the fishing-farm map's back button is tapped (FishFarmMapFragment),
 * so whoever shows the map can close it.
 */
public class MapBackEvent {
}
