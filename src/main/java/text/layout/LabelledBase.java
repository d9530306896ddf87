/*
 * Abstract tree node that carries a public label string and passes its visibility flag straight to
 * Node.
 */
package text.layout;

import tree.Node;

public abstract class LabelledBase extends Node {
	
	public String label;

	public LabelledBase(boolean visible, String label) {
		super(visible);
		this.label = label;
	}
	
	public String getLabel() {
		return this.label;
	}
}
