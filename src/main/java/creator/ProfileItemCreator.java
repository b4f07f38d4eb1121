package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.quatenix.dormelix.Classes.Mine.MyInfo.model.ProfileItem;

/**
 * ProfileItem's parcel creator: an item is read back through ProfileItem(Parcel), in the order
 * writeToParcel wrote its fields.
 */
public final class ProfileItemCreator implements Parcelable.Creator<ProfileItem> {
    public final int kind;

    public ProfileItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ProfileItem createFromParcel(Parcel parcel) {
        return new ProfileItem(parcel);
    }

    @Override
    public ProfileItem[] newArray(int size) {
        return new ProfileItem[size];
    }
}
