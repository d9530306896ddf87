/*
 * Converts data into MeasurementState values by two routes: fromEntity reads typed entities, and
 * fromObject reads plain Java values. Both recurse into nested collections, so a converted tree
 * keeps the shape of its input.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ValueConverter {
    /**
     * Each child entity of a list-type entity is converted by this same method, so nesting of any
     * depth is handled.
     */
    public static MeasurementState fromEntity(ServiceCallbackTask entity) {
        if (entity == null) {
            return MeasurementState.UNSET;
        }
        // Subtracting one makes type 2 a string, 3 a number, 4 a boolean and 5 a named list. For
        // example, getType() of 3 gives i = 2 and takes the number branch. Type 1 and any other
        // code throw.
        int i = entity.getType() - 1;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
                    }
                    List<ServiceCallbackTask> entities = entity.getEntities();
                    ArrayList values = new ArrayList();
                    for (ServiceCallbackTask task : entities) {
                        values.add(fromEntity(task));
                    }
                    return new BundleKeyIterator(entity.getName(), values);
                } else if (entity.hasBooleanValue()) {
                    return new BooleanValue(entity.getBooleanValue());
                } else {
                    // A number or boolean entity with no value still yields a wrapper holding
                    // null, not a null state.
                    return new BooleanValue(null);
                }
            } else if (entity.hasNumberValue()) {
                return new NumberValue(entity.getNumberValue());
            } else {
                return new NumberValue(null);
            }
        } else if (entity.hasStringValue()) {
            return new EventData(entity.getStringValue());
        } else {
            // A string entity with no value maps to NULL_VALUE, while a null object in fromObject
            // maps to NULL.
            return MeasurementState.NULL_VALUE;
        }
    }

    /**
     * Types are checked in order, and any type not listed, such as Float or Short, reaches the
     * exception at the end.
     */
    public static MeasurementState fromObject(Object obj) {
        if (obj == null) {
            return MeasurementState.NULL;
        }
        if (obj instanceof String) {
            return new EventData((String) obj);
        }
        if (obj instanceof Double) {
            return new NumberValue((Double) obj);
        }
        if (obj instanceof Long) {
            // The long is widened to double, so magnitudes above 2^53 may be rounded.
            return new NumberValue((double) ((Long) obj).longValue());
        }
        if (obj instanceof Integer) {
            return new NumberValue((double) ((Integer) obj).intValue());
        }
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        }
        if (obj instanceof Map) {
            DelayedRunnable delayedRunnable = new DelayedRunnable();
            Map map = (Map) obj;
            for (Object key : map.keySet()) {
                // The value is converted before the key is checked, so the value under a null key
                // is still converted, and can throw, even though it is then dropped.
                MeasurementState value = fromObject(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        // A non-string key is stored under its toString text.
                        key = key.toString();
                    }
                    delayedRunnable.put((String) key, value);
                }
            }
            return delayedRunnable;
        } else if (obj instanceof List) {
            DebugFlags debugFlags = new DebugFlags();
            for (Object item : (List) obj) {
                MeasurementState value = fromObject(item);
                // Inserting at the current size appends, so the list order is kept.
                debugFlags.insert(debugFlags.size(), value);
            }
            return debugFlags;
        } else {
            throw new IllegalArgumentException("Invalid value type");
        }
    }
}
