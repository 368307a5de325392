/*
 * Source that offers getData and a suspending transform taking a completion.
 */
package app.flow;

import continuation.ContinuationBase;

import kotlinx.coroutines.flow.FlowCollector;

import kp.n_2;

public interface DataSource {
    Object transform(n_2 transform, ContinuationBase completion);

    FlowCollector getData();
}
