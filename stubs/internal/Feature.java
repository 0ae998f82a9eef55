// Stand-in for the analytics SDK's feature names.
package internal;

public enum Feature {
    ErrorReport,
}
