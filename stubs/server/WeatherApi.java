/*
 * Part of the stand-in for the app's backend (see ApiServer): the weather service that the init config's
 * weather_info.data_api names (GET /weather/data?lonlat=LON,LAT; in its api_model "cityid" the app sends it to this
 * server). Its answer is the weather service's own shape
 * (status, location, result with realtime, hourly, daily, alert and forecast_keypoint; no code/data wrapper),
 * built for the seed place ("weather_places") nearest the asked point: one record a day from yesterday on, each
 * hour's temperature drawn between the day's low (at 2 o'clock) and high (at 14 o'clock), the realtime block
 * being the present hour. The same answer serves real_data_api (/weather/realtime, whose realtime block the local
 * tab's corner reads) and daily_data_api (/weather/daily, for saved places: its daily series begin today).
 * Also the tides (app/weather/tides, in the API's own HttpResult shape): for a city's ports
 * ("tide_ports": city_code, port_name, mean and range in cm, the hour of the first high water) the water level of
 * each hour of three days from today, a semi-diurnal tide of 12.42 hours.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Every path under /weather/ gets the same synthetic answer, trimmed only for /daily. It is built
 * from the seed place nearest the point, however far away that place is, so unlike a live service
 * the exact coordinates only pick that place. Every hourly value except temperature stays constant
 * through each day.
 */
final class WeatherApi {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxxx");

    private WeatherApi() {
    }

    static void serve(HttpServer http, Store store) {
        http.createContext("/weather/", exchange -> answer(exchange, store));
    }

