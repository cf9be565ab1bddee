/*
 * Stand-in for the ad servers. On 127.0.0.1 it answers https://www.offers.example/android/getOfferAds.do
 * with {"flag":...,"offerAds":...} and https://www.adsettings.example/android/getAdSetting2.do with the
 * ad settings, both on port 443 and from the data it was last started with. The JVM's hosts file
 * points those names here; TLS uses the default SSLContext, whose key store the build makes.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;

public class AdServer {
	private static volatile String offers;
	private static volatile String settings;
	private static boolean started;

	/**
	 * @param offerAds JSON array of the pushed ads
	 * @param settings JSON object of the ad settings
	 */
	public static synchronized void start(boolean flag, String offerAds, String settings)
			throws Exception {
		AdServer.offers = "{\"flag\":" + flag + ",\"offerAds\":" + offerAds + "}";
		AdServer.settings = settings;
		if (!started) {
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
			https.createContext("/android/getOfferAds.do", exchange -> reply(exchange, AdServer.offers));
			https.createContext("/android/getAdSetting2.do", exchange -> reply(exchange, AdServer.settings));
			https.start();
			started = true;
		}
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
