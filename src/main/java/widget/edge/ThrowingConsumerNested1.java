/*
 * Singleton consumer whose accept ignores flags and always throws what ImageLoader.failure builds
 * from proxy. Class initialization first registers a FieldMarker binding built from
 * DepthFactory(1) wrapped once by withDepth(…, 2).
 */
package widget.edge;

import app.callback.ImageLoader;
import util.function.ThrowingConsumer;

public final class ThrowingConsumerNested1
    implements ThrowingConsumer
{
    public static final ThrowingConsumerNested1 INSTANCE = new ThrowingConsumerNested1();

    static {
        Class innerType = FieldMarker.class;
        ImageLoader.register(ImageLoader.bind(FieldMarker.class, ImageLoader.withDepth(ImageLoader.bind(innerType, new DepthFactory(1)), 2)));
    }

    @Override
    public final void accept( Object proxy,  Object flags) {
        throw ImageLoader.failure(proxy);
    }
}
