// Stand-in for the Easemob kefu SDK's storage paths (com.hyphenate.util.PathUtil, kefu-sdk), which is not served:
// the chat's image and file folders under the app's files dir (the context ChatClient was initialised with),
// made on first use.
package com.hyphenate.util;

import com.hyphenate.chat.ChatClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    private File dir(String name) {
        File dir = new File(ChatClient.getInstance().getContext().getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getFilePath() {
        return dir("file");
    }
}
