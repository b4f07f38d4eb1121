/*
 * Lazily created, process-wide holder. Its first construction builds a default VideoViewConfig
 * that is stored in a static field and shared by every instance. getInstance and the constructor
 * both use double-checked locking, each on its own class lock.
 */
package com.quatenix.common;

import java.util.LinkedHashMap;

import xyz.doikki.videoplayer.player.VideoViewConfig;

public final class PlayerConfig {
    public static PlayerConfig instance;

    public static VideoViewConfig config;
    /**
     * An empty map that keeps insertion order.
     */
    public final LinkedHashMap entries;
    public PlayerConfig() {
        this.entries = new LinkedHashMap();

        // Because config is static, only the first PlayerConfig constructed builds it; later
        // constructions reuse it.
        if (config == null) {
            synchronized (VideoViewConfig.class) {
                if (config == null) {
                    config = VideoViewConfig.newBuilder().build();
                }
            }
        }
        boolean mPlayOnMobileNetwork = config.mPlayOnMobileNetwork;
    }

    public static PlayerConfig getInstance() {
        if (instance == null) {
            synchronized (PlayerConfig.class) {
                if (instance == null) {
                    instance = new PlayerConfig();
                }
            }
        }
        return instance;
    }

}
