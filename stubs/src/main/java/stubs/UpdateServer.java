// Stand-in for the plug-in hosting site's files API, which can't be had here: lists and serves the jars in <folder>/<project id>/ on loopback.
package stubs;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import com.google.gson.*;
import com.sun.net.httpserver.*;

/**
 * On loopback, a query lists sorted jars in folder/<text after '='> as JSON names with download
 * links; other requests get the file at their path.
 */
public class UpdateServer {

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	public static HttpServer start(int port, File folder) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			byte[] body;
			if (query == null) body = Files.readAllBytes(new File(folder, exchange.getRequestURI().getPath()).toPath());
			else {
				String project = query.substring(query.indexOf('=') + 1);
				File[] jars = new File(folder, project).listFiles();
				Arrays.sort(jars);
				JsonArray files = new JsonArray();
				for (File jar : jars) {
					JsonObject file = new JsonObject();
					file.addProperty("name", jar.getName().replaceAll("\\.jar$", ""));
					file.addProperty("downloadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/" + project + "/" + jar.getName().replace(" ", "%20"));
					files.add(file);
				}
				body = files.toString().getBytes("UTF-8");
			}
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
