package app.flow;

import continuation.ContinuationBase;

import app.sharing.FlowCollector;

import functions.Function2;

public interface DataSource {
    Object transform(Function2 transform, ContinuationBase completion);

    FlowCollector getData();
}
