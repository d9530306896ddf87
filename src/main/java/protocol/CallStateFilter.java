package protocol;

import app.call2.InCallPresenter;

/**
 * Filter for messages the door sends on its own during a call. It consumes none, so the
 * filters after it still get every message.
 */
public class CallStateFilter extends MessageFilter {
	public InCallPresenter target;

	public CallStateFilter(InCallPresenter presenter) {
		target = presenter;
	}

	@Override
	public boolean handle(String message) {
		return false;
	}
}
