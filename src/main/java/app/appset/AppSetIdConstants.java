/*
 * Declares a Play services Feature named app_set_id and a one-element array holding only that
 * feature.
 */
package app.appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetIdConstants
{

	public static final Feature APP_SET_ID = new Feature("app_set_id");

	public static final Feature[] APP_SET_ID_FEATURES = {
			APP_SET_ID
	};

}
