package album;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The JSON type of the saved watch history: a list of entries. */
public class VideoHistoryType extends TypeToken<List<VideoHistoryItem>> {
}
