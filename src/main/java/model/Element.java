package model;

/**
 * A piece of the document model that a layout node can stand for.
 */
public interface Element {
}
