/*
 * STAND-IN for the private configuration fields of the JSON encoders' JsonDataEncoderBuilder (served in
 * firebase-encoders-json, its fields private); only what app.net.MultiHandler uses.
 */
package transport;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.util.HashMap;
import java.util.Map;

/** The encoders of a JSON data encoder; a Configurator of the library fills them in. */
public class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig<EncoderConfig> {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        valueEncoders.put(type, encoder);
        objectEncoders.remove(type);
        return this;
    }
}
