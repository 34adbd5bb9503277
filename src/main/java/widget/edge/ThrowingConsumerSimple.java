/*
 * Singleton consumer whose accept always throws what ImageLoader.failure builds from proxy;
 * loading the class registers one FieldMarker binding built with DepthFactory(1).
 */
package widget.edge;

import app.callback.ImageLoader;
import util.function.ThrowingConsumer;

public final class ThrowingConsumerSimple
    implements ThrowingConsumer
{
    public static final ThrowingConsumerSimple INSTANCE = new ThrowingConsumerSimple();

    static {
        ImageLoader.register(ImageLoader.bind(FieldMarker.class, new DepthFactory(1)));
    }

    @Override
    public final void accept( Object proxy,  Object flags) {
        throw ImageLoader.failure(proxy);
    }
}
