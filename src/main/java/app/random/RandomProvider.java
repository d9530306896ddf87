/*
 * Supplies a Random from the calling thread's ThreadLocalRandom, so threads never share one
 * generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.platform.RandomSource;

public final class RandomProvider extends RandomSource {

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
