package adnet;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * Stand-in, not a real ad network: the inventory of the stand-in ad network that serves the
 * stand-in platform and the stand-in feed SDK. It is the JSON file named by the system property
 * adnet.inventory (default stubs/inventory.json): for each position, its kind and its ads; a
 * position with no ads has no fill. Image names are read beside the file, by file URL.
 */
public final class Inventory {

    private static File file() {
        return new File(System.getProperty("adnet.inventory", "stubs/inventory.json"));
    }

    /** The position's entry, empty when the inventory lacks it. */
    public static JSONObject position(String posId) {
        try {
            JSONObject position = new JSONObject(new String(Files.readAllBytes(file().toPath()), "UTF-8")).optJSONObject(posId);
            return null == position ? new JSONObject() : position;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the ad inventory " + file(), e);
        }
    }

    /** The file URL of an image named in the inventory. */
    public static String url(String name) {
        return new File(file().getAbsoluteFile().getParentFile(), name).toURI().toString();
    }
}
