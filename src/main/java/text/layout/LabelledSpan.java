/*
 * Visible labelled node for a span from startIndex to endIndex that relates a source Region to a
 * target Boundary, together with a mode Dimension and a first Offset. The shorter constructor
 * derives the mode through Measurer.measure before delegating, and both constructors end by
 * splitting source and target with a Divider.
 */
package text.layout;

import geometry.Boundary;
import geometry.Offset;
import geometry.Measurer;
import geometry.Divider;
import geometry.Dimension;
import geometry.Region;

public class LabelledSpan extends LabelledBase {

	 
	public int startIndex;
	public int endIndex;
	public Region source;
	public Boundary target;
	public Dimension mode;
	public Offset first;
	public Boundary[] parts;
	
	public LabelledSpan(final int startIndex, final int endIndex ,
			Region source, Boundary target, 
			final Dimension mode, Offset first, String label) {
		super(true, label);
		this.startIndex=startIndex;
		this.endIndex=endIndex;
		this.source=source;
		this.target=target;
		// The mode is stored by reference here, unlike LabelledSegment, which builds its own
		// Dimension.
		this.mode=mode;
		this.first=first;
		// Parts is computed only here, so later assignments to the public source or target fields
		// do not update it.
		this.parts = (new Divider(source, target)).split();
	}
	
	public LabelledSpan(final int startIndex, final int endIndex ,
			Region source, Boundary target, Offset first, String label) {
		this(startIndex, endIndex, source, target, Measurer.measure(source, target), first, label);
	}
	
	public int getStartIndex() { return this.startIndex; }
	
	public Offset getFirst() { return this.first; }
	
	public Boundary getTarget() { return this.target; }
	
	public Region getSource() { return this.source; }
		
	public Dimension getMode() { return this.mode; }
	
	public int getEndIndex() { return this.endIndex; }
}
