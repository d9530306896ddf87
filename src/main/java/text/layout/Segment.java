/*
 * Invisible, unlabelled node holding a start index, an end index and its own Dimension built from
 * the given mode, passing null as its Segmentable.
 */
package text.layout;

import geometry.Dimension;

public class Segment extends SegmentBase {

	public int startIndex;
	public int endIndex;
	public Dimension mode;
	
	public Segment(final int startIndex, final int endIndex, final Dimension mode) {
		super(false, null);
		this.startIndex=startIndex;
		this.endIndex=endIndex;
		this.mode=new Dimension(mode);
	}
	
	public Dimension getMode() { return this.mode; }
	
	public int getEndIndex() { return this.endIndex; }
	
	public int getStartIndex() {  return this.startIndex; }
}
