package app.adapter;

import app.load.LoadParams;

/**
 * Converts a raw value into another representation.
 */
public interface ValueAdapter<T> {

    /**
     * Adapts the raw data to type T.
     *
     * @param rawData the value to adapt
     * @return the adapted value
     */
    T adapt(Object rawData, LoadParams params);
}
