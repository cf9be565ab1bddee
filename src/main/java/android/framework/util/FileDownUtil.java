/*
 * Downloads a URL's body into memory with a plain GET and 10-second connect and read timeouts. It
 * returns null on any exception, such as an HTTP error status that makes getInputStream throw. The
 * connection is disconnected on every path.
 */
package android.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownUtil {
	/**
	 * GET请求（http或https）
	 * 
	 * @return UTF-8的响应内容，失败时返回null
	 */
	public static String getHttpContent(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// The bytes are decoded once at the end, not per chunk, so a multi-byte character
			// split across two reads stays intact.
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
