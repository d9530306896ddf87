package protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters are asked in the order they were added.
 */
public class FilterChain {
	public List<MessageFilter> filters = new ArrayList<MessageFilter>();
	public FilterChain() {
		
	}
	
	public void addFilter(MessageFilter filter) {
		synchronized (filters) {
			filters.add(filter);
		}
	}
	
	// Passes the message to each filter in turn until one handles it
	public void dispatch(String msg) {
		// The lock is held while filters run. A filter that calls addFilter from handle changes
		// the list mid-iteration.
		synchronized (filters) {
			for (MessageFilter filter : filters) {
				if (filter.handle(msg))
					break;
			}
		}
	}
}
