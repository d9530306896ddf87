package ui.compat;

import java.util.Random;

import app.platform.RandomSource;
import request.ConditionalRequest;

/**
 * Platform-level defaults; subclasses replace a loader where a newer platform offers a better one.
 */
public class ThemeResolverCompat {

    /**
     * The default loader: one shared generator for all threads.
     */
    public ConditionalRequest createLoader() {
        return new RandomSource() {
            private final Random random = new Random();

            @Override
            public Random getRandom() {
                return random;
            }
        };
    }
}
