/*
 * A message filter holding an InCallPresenter whose handle declines every message by returning
 * false.
 */
package protocol;

import app.call2.InCallPresenter;

public class DefaultMessageFilter extends MessageFilter {
	public InCallPresenter target;
	
	public DefaultMessageFilter (InCallPresenter presenter) {
		target = presenter;
	}
	
	@Override
	public boolean handle(String message) {
		return false;
	}

}
