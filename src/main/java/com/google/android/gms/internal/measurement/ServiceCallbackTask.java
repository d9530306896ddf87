/*
 * Carries one rules-engine entity without changing it: the constructor stores the type code, the
 * name, three optional scalar values and the child entities, and the getters return them as
 * stored.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * An entity as the rules engine receives it: type 2 string, 3 number, 4 boolean, 5 a named list
 * of entities; each value may be absent.
 */
public final class ServiceCallbackTask {

    /**
     * The code is stored as given, and nothing checks that it matches the value that is set.
     */
    public final int type;
    public final String name;
    public final String stringValue;
    public final Double numberValue;
    public final Boolean booleanValue;
    /**
     * The list is stored without a copy, so later changes to the caller's list show through
     * getEntities; it may be null.
     */
    public final List<ServiceCallbackTask> entities;

    public ServiceCallbackTask(int type, String name, String stringValue, Double numberValue,
            Boolean booleanValue, List<ServiceCallbackTask> entities) {
        this.type = type;
        this.name = name;
        this.stringValue = stringValue;
        this.numberValue = numberValue;
        this.booleanValue = booleanValue;
        this.entities = entities;
    }

    public final int getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    public final List<ServiceCallbackTask> getEntities() {
        return entities;
    }

    /**
     * The has-methods are null tests, so an absent value gives false here and null from its
     * getter.
     */
    public final boolean hasStringValue() {
        return stringValue != null;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public final boolean hasNumberValue() {
        return numberValue != null;
    }

    /**
     * The value is boxed, so unboxing it without first checking hasNumberValue throws
     * NullPointerException when it is absent.
     */
    public final Double getNumberValue() {
        return numberValue;
    }

    public final boolean hasBooleanValue() {
        return booleanValue != null;
    }

    public final Boolean getBooleanValue() {
        return booleanValue;
    }
}
