package app.measurement.service;

import java.util.List;

/**
 * Another name of the flag registry (ConfigHolder).
 */
public final class FlagRegistry {

    public static final List<LazyFlag> FLAGS = ConfigHolder.ALL_FLAGS;
}
