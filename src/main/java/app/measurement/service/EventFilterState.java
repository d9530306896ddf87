/*
 * Accumulates evaluation state for one named filter and turns it into a proto. It keeps two
 * BitSets indexed by filter id, a map from id to the largest scaled longMax, and a map from id to
 * lists of scaled longMin values. A state is either created fresh (partial, empty) or restored
 * from persisted data (not partial, with a prior filter proto). updateFromEvent folds each
 * AudienceFilter into these structures, using the owner's consent checker to decide how list
 * values are replaced or deduplicated. toProto then reads the same fields and builds a u3007088O_2
 * through builder calls.
 */
package app.measurement.service;

import androidx.collection.ArrayMap;
import com.google.android.gms.internal.measurement.Ou30078oOu3007O_2;
import com.google.android.gms.internal.measurement.u3007ou3007u30070o0O8;

import java.util.ArrayList;

public final class EventFilterState {
    /**
     * Supplies the app context whose consent checker is consulted in updateFromEvent.
     */
    public final ServiceOwner owner;
    /**
     * Passed as the first argument of each consent check.
     */
    public String name;
    /**
     * Written into the output proto: true for a fresh state, false for a restored one.
     */
    public boolean partial;
    /**
     * Prior filter proto; when non-null, toProto copies it into the output alongside the newly
     * built filter.
     */
    public com.google.android.gms.internal.measurement.u3007O0o8Ooo_2 filter;

    /**
     * Bits indexed by filter id, set from an event's cachedResult.
     */
    public java.util.BitSet enabledFlags;
    /**
     * Bits indexed by filter id, set from an event's resultFlag.
     */
    public java.util.BitSet resultFlags;
    /**
     * Per filter id, the largest longMax seen, divided by 1000.
     */
    public java.util.Map latestTimestamps;
    /**
     * Per filter id, longMin values divided by 1000, kept as lists so that several can accumulate.
     */
    public java.util.Map timestampLists;

    public EventFilterState(ServiceOwner owner, String name, MeasurementBaseStub measurementBaseStub) {
        this.owner = owner;
        this.name = name;
        this.partial = true;
        this.enabledFlags = new java.util.BitSet();
        this.resultFlags = new java.util.BitSet();
        this.latestTimestamps = new ArrayMap();
        this.timestampLists = new ArrayMap();
    }

    public EventFilterState(ServiceOwner owner, String name, com.google.android.gms.internal.measurement.u3007O0o8Ooo_2 filterProto, java.util.BitSet enabledFlags, java.util.BitSet resultFlags, java.util.Map latestTimestamps, java.util.Map persistedTimestamps, MeasurementBaseStub measurementBaseStub) {
        this.owner = owner;
        this.name = name;
        this.enabledFlags = enabledFlags;
        this.resultFlags = resultFlags;
        this.latestTimestamps = latestTimestamps;
        this.timestampLists = new ArrayMap();
        // Each persisted single value becomes a one-element mutable list so that updateFromEvent
        // can clear or extend it. The BitSets and latest map are stored by reference, so later
        // updates change the caller's objects.
        for (Integer key : (java.util.Set<Integer>) persistedTimestamps.keySet()) {
            java.util.ArrayList<Long> arrayList = new java.util.ArrayList<>();
            arrayList.add((Long) persistedTimestamps.get(key));
            this.timestampLists.put(key, arrayList);
        }
        this.partial = false;
        this.filter = filterProto;
    }

    public final void updateFromEvent(AudienceFilter event) {
        // The event's type is the index into both BitSets and the key into both maps.
        int filterId = event.getType();
        Boolean result = event.resultFlag;
        if (result != null) {
            this.resultFlags.set(filterId, result);
        }
        Boolean flag = event.cachedResult;
        if (flag != null) {
            this.enabledFlags.set(filterId, flag);
        }
        if (event.longMax != null) {
            java.util.Map map = this.latestTimestamps;
            Integer idInt = Integer.valueOf(filterId);
            Long current = (Long) map.get(idInt);
            // Integer division truncates, e.g. 2999 becomes 2; the stored value only rises, so an
            // event with a smaller value cannot lower it.
            Long timeSeconds = event.longMax / 1000L;
            if (current == null || timeSeconds > current) {
                this.latestTimestamps.put(idInt, timeSeconds);
            }
        }
        if (event.longMin != null) {
            java.util.Map map = this.timestampLists;
            Integer idInt = Integer.valueOf(filterId);
            java.util.List<Long> list = (java.util.List<Long>) map.get(idInt);
            if (list == null) {
                list = new java.util.ArrayList<>();
                this.timestampLists.put(idInt, list);
            }
            // The list can be emptied twice: when the event is inclusive, and again when consent
            // is allowed and the event is valid. In either case only the value added below
            // remains.
            if (event.isInclusive()) {
                list.clear();
            }
            u3007ou3007u30070o0O8.〇Ooo();
            ConsentChecker checker = this.owner.appContext.consentChecker();
            boolean allowed = checker.isAllowed(this.name, ConfigHolder.CONSENT_FLAG);
            if (allowed && event.isValid()) {
                list.clear();
            }
            u3007ou3007u30070o0O8.〇Ooo();
            ConsentChecker checker2 = this.owner.appContext.consentChecker();
            boolean allowed2 = checker2.isAllowed(this.name, ConfigHolder.CONSENT_FLAG);
            // With consent, the value is added only if it is absent, e.g. [5] plus 5400 stays [5];
            // without consent it is always appended, giving [5, 5].
            if (allowed2) {
                Long timeSeconds = event.longMin / 1000L;
                if (!list.contains(timeSeconds)) {
                    list.add(timeSeconds);
                }
            } else {
                list.add(Long.valueOf(event.longMin / 1000L));
            }
        }
    }

