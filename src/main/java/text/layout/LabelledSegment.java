/*
 * Invisible labelled node that records a start index, an end index and a mode Dimension, with no
 * accessor for anything beyond these fields.
 */
package text.layout;

import geometry.Dimension;

public class LabelledSegment extends LabelledBase {
	
	public int startIndex;
	public int endIndex;
	public Dimension mode;
	
	public LabelledSegment(final int startIndex, final int endIndex, final Dimension mode, String label) {
		super(false, label);
		this.endIndex=endIndex;
		this.startIndex=startIndex;
		// Builds a new Dimension from the argument, so the segment holds its own object rather
		// than the caller's reference.
		this.mode=new Dimension(mode);
	}
	
	public int getEndIndex() { return this.endIndex; }

	public Dimension getMode() { return this.mode; }
	
	public int getStartIndex() {  return this.startIndex; }
}
