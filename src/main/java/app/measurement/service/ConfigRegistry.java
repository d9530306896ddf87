package app.measurement.service;

import java.util.List;

/**
 * Another name of the flag registry (ConfigHolder).
 */
public final class ConfigRegistry {

    public static final List<LazyFlag> INSTANCE = ConfigHolder.ALL_FLAGS;
}
