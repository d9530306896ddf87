package app.platform;

import java.util.Random;

import request.ConditionalRequest;

/**
 * Hands out the java.util.Random that random numbers are drawn from.
 */
public abstract class RandomSource extends ConditionalRequest {

    public abstract Random getRandom();
}
