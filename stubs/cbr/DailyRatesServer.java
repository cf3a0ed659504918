/*
 * Stand-in for the Central Bank of Russia's daily rates service (XML_daily.asp), which can't be
 * had here: a small local HTTP server. For the asked date_req (dd/MM/yyyy, today when missing) it
 * renders the daily XML in windows-1251 (ValCurs/Valute with Nominal, Name and Value with a
 * decimal comma) from the latest day of its rates table that is not after that date. The app
 * keeps its URL and reaches this server through the JVM's http.proxyHost/http.proxyPort.
 *
 * Run: java -cp target/classes cbr.DailyRatesServer PORT stubs/cbr/rates.txt
 */
package cbr;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public final class DailyRatesServer {

    private static final DateTimeFormatter ASKED = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter TABLE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /** Starts the server on this machine's loopback address; port 0 picks a free one. */
    public static HttpServer start(int port, Path table) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/scripts/XML_daily.asp", exchange -> answer(exchange, table));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path table) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        LocalDate asked = LocalDate.now();
        // date_req is read only when it opens the query; the real service also takes it after
        // other parameters, and here any other query gives today's rates.
        if (query != null && query.startsWith("date_req=")) {
            asked = LocalDate.parse(query.substring("date_req=".length()), ASKED);
        }
        Charset charset = Charset.forName("windows-1251");
        byte[] body = render(Files.readAllLines(table, StandardCharsets.UTF_8), asked).getBytes(charset);
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=windows-1251");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Table lines: date (dd.MM.yyyy), char code, nominal, name, value; tab-separated, # comments. */
    static String render(List<String> lines, LocalDate asked) {
        LocalDate day = null;
        List<String[]> rows = new ArrayList<>();
        for (String line : lines) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] row = line.split("\t");
            LocalDate date = LocalDate.parse(row[0], TABLE);
            if (date.isAfter(asked) || (day != null && date.isBefore(day))) {
                continue;
            }
            if (!date.equals(day)) {
                day = date;
                rows.clear();
            }
            rows.add(row);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"windows-1251\"?>\n");
        xml.append("<ValCurs Date=\"").append((day != null ? day : asked).format(TABLE)).append("\" name=\"Foreign Currency Market\">\n");
        for (String[] row : rows) {
            // Each Valute carries only CharCode, Nominal, Name and Value; the real daily XML also
            // gives an ID attribute and a NumCode.
            xml.append("<Valute><CharCode>").append(row[1]).append("</CharCode><Nominal>").append(row[2])
                    .append("</Nominal><Name>").append(row[3]).append("</Name><Value>").append(row[4])
                    .append("</Value></Valute>\n");
        }
        return xml.append("</ValCurs>\n").toString();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Daily rates stand-in on localhost:" + server.getAddress().getPort());
    }
}