    private static void answer(HttpExchange exchange, Store store) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String[] lonLat = new String[0];
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("lonlat=")) lonLat = pair.substring(7).split(",");
        }
        JsonObject body;
        int status = 200;
        if (lonLat.length != 2) {
            status = 400;
            body = new JsonObject();
            body.addProperty("status", "failed");
            body.addProperty("error", "lon,lat expected");
        } else {
            synchronized (ApiServer.class) {
                body = forecast(store, Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1]));
                // the daily answer (saved places) begins today; the forecast's days begin yesterday
                if (exchange.getRequestURI().getPath().endsWith("/daily")) {
                    JsonObject daily = body.getAsJsonObject("result").getAsJsonObject("daily");
                    for (String name : daily.keySet()) {
                        if (daily.get(name).isJsonArray()) daily.getAsJsonArray(name).remove(0);
                    }
                    for (String name : daily.getAsJsonObject("life_index").keySet()) daily.getAsJsonObject("life_index").getAsJsonArray(name).remove(0);
                }
            }
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject forecast(Store store, double lon, double lat) {
        JsonObject place = null;
        double best = Double.MAX_VALUE;
        for (JsonObject candidate : store.all("weather_places")) {
            double d = Math.pow(candidate.get("lon").getAsDouble() - lon, 2) + Math.pow(candidate.get("lat").getAsDouble() - lat, 2);
            if (d < best) {
                best = d;
                place = candidate;
            }
        }
        JsonArray days = place.getAsJsonArray("days");
        ZoneId zone = ZoneId.systemDefault();
        LocalDate yesterday = LocalDate.now(zone).minusDays(1);
        JsonObject hourly = new JsonObject();
        JsonObject daily = new JsonObject();
        String[] hourSeries = {"temperature", "wind", "skycon", "pressure", "humidity", "cloudrate", "visibility", "aqi"};
        String[] daySeries = {"skycon", "astro", "temperature", "wind"};
        String[] lifeSeries = {"coldRisk", "dressing", "ultraviolet", "carWashing"};
        for (String name : hourSeries) hourly.add(name, new JsonArray());
        for (String name : daySeries) daily.add(name, new JsonArray());
        JsonObject life = new JsonObject();
        for (String name : lifeSeries) life.add(name, new JsonArray());
        JsonObject realtime = null;
        LocalDateTime now = LocalDateTime.now(zone);
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            LocalDate date = yesterday.plusDays(i);
            String midnight = stamp(date.atStartOfDay(), zone);
            double low = day.get("min").getAsDouble(), high = day.get("max").getAsDouble();
            daily.getAsJsonArray("skycon").add(dated("date", midnight, "value", day.get("skycon")));
            JsonObject astro = dated("date", midnight, "sunrise", time(day.get("sunrise").getAsString()));
            astro.add("sunset", time(day.get("sunset").getAsString()));
            daily.getAsJsonArray("astro").add(astro);
            JsonObject range = dated("date", midnight, "max", day.get("max"));
            range.add("min", day.get("min"));
            daily.getAsJsonArray("temperature").add(range);
            daily.getAsJsonArray("wind").add(dated("date", midnight, "avg", wind(day)));
            for (String name : lifeSeries) life.getAsJsonArray(name).add(dated("date", midnight, "desc", day.get(name)));
            for (int h = 0; h < 24; h++) {
                LocalDateTime hour = date.atTime(h, 0);
                String at = stamp(hour, zone);
                // the low at 2 o'clock, the high at 14 o'clock
                double temperature = Math.round((low + (high - low) * (1 - Math.cos(Math.PI * Math.abs(h - 2) / 12)) / 2) * 10) / 10.0;
                JsonObject aqi = new JsonObject();
                aqi.add("chn", day.get("aqi"));
                aqi.add("usa", day.get("aqi"));
                hourly.getAsJsonArray("temperature").add(dated("datetime", at, "value", new com.google.gson.JsonPrimitive(temperature)));
                JsonObject hourWind = wind(day);
                hourWind.addProperty("datetime", at);
                hourly.getAsJsonArray("wind").add(hourWind);
                hourly.getAsJsonArray("skycon").add(dated("datetime", at, "value", day.get("skycon")));
                for (String name : new String[] {"pressure", "humidity", "cloudrate", "visibility"}) hourly.getAsJsonArray(name).add(dated("datetime", at, "value", day.get(name)));
                hourly.getAsJsonArray("aqi").add(dated("datetime", at, "value", aqi));
                if (hour.toLocalDate().equals(now.toLocalDate()) && h == now.getHour()) {
                    realtime = new JsonObject();
                    realtime.addProperty("temperature", temperature);
                    for (String name : new String[] {"skycon", "pressure", "humidity", "cloudrate", "visibility"}) realtime.add(name, day.get(name));
                    realtime.add("wind", wind(day));
                    JsonObject air = new JsonObject();
                    air.add("aqi", aqi);
                    realtime.add("air_quality", air);
                }
            }
        }
        JsonObject airQuality = new JsonObject();
        airQuality.add("aqi", hourly.remove("aqi"));
        hourly.add("air_quality", airQuality);
        daily.add("life_index", life);
        JsonObject alert = new JsonObject();
        alert.add("content", place.get("alerts"));
        JsonObject result = new JsonObject();
        result.add("realtime", realtime);
        result.add("hourly", hourly);
        result.add("daily", daily);
        result.add("alert", alert);
        result.add("forecast_keypoint", place.get("keypoint"));
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        JsonArray location = new JsonArray();
        location.add(lat);
        location.add(lon);
        body.add("location", location);
        body.add("result", result);
        return body;
    }

    private static String stamp(LocalDateTime time, ZoneId zone) {
        return OffsetDateTime.of(time, zone.getRules().getOffset(time)).format(STAMP);
    }

    private static JsonObject dated(String dateKey, String date, String key, JsonElement value) {
        JsonObject record = new JsonObject();
        record.addProperty(dateKey, date);
        record.add(key, value);
        return record;
    }

    private static JsonObject time(String hhmm) {
        JsonObject time = new JsonObject();
        time.addProperty("time", hhmm);
        return time;
    }

    private static JsonObject wind(JsonObject day) {
        JsonObject wind = new JsonObject();
        wind.add("speed", day.get("wind_speed"));
        wind.add("direction", day.get("wind_direction"));
        return wind;
    }

    static void register(java.util.Map<String, ApiServer.Endpoint> routes, Store store) {
        routes.put("/app/weather/tides", call -> tides(store, call.param("city_id")));
    }

    /** The city's tides (TideInfo): each port's days, each day's 24 hours with the highs and lows marked. */
    private static ApiServer.Reply tides(Store store, String cityCode) {
        JsonArray cities = new JsonArray();
        JsonArray ports = new JsonArray();
        // a district's code (e.g. 330106) names the ports of its city (330100)
        String city = cityCode.length() == 6 ? cityCode.substring(0, 4) + "00" : cityCode;
        for (JsonObject port : store.where("tide_ports", t -> city.equals(t.get("city_code").getAsString()))) {
            JsonArray days = new JsonArray();
            LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
            for (int d = 0; d < 3; d++) days.add(tideDay(port, today, d));
            JsonObject row = new JsonObject();
            row.add("port_name", port.get("port_name"));
            row.add("days", days);
            ports.add(row);
        }
        if (ports.size() > 0) {
            JsonObject cityRow = new JsonObject();
            cityRow.addProperty("city_code", cityCode);
            cityRow.addProperty("title", "");
            cityRow.add("ports", ports);
            cities.add(cityRow);
        }
        return ApiServer.Reply.ok(cities);
    }

    private static double level(JsonObject port, double hoursFromFirstHigh) {
        return port.get("mean").getAsDouble() + port.get("range").getAsDouble() / 2 * Math.cos(2 * Math.PI * hoursFromFirstHigh / 12.42);
    }

    private static String dateText(LocalDate date) {
        return date.getMonthValue() + "月" + date.getDayOfMonth() + "日";
    }

    private static JsonObject tideDay(JsonObject port, LocalDate today, int dayIndex) {
        LocalDate date = today.plusDays(dayIndex);
        double high = port.get("high_hour").getAsDouble();
        int nowHour = LocalDateTime.now(ZoneId.of("Asia/Shanghai")).getHour();
        JsonArray hours = new JsonArray();
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int h = 0; h < 24; h++) {
            double t = dayIndex * 24 + h - high;
            int cm = (int) Math.round(level(port, t));
            boolean top = level(port, t) >= level(port, t - 1) && level(port, t) > level(port, t + 1);
            boolean bottom = level(port, t) <= level(port, t - 1) && level(port, t) < level(port, t + 1);
            JsonObject hour = new JsonObject();
            hour.addProperty("text", h % 3 == 0 ? String.format("%02d:00", h) : "");
            hour.addProperty("line_drawing_val", String.valueOf(cm));
            hour.addProperty("line_glide_text", String.format("%02d:00 %dcm", h, cm));
            String style = top ? "full_tide" : bottom ? "low_tide" : dayIndex == 0 && h == nowHour ? "now" : "";
            hour.addProperty("line_show_style", style);
            hour.addProperty("line_show_text", top ? "满潮 " + cm + "cm" : bottom ? "干潮 " + cm + "cm" : "");
            hours.add(hour);
            min = Math.min(min, cm);
            max = Math.max(max, cm);
        }
        JsonObject day = new JsonObject();
        day.addProperty("date_text", dateText(date));
        day.addProperty("prev_text", dateText(date.minusDays(1)));
        day.addProperty("next_text", dateText(date.plusDays(1)));
        day.addProperty("has_prev", dayIndex > 0 ? "1" : "0");
        day.addProperty("has_next", dayIndex < 2 ? "1" : "0");
        day.addProperty("initial_index", "0");
        day.addProperty("line_min_y_val", String.valueOf(min - 20));
        day.addProperty("line_max_y_val", String.valueOf(max + 20));
        day.addProperty("line_min_y_text", min + "cm");
        day.addProperty("line_max_y_text", max + "cm");
        day.add("xVals", hours);
        return day;
    }
}
