/*
 * Node of a string-keyed tree of RouteHolder children, each node optionally carrying a HostConfig
 * in route.
 */
package app.core2;

import app.ads2.HostConfig;

import java.util.HashMap;

public final class RouteHolder {
   public final HashMap<String, RouteHolder> entries = new HashMap<>();
   public HostConfig route;
}
