/*
 * Part of the stand-in for the app's backend (see ApiServer): the region database that the app downloads
 * (DatabaseUpdater, from the init config's common.region_db) — the SQLite file region.db beside the seed, built by
 * build-tools/region-db.py from the npm package china-area-data (GB/T 2260 provinces, cities and districts).
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

final class RegionApi {
    private RegionApi() {
    }

    static void serve(HttpServer http, String seedPath) {
        Path file = Paths.get(seedPath).resolveSibling("region.db");
        http.createContext("/db/", exchange -> answer(exchange, file));
    }

    /** The init config's common.region_db: where the database is served (its file name carries the version) and its version. */
    static JsonObject config(Store store) {
        int version = store.setting("region_db").get("version").getAsInt();
        JsonObject regionDb = new JsonObject();
        regionDb.addProperty("url", System.getProperty(ApiServer.BASE_PROPERTY, "") + "/db/region_" + version + ".db");
        regionDb.addProperty("version", version);
        return regionDb;
    }

    private static void answer(HttpExchange exchange, Path file) throws IOException {
        byte[] out = exchange.getRequestURI().getPath().matches("/db/region_\\d+\\.db") && Files.isRegularFile(file)
                ? Files.readAllBytes(file) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }
}
