/*
 * Extends LoginSession with onFunctionSelected, which the popup calls with a tapped entry's id.
 */
package app.ixtavio;

import app.auth.LoginSession;

public interface IxtaVioView extends LoginSession {
	void onFunctionSelected(int id);
}
