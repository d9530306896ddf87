package text.layout;

import tree.Node;

/**
 * Common base for segment nodes; only the visibility flag reaches Node.
 */
public abstract class SegmentBase extends Node {
	
	// the value is accepted but not kept
	public SegmentBase(boolean visible, Segmentable value) {
		super(visible);
	}
	
}
