/*
 * Shared HttpMethod constants for GET and POST, plus one built with a null name.
 */
package app.helpers;

import http.HttpMethod;

public abstract class HttpMethods {
    public static final HttpMethod GET = new HttpMethod("GET");
    public static final HttpMethod POST = new HttpMethod("POST");
    public static final HttpMethod NO_METHOD = new HttpMethod(null);
}
