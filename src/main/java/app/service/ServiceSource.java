/*
 * Supplies a cache store, plus a measurer and a long offset for given LayoutCoordinates.
 */
package app.service;

import app.functions.LayoutCoordinates;
import app.measure.ComposeResult;
import app.result.EmptyResult;

public interface ServiceSource {
    EmptyResult getCacheStore();

    ComposeResult getMeasurer(LayoutCoordinates coordinates);

    long getOffset(LayoutCoordinates coordinates);
}
