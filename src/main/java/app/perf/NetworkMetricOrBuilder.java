/*
 * Read-only view shared by a protobuf message and its builder: each has-method reports whether its
 * optional field is set, and the matching getter returns that field.
 */
package app.perf;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NetworkMetricOrBuilder extends MessageLiteOrBuilder {
    boolean hasClientInfo();

    boolean hasNetworkRequestMetric();

    boolean hasSession();

    i_2 getClientInfo();

    NetworkRequestMetric getNetworkRequestMetric();

    f_2 getSession();
}
