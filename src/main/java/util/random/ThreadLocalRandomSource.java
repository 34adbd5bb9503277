package util.random;

import kotlin.jvm.internal.Intrinsics;

import util.base.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {

    @Override
    public final Random createRandom() {
        // The instance is bound to the calling thread and should not be handed to other threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }

}
