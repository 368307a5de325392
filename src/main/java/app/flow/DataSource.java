package app.flow;

import continuation.ContinuationBase;

import kotlinx.coroutines.flow.FlowCollector;

import functions.Function2;

public interface DataSource {
    Object transform(Function2 transform, ContinuationBase completion);

    FlowCollector getData();
}
