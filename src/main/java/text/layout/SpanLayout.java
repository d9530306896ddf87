/*
 * Visible, unlabelled layout node for a span from startIndex to endIndex that relates a source
 * Region to a target Boundary, carrying two Offsets and a caller-given mode. The constructor also
 * stores the result of Measurer.measure on source and target in indexes, and a Divider split in
 * parts.
 */
package text.layout;

import geometry.Boundary;
import geometry.Offset;
import geometry.Measurer;
import geometry.Divider;
import geometry.Dimension;
import geometry.Region;

public class SpanLayout extends SegmentBase {

	 
	public int endIndex;
	public int startIndex;
	public Region source;
	public Boundary target;
	public Dimension mode;
	public Offset first;
	public Offset second;
	public Dimension indexes;
	public Boundary[] parts;
	
	public SpanLayout(final int startIndex, final int endIndex ,
			Region source, Boundary target,
			Offset first, Offset second, 
			final Dimension mode) {
		super(true, null);
		this.endIndex=endIndex;
		this.startIndex=startIndex;
		this.source=source;
		this.target=target;
		this.mode=mode;
		this.first=first;
		this.second=second;
		// Unlike LabelledSpan, the measured Dimension goes to indexes rather than mode, so mode
		// and indexes can hold different values.
		indexes = Measurer.measure(source, target);
		// Computed once at construction, so reassigning source or target later leaves parts
		// unchanged.
		parts = (new Divider(source, target)).split();
	}
	public Region getSource() { return this.source;}
	
	public Offset getSecond() { return this.second; }
	
	public Dimension getMode() { return this.mode; }
	
	public int getEndIndex() { return this.endIndex; }
	
	public Boundary getTarget() { return this.target; }
	
	public int getStartIndex() {  return this.startIndex; }
	
	public Offset getFirst() { return this.first; }
	
}
