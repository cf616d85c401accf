// Stand-in for the showtime REST service, which cannot be had here: an HTTP server on this machine
// that computes each answer from a one-day programme guide (default stubs/data/guide.json), dated
// to the current day, and serves the pictures and videos of the media folder beside it.
// Run: showtime.ShowtimeServer PORT [GUIDE]
package showtime;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShowtimeServer {

    static class Guide {
        List<GuideChannel> channels;
    }

    static class GuideChannel {
        String id, display_name, channel_display_name, genre, category, logo;
        List<GuideProgramme> programmes;
    }

    /** start and stop are "HH:mm" of the current day; stop may be "24:00". */
    static class GuideProgramme {
        String id, start, stop, title, genre, language, image, description;
    }

    private static final DateTimeFormatter WINDOW = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Gson GSON = new Gson();

    private final Guide guide;
    private final File media;

    private ShowtimeServer(File guideFile) throws IOException {
        try (Reader reader = new FileReader(guideFile)) {
            guide = GSON.fromJson(reader, Guide.class);
        }
        media = new File(guideFile.getAbsoluteFile().getParentFile(), "media");
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/data/guide.json");
        System.out.println("showtime stand-in on port " + server.getAddress().getPort());
    }

    /** Serves the guide on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, String guideFile) throws IOException {
        ShowtimeServer showtime = new ShowtimeServer(new File(guideFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", showtime::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        try {
            if (path.startsWith("/media/")) {
                File file = new File(media, new File(path).getName());
                body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                type = URLConnection.guessContentTypeFromName(file.getName());
            } else {
                Object answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
                body = answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Object answer(String path, Map<String, String> query) {
        LocalDateTime now = LocalDateTime.now();
        List<Object> rows = new ArrayList<>();
        switch (path) {
            case "/nownext":
                // The programme on now and the one after it, on each channel.
                for (GuideChannel channel : guide.channels) {
                    for (int i = 0; i < channel.programmes.size(); i++) {
                        GuideProgramme programme = channel.programmes.get(i);
                        if (!at(programme.start).isAfter(now) && at(programme.stop).isAfter(now)) {
                            rows.add(row(channel, programme));
                            if (i + 1 < channel.programmes.size()) {
                                rows.add(row(channel, channel.programmes.get(i + 1)));
                            }
                            break;
                        }
                    }
                }
                return rows;
            case "/channels":
                // The channels of one genre, each with its programmes that have not ended yet.
                for (GuideChannel channel : guide.channels) {
                    if (channel.genre.equals(query.get("genre"))) {
                        List<GuideProgramme> programmes = new ArrayList<>();
                        for (GuideProgramme programme : channel.programmes) {
                            if (at(programme.stop).isAfter(now)) {
                                programmes.add(programme);
                            }
                        }
                        rows.add(channel(channel, programmes, WINDOW));
                    }
                }
                return Collections.singletonMap("channelArrayList", rows);
            case "/category":
                for (GuideChannel channel : guide.channels) {
                    if (channel.category.equals(query.get("categoryId"))) {
                        for (GuideProgramme programme : inWindow(channel, query)) {
                            rows.add(row(channel, programme));
                        }
                    }
                }
                return rows;
            case "/schedule":
                for (GuideChannel channel : guide.channels) {
                    if (channel.id.equals(query.get("channelId"))) {
                        rows.add(channel(channel, inWindow(channel, query), ISO));
                    }
                }
                return Collections.singletonMap("schedule", Collections.singletonMap("channel", rows));
            case "/programme":
                for (GuideChannel channel : guide.channels) {
                    for (GuideProgramme programme : channel.programmes) {
                        if (channel.id.equals(query.get("channelId")) && programme.id.equals(query.get("programId"))) {
                            return row(channel, programme);
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** The channel's programmes that start inside the query's window, both ends included. */
    private List<GuideProgramme> inWindow(GuideChannel channel, Map<String, String> query) {
        LocalDateTime start = LocalDateTime.parse(query.get("start"), WINDOW);
        LocalDateTime end = LocalDateTime.parse(query.get("end"), WINDOW);
        List<GuideProgramme> programmes = new ArrayList<>();
        for (GuideProgramme programme : channel.programmes) {
            LocalDateTime at = at(programme.start);
            if (!at.isBefore(start) && !at.isAfter(end)) {
                programmes.add(programme);
            }
        }
        return programmes;
    }

    private static LocalDateTime at(String time) {
        String[] parts = time.split(":");
        return LocalDate.now().atStartOfDay()
                .plusMinutes(Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1]));
    }

    /** A listing row: the keys of the app's NowNextModel. */
    private static Map<String, Object> row(GuideChannel channel, GuideProgramme programme) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("channelid", channel.id);
        row.put("programid", programme.id);
        row.put("programmename", programme.title);
        row.put("genre", programme.genre);
        row.put("starttime", ISO.format(at(programme.start)));
        row.put("imagefilepath", programme.image);
        row.put("logofileurl", channel.logo);
        row.put("description", programme.description);
        return row;
    }

    /** A channel with the given programmes: the keys of the app's Channel and Programme. */
    private static Map<String, Object> channel(GuideChannel channel, List<GuideProgramme> programmes,
                                               DateTimeFormatter startFormat) {
        List<Object> list = new ArrayList<>();
        for (GuideProgramme programme : programmes) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", programme.title);
            item.put("start", startFormat.format(at(programme.start)));
            item.put("genre", programme.genre);
            item.put("programmeurl", programme.image);
            item.put("languagename", programme.language);
            list.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", channel.id);
        answer.put("display_name", channel.display_name);
        answer.put("channel_display_name", channel.channel_display_name);
        answer.put("channel_log_ourl", channel.logo);
        answer.put("programmeArrayList", list);
        return answer;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                try {
                    query.put(URLDecoder.decode(parts[0], "UTF-8"),
                            parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return query;
    }
}
