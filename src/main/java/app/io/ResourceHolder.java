/*
 * Abstract base declaring Closeable and leaving close to its subclasses.
 */
package app.io;

import java.io.Closeable;

public abstract class ResourceHolder implements Closeable {

}
