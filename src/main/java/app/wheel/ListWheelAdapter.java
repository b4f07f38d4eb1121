package app.wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** Shows a list's items on a wheel, each by its toString(); a null list shows nothing. */
public class ListWheelAdapter implements WheelAdapter<Object> {

    private final List<?> items;

    public ListWheelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        return items == null || index < 0 || index >= items.size() ? "" : items.get(index);
    }

    @Override
    public int indexOf(Object item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
