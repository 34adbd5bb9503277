package app.source;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Feeds a video source into a retriever or an extractor (the role of Glide's package-private VideoDecoder.MediaInitializer). */
public interface MediaSourceLoader {
    void loadRetriever(MediaMetadataRetriever receiver, Object source);

    void loadExtractor(MediaExtractor receiver, Object source) throws IOException;
}
