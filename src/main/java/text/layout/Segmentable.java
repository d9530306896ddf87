/*
 * Abstract Element implementation that adds no members of its own.
 */
package text.layout;

import model.Element;

public abstract class Segmentable implements Element {
}
