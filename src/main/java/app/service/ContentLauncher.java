/*
 * One entry point that runs work for a ServiceSource, given an i_2 argument.
 */
package app.service;

import ap.i_2;

public interface ContentLauncher {
    Object run(ServiceSource serviceSource, i_2 suspendLambda2);
}
