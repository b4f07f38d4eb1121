/*
 * Extends the shared request fields with an upload callback, an authorization provider and an
 * upload configuration.
 */
package app.ufile.request;

import auth.AuthProvider;
import callback.UploadCallback;
import image.animation.FrameHost;

public final class ConfiguredRequest extends BaseRequest {
    public UploadCallback callback;
    public AuthProvider authorization;
    public FrameHost uploadConfig;
}
