/*
 * Stand-in for the registration server behind recipt.JSON_URL, which can't be had here. It takes
 * the POSTed enrollment_no, looks it up in participants.properties beside this file and answers
 * in the shape that recipt reads; status "false" for an unknown number. The app reaches it as its
 * HTTP proxy (http.proxyHost, http.proxyPort). Start: java -cp target/classes registration.RegistrationServer 8080
 */
package registration;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class RegistrationServer {

    public static HttpServer start(int port) throws IOException {
        Properties participants = new Properties();
        try (InputStream in = new FileInputStream("stubs/registration/participants.properties")) {
            participants.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String number = "";
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : form.split("&")) {
                if (field.startsWith("enrollment_no=")) {
                    number = URLDecoder.decode(field.substring("enrollment_no=".length()), StandardCharsets.UTF_8);
                }
            }
            String participant = participants.getProperty(number);
            String answer = participant == null ? "{\"response\":{\"status\":\"false\"}}"
                    : "{\"response\":{\"status\":\"true\",\"participants\":{\"" + number + "\":" + participant + "}}}";
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
