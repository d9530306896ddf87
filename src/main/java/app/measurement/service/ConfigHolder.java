package app.measurement.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registry of all measurement flags: every LazyFlag made here is added to ALL_FLAGS, which
 * LazyFlag.resolve refreshes. The other names of the list (the suppliers read one to make sure
 * this class is initialised) are the same list.
 */
public final class ConfigHolder {

    public static final List<LazyFlag> ALL_FLAGS = Collections.synchronizedList(new ArrayList<LazyFlag>());
    public static final List<LazyFlag> allFlags = ALL_FLAGS;
    public static final List<LazyFlag> ENTRIES = ALL_FLAGS;
    public static final List<LazyFlag> configs = ALL_FLAGS;
    public static final List<LazyFlag> flags = ALL_FLAGS;
    public static final List<LazyFlag> CONFIG_LIST = ALL_FLAGS;

    public static final LazyFlag maxBatchBytes =
            register("measurement.max_batch_bytes", 65536, IntFlagSupplierA.INSTANCE);
    public static final LazyFlag maxBatchEvents =
            register("measurement.max_batch_events", 1000, IntFlagSupplierB.INSTANCE);
    public static final LazyFlag LONG_FLAG_A = register("measurement.long_flag_a", 0L, LongFlagSupplierA.INSTANCE);
    public static final LazyFlag OBJECT_FLAG = register("measurement.object_flag", "", ObjectFlagSupplier.INSTANCE);
    public static final LazyFlag CONSENT_FLAG = register("measurement.consent_flag", false, ProviderSupplier.INSTANCE);
    public static final LazyFlag FLAG_ENABLED = register("measurement.flag_enabled", false,
            () -> com.google.android.gms.internal.measurement.O08u3007OO.〇Ooo());

    public static List<LazyFlag> allFlags() {
        return ALL_FLAGS;
    }

    private static LazyFlag register(String name, Object defaultValue, ValueSupplier supplier) {
        LazyFlag flag = new LazyFlag(name, defaultValue, defaultValue, supplier, null);
        ALL_FLAGS.add(flag);
        return flag;
    }
}
