/*
 * Publishes the canonical name of the ApiCallbacks class as a shared string constant.
 */
package app.lan;

import com.garlato.snipbackai.rest.ApiCallbacks;

public abstract class ApiNames {

    public static final String apiCallbacksName = ApiCallbacks.class.getCanonicalName();

}
