/*
 * Part of the stand-in for the app's backend (see ApiServer): image uploads (the multipart "file" part of
 * app/common/uploadimage). An upload is kept in the "uploads" collection with its size read from the image; the
 * forms that follow refer to it by its file id ("id|width|height" in their imgs parameter). A GET of an upload's
 * filePath answers the bytes it was sent in; a GET of a picture path the seed names (a pond's photos, a comment's
 * imgs, a shop's, a goods item's, a groupon goods' or a gift's picture) answers a plain one-colour placeholder picture.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import server.ApiServer.Call;
import server.ApiServer.Endpoint;
import server.ApiServer.Reply;
import server.ApiServer.Upload;

final class UploadApi {
    private UploadApi() {
    }

    /** A picture path in the seed's JSON: a quoted or comma-separated value, with or without its leading "/". */
    private static final Pattern SEED_PICTURE = Pattern.compile("[\",]/?((?:[\\w.-]+/)*[\\w.-]+\\.(?:jpe?g|png|gif))(?=[\",])");

    static void register(Map<String, Endpoint> routes, Store store) {
        routes.put("/app/common/uploadimage", call -> upload(routes, store, call));
        Matcher path = SEED_PICTURE.matcher(new Gson().toJson(store.collections));
        while (path.find()) routes.put("/" + path.group(1), call -> placeholder());
    }

    /** A picture's URL: a path (the seed's "pond/1.jpg", an upload's filePath) on the stand-in's address, a full URL as it is. */
    static String url(String path) {
        return path.isEmpty() || path.contains("://") ? path : System.getProperty(ApiServer.BASE_PROPERTY, "") + "/" + path.replaceFirst("^/", "");
    }

    /** A picture as the lists' rows take one (PlazaImgs): the URL of the path under each of its sizes' names. */
    static JsonObject picture(String path) {
        JsonObject img = new JsonObject();
        for (String key : new String[]{"url", "small_url", "middle_url", "big_url", "cellular_url"}) img.addProperty(key, url(path));
        return img;
    }

    /** A seed picture: a plain placeholder, one solid colour. */
    private static Reply placeholder() {
        return Reply.solid(320, 240, 0x5B9A68);
    }

    /** A signed-in user's image (UploadImageResult: fileId, filePath, fileUrl, width, height). */
    private static Reply upload(Map<String, Endpoint> routes, Store store, Call call) {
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
        record.addProperty("fileUrl", url(record.get("filePath").getAsString()));
        byte[] kept = file.bytes;
        routes.put(record.get("filePath").getAsString(), get -> Reply.png(kept));
        return Reply.ok(record);
    }

    /** The URLs of the uploads an imgs parameter names ("id|width|height,..."), in its order; unknown ids are left out. */
    static List<String> urls(Store store, String imgs) {
        return urls(store, imgs, new JsonArray());
    }

    /** As urls, but an edit form's imgs may also name pictures the record keeps, by their stored paths, which stay as they are. */
    static List<String> urls(Store store, String imgs, JsonArray kept) {
        List<String> urls = new ArrayList<>();
        for (String img : imgs.split(",")) {
            if (kept.contains(new JsonPrimitive(img))) {
                urls.add(img);
                continue;
            }
            JsonObject upload = store.find("uploads", "fileId", img.split("\\|")[0]);
            if (upload != null) urls.add(upload.get("fileUrl").getAsString());
        }
        return urls;
    }

    /** A record's pictures as the edit forms take them (imgs): each its url, and the path a save keeps it by. */
    static JsonArray editable(JsonArray paths) {
        JsonArray imgs = new JsonArray();
        for (JsonElement path : paths) {
            JsonObject img = new JsonObject();
            img.addProperty("url", url(path.getAsString()));
            img.addProperty("path", path.getAsString());
            imgs.add(img);
        }
        return imgs;
    }
}
