/*
 * Declares an abstract base type that has no members.
 */
package app.tasks2;

public abstract class Transform {
}
