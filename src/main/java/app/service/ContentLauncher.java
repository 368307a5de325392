package app.service;

import app.suspend.SuspendLambda2;

/**
 * run may return the coroutine suspension marker instead of a result, as ContentHost does.
 */
public interface ContentLauncher {
    Object run(ServiceSource serviceSource, SuspendLambda2 suspendLambda2);
}
