package config;

import java.util.List;

/**
 * Run-time state shared across the app: the pids of the posts UploadService is sending while it
 * runs (null when the service is not running).
 */
public final class ConfigManager {
    public static List<String> uploadingPids;

    private ConfigManager() {
    }
}
