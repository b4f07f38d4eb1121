/*
 * Mutable holder pairing a video url with its duration text; the no-argument constructor leaves
 * both null.
 */
package com.quatenix.dormelix.videoplayer;

public final class VideoInfo {
	public String url;
	public String duration;

	public VideoInfo(String url, String duration) {
		super();
		this.url = url;
		this.duration = duration;
	}

	public VideoInfo() {
		super();
	}

}
