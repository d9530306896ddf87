package app.collection;

import java.util.LinkedHashSet;

/**
 * The scopes a client asks for, each once, in the order added.
 */
public final class ScopeSet extends LinkedHashSet<Object> {
}
