/*
 * All the work happens in the constructor, which reads a JSON array from the UpdateURL setting
 * with id appended. It takes the array's last entry as the newest and compares the text after that
 * entry's last " v" with the plugin's version. An empty array keeps NO_UPDATE, and NO_DOWNLOAD
 * only reports. Any IOException, a failed download included, sets FAIL.
 */
package Ressources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.Plugin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Asks UpdateURL for the project's files; where the latest is another version, downloads it into the server's update folder. */
public class Updater {

	public enum UpdateType {
		DEFAULT, NO_DOWNLOAD
	}

	public enum UpdateResult {
		NO_UPDATE, UPDATE_AVAILABLE, FAIL
	}

	private UpdateResult result = UpdateResult.NO_UPDATE;
	private String latestName;

	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
		try (InputStreamReader reader = new InputStreamReader(new URL(plugin.getConfig().getString("UpdateURL") + id).openStream(), "UTF-8")) {
			JsonArray files = new JsonParser().parse(reader).getAsJsonArray();
			if (files.size() == 0) return;
			JsonObject latest = files.get(files.size() - 1).getAsJsonObject();
			latestName = latest.get("name").getAsString();
			// For SHRB v2.0 the compared text is 2.0, and any other version, older ones too,
			// counts as an update. latestName is already set by this point, so it also names a
			// file whose version matched.
			if (latestName.substring(latestName.lastIndexOf(" v") + 2).equals(plugin.getDescription().getVersion())) return;
			result = UpdateResult.UPDATE_AVAILABLE;
			if (type == UpdateType.DEFAULT) {
				// For plugins/SHRB.jar the download lands at plugins/update/SHRB.jar.
				File folder = new File(file.getParentFile(), "update");
				folder.mkdirs();
				try (InputStream in = new URL(latest.get("downloadUrl").getAsString()).openStream()) {
					Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			if (announce) plugin.getLogger().info(latestName + (type == UpdateType.DEFAULT ? " downloaded into the update folder." : " is available."));
		} catch (IOException e) {
			result = UpdateResult.FAIL;
			plugin.getLogger().warning("Could not reach the update server: " + e);
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latestName;
	}
}
