// Stand-in for the session record builder: the values SessionRecord copies.
package records;

public final class RecordBuilder {
    public Object requestOptions;
    public Object number;
    public Object retryPolicy;
}
