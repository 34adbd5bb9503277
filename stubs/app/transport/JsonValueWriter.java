/*
 * STAND-IN for the JSON encoders' JsonValueObjectEncoderContext (package-private in the served firebase-encoders-json);
 * only what app.net.MultiHandler uses. It hands the encoding to the served library's public JsonDataEncoderBuilder.
 */
package transport;

import android.util.JsonWriter;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes an object as JSON with the given encoders. */
@SuppressWarnings("unchecked")
public class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Writer writer;
    private final Map<Class<?>, Object> objectEncoders;
    private final Map<Class<?>, Object> valueEncoders;
    private final Object fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(Object value) throws IOException {
        // Each call builds a new library encoder from the stored maps and writes the value
        // straight to the writer, bypassing jsonWriter; the library's own context writes through
        // its JsonWriter instead.
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder().ignoreNullValues(ignoreNullValues);
        for (Map.Entry<Class<?>, Object> entry : objectEncoders.entrySet()) {
            builder.registerEncoder((Class<Object>) entry.getKey(), (ObjectEncoder<Object>) entry.getValue());
        }
        for (Map.Entry<Class<?>, Object> entry : valueEncoders.entrySet()) {
            builder.registerEncoder((Class<Object>) entry.getKey(), (ValueEncoder<Object>) entry.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder((ObjectEncoder<Object>) fallbackEncoder);
        }
        builder.build().encode(value, writer);
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
