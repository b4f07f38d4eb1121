/*
 * Part of the stand-in for the app's backend (see ApiServer): image uploads (the multipart "file" part of
 * app/common/uploadimage). An upload is kept in the "uploads" collection with its size read from the image; the
 * forms that follow refer to it by its file id ("id|width|height" in their imgs parameter).
 */
package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;
import server.ApiServer.Upload;

final class UploadApi {
    private UploadApi() {
    }

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/app/common/uploadimage", call -> upload(store, call));
    }

    /** A signed-in user's image (UploadImageResult: fileId, filePath, fileUrl, width, height). */
    private static Reply upload(Store store, Call call) {
        if (call.user == null) return Reply.fail(-2, "请先登录");
        Upload file = call.files.get("file");
        if (file == null) return Reply.fail(-1, "请选择图片");
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(file.bytes));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) return Reply.fail(-1, "图片格式不正确");
        JsonObject record = new JsonObject();
        record.addProperty("user_id", call.user.get("user_id").getAsString());
        record.addProperty("type", call.param("type"));
        record.addProperty("width", String.valueOf(image.getWidth()));
        record.addProperty("height", image.getHeight());
        store.add("uploads", "fileId", record);
        String id = record.get("fileId").getAsString();
        int dot = file.name.lastIndexOf('.');
        record.addProperty("filePath", "/upload/" + call.param("type") + "/" + id + (dot < 0 ? "" : file.name.substring(dot)));
        record.addProperty("fileUrl", System.getProperty(ApiServer.BASE_PROPERTY, "") + record.get("filePath").getAsString());
        return Reply.ok(record);
    }

    /** The URLs of the uploads an imgs parameter names ("id|width|height,..."), in its order; unknown ids are left out. */
    static List<String> urls(Store store, String imgs) {
        List<String> urls = new ArrayList<>();
        for (String img : imgs.split(",")) {
            JsonObject upload = store.find("uploads", "fileId", img.split("\\|")[0]);
            if (upload != null) urls.add(upload.get("fileUrl").getAsString());
        }
        return urls;
    }
}
