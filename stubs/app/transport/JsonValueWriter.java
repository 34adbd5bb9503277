/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes an object as JSON (its public fields, by name). */
public class JsonValueWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, Object> objectEncoders;
    private final Map<Class<?>, Object> valueEncoders;
    private final Object fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonValueWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            jsonWriter.value(value.toString());
        } else if (value instanceof Iterable) {
            jsonWriter.beginArray();
            for (Object item : (Iterable<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else {
            jsonWriter.beginObject();
            for (java.lang.reflect.Field field : value.getClass().getFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object fieldValue;
                try {
                    fieldValue = field.get(value);
                } catch (IllegalAccessException e) {
                    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
                }
                if (fieldValue == null && ignoreNullValues) {
                    continue;
                }
                jsonWriter.name(field.getName());
                add(fieldValue);
            }
            jsonWriter.endObject();
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
