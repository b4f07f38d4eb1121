package w7;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that R8 merged under one name: the entries of a folder, the switch that
 * ProjectApplication.onTrimMemory reads and the one that BasicLibInitializer reads.
 */
public final class ViewBindings {
    /** Whether memory trims are passed on to the publish image cache (PublishImageManager); off by default. */
    public static boolean isEnabled;

    /** Whether BasicLibInitializer leaves the bundled html pages as they are instead of checking them; off by default. */
    public static boolean skipHtmlUnzip;

    private ViewBindings() {
    }

    /** The paths of the files and folders directly in dir; none when it is not a folder. */
    public static List<String> listFilePaths(String dir) {
        List<String> paths = new ArrayList<>();
        File[] entries = new File(dir).listFiles();
        if (entries != null) {
            for (File entry : entries) {
                paths.add(entry.getPath());
            }
        }
        return paths;
    }
}
