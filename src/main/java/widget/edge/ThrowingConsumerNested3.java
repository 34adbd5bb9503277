/*
 * Singleton consumer that ignores flags and always throws what ImageLoader.failure builds from
 * proxy. Class initialization makes the same registration as ThrowingConsumerNested2:
 * DepthFactory(1) wrapped by withDepth levels 2 and 3.
 */
package widget.edge;

import app.callback.ImageLoader;
import util.function.ThrowingConsumer;

public final class ThrowingConsumerNested3
    implements ThrowingConsumer
{
    public static final ThrowingConsumerNested3 INSTANCE = new ThrowingConsumerNested3();

    static {
        Class innerType = FieldMarker.class;
        Class middleType = FieldMarker.class;
        ImageLoader.register(ImageLoader.bind(FieldMarker.class, ImageLoader.withDepth(ImageLoader.bind(middleType, ImageLoader.withDepth(ImageLoader.bind(innerType, new DepthFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept( Object proxy,  Object flags) {
        throw ImageLoader.failure(proxy);
    }
}
