/*
 * Final snapshot of a builder's request options, number and retry policy, each cast once when
 * constructed.
 */
package app.push.core;

import records.RecordBuilder;

public final class SessionRecord {
    public final RequestOptions requestOptions;
    public final Integer number;
    public final RetryPolicy retryPolicy;

    public SessionRecord(RecordBuilder builder) {
        this.requestOptions = (RequestOptions) builder.requestOptions;
        this.number = (Integer) builder.number;
        this.retryPolicy = (RetryPolicy) builder.retryPolicy;
    }
}
