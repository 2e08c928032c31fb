package app.appset;

import appsetid.AppSetIdInfo;

/**
 * Provides access to the app set ID.
 */
public interface AppSetIdProvider {

	/** Gets the app set ID info. */
	AppSetIdInfo getAppSetIdInfo();

}
