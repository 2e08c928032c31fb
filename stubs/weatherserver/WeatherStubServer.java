/*
 * STAND-IN: a small weather server for development and tests, not a real weather service. It
 * listens on the loopback interface only and answers from the fixed city table below, in the
 * shape WeatherFetchTask asks for:
 *   GET /weather?q=<city>&units=metric|imperial  ->  200 {"name":..,"weather":[{"main":..}],"main":{"temp":..}}
 *   unknown city                                 ->  404
 * Start:  java -cp target/classes weatherserver.WeatherStubServer [port]   (default 8642, 0 = any free port)
 * Tests:  int port = WeatherStubServer.start(0); then store "http://localhost:" + port + "/" under the
 *         preference pref_key__weather_base_url (it overrides the string resource weather_base_url).
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class WeatherStubServer {

    /** City, condition, temperature in °C. */
    static final String[][] CITIES = {
            {"New York", "Clear", "21.4"},
            {"London", "Clouds", "14.2"},
            {"Paris", "Rain", "17.8"},
            {"Tokyo", "Clear", "24.6"},
            {"Sydney", "Clouds", "19.1"},
            {"Moscow", "Snow", "-3.5"},
    };

    static HttpServer server;

    /** Starts the server on loopback (port 0 = any free port) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", WeatherStubServer::handle);
        // Started from a daemon thread, so the server's own thread is a daemon too and never keeps
        // a test JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String city = null, units = "metric";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.equals("q")) city = value.trim();
            if (key.equals("units")) units = value;
        }
        String body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        int status = 404;
        for (String[] row : CITIES) {
            if ("GET".equals(exchange.getRequestMethod()) && row[0].equalsIgnoreCase(city)) {
                double temp = Double.parseDouble(row[2]);
                if (units.equals("imperial")) temp = temp * 9 / 5 + 32;
                body = String.format(Locale.ROOT, "{\"name\":\"%s\",\"weather\":[{\"main\":\"%s\"}],\"main\":{\"temp\":%.1f}}",
                        row[0], row[1], temp);
                status = 200;
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        System.out.println("Weather stand-in listening on http://localhost:" + port + "/weather?q=<city>");
        Thread.currentThread().join();
    }
}