    public final com.google.android.gms.internal.measurement.u3007088O_2 toProto(int filterId) {
        // Output is assembled in order: the id, the partial flag, the prior filter if any, then a
        // new filter built from the current bits and maps.
        com.google.android.gms.internal.measurement.u3007o8u30070_2 builder = com.google.android.gms.internal.measurement.u3007088O_2.〇o08o();
        builder.o〇0〇8o〇(filterId);
        builder.O〇0O8Oo(this.partial);
        com.google.android.gms.internal.measurement.u3007O0o8Ooo_2 filter = this.filter;
        if (filter != null) {
            builder.O〇8O08OOo(filter);
        }
        com.google.android.gms.internal.measurement.Ou300708u3007oo_2 filterBuilder = com.google.android.gms.internal.measurement.u3007O0o8Ooo_2.O8();
        filterBuilder.OoO08o(StringChecks.toLongArray(this.enabledFlags));
        filterBuilder.O〇8O08OOo(StringChecks.toLongArray(this.resultFlags));

        java.util.Map latestMap = this.latestTimestamps;
        java.util.List timestamps = null;
        // A null latest map adds nothing, and entries with null values are skipped, so only
        // id/value pairs that have a value are emitted.
        if (latestMap == null) {
            timestamps = null;
        } else {
            ArrayList supplier = new ArrayList(latestMap.size());
            for (Integer key : (java.util.Set<Integer>) this.latestTimestamps.keySet()) {
                int intKey = key.intValue();
                Long value = (Long) this.latestTimestamps.get(key);
                if (value != null) {
                    com.google.android.gms.internal.measurement.u3007008_2 entryBuilder = com.google.android.gms.internal.measurement.O0u30078u30070_2.〇o8OOoO0();
                    entryBuilder.OoO08o(intKey);
                    entryBuilder.o〇0〇8o〇(value.longValue());
                    supplier.add((com.google.android.gms.internal.measurement.O0u30078u30070_2) entryBuilder.〇oO00O());
                }
            }
            timestamps = supplier;
        }

        if (timestamps != null) {
            filterBuilder.o〇0〇8o〇(timestamps);
        }

        java.util.Map listMap = this.timestampLists;
        java.util.List subBuilders = null;
        if (listMap == null) {
            // A null list map still sets an empty list on the filter builder.
            subBuilders = java.util.Collections.emptyList();
        } else {
            ArrayList supplier = new ArrayList(listMap.size());
            for (Integer key : (java.util.Set<Integer>) this.timestampLists.keySet()) {
                com.google.android.gms.internal.measurement.oOO8oOou3007_2 subBuilder = Ou30078oOu3007O_2.〇80o();
                subBuilder.OoO08o(key.intValue());
                java.util.List list = (java.util.List) this.timestampLists.get(key);
                if (list != null) {
                    // Sorting is done in place, so the stored list stays in ascending order after
                    // toProto returns.
                    java.util.Collections.sort(list);
                    subBuilder.o〇0〇8o〇(list);
                }
                supplier.add((Ou30078oOu3007O_2) subBuilder.〇oO00O());
            }
            subBuilders = supplier;
        }

        filterBuilder.O〇0O8Oo(subBuilders);
        builder.OoO08o(filterBuilder);
        return (com.google.android.gms.internal.measurement.u3007088O_2) builder.〇oO00O();
    }

    /**
     * Returns the live BitSet, so changes made by the caller alter this state.
     */
    public static java.util.BitSet getEnabledFlags(EventFilterState state) {
        return state.enabledFlags;
    }
}
