package app.epg;

import app.http.HttpClient;
import app.launch.PlaylistRepository;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the app's server for guide addresses of playlists that bring none: it posts each playlist
 * id with its provider and gets back a JSON object from address to the playlist ids it covers.
 * Without a server, or without an answer, there are none.
 */
public final class EpgUrlResolver {
    private EpgUrlResolver() {
    }

    public static Map<String, List<Integer>> resolve(List<Integer> playlistIds) throws JSONException {
        LinkedHashMap<String, String> form = new LinkedHashMap<>();
        for (Integer id : playlistIds) {
            PlaylistRepository.Playlist playlist = PlaylistRepository.INSTANCE.findById(id, true);
            if (playlist != null && playlist.getProvider() != null) {
                form.put(String.valueOf(id), playlist.getProvider().id);
            }
        }
        LinkedHashMap<String, List<Integer>> urls = new LinkedHashMap<>();
        if (form.isEmpty()) {
            return urls;
        }
        HttpClient.Response response = new HttpClient().post("epg", form, false);
        if (!response.success || response.body == null) {
            return urls;
        }
        JSONObject json = new JSONObject(response.body);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String url = keys.next();
            JSONArray ids = json.optJSONArray(url);
            if (ids == null) {
                continue;
            }
            ArrayList<Integer> covered = new ArrayList<>();
            for (int i = 0; i < ids.length(); i++) {
                int id = ids.optInt(i, 0);
                if (playlistIds.contains(id)) {
                    covered.add(id);
                }
            }
            if (!covered.isEmpty()) {
                urls.put(url, covered);
            }
        }
        return urls;
    }
}
