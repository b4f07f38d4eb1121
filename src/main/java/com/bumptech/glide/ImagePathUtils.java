package com.bumptech.glide;

import java.util.ArrayList;

import app.media.MediaItem;
import app.media.MediaSelectorAdapter;

/** The app's helper that R8 moved under this package: the paths of the photos chosen in a media grid (tiles of type 43). */
public final class ImagePathUtils {

    public static ArrayList<String> collect(MediaSelectorAdapter adapter) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : adapter.getData()) {
            MediaItem media = (MediaItem) item;
            if (media.itemType == 43) {
                paths.add(media.path);
            }
        }
        return paths;
    }
}
