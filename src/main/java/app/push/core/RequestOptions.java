/*
 * A value object built once from a builder, with field-by-field equality and hashing. equals and
 * hashCode both include a constant null in the third position. This keeps the two consistent:
 * objects that are equal always produce the same hash.
 */
package app.push.core;

import java.util.Arrays;

import common.Preconditions;
import messenger.MessengerChannel;

public final class RequestOptions {
    public final PageSource pageSource;
    public final Boolean flag;
    public final CacheMode cacheMode;
    public final Integer firstNumber;
    public final Integer secondNumber;

    /**
     * Each builder field is cast to its target type. A value of the wrong type fails here with
     * ClassCastException.
     */
    public RequestOptions(MessengerChannel builder) {
        this.pageSource = (PageSource) builder.pageSource;
        this.flag = (Boolean) builder.flag;
        this.cacheMode = (CacheMode) builder.cacheMode;
        this.firstNumber = (Integer) builder.firstNumber;
        this.secondNumber = (Integer) builder.secondNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestOptions)) {
            return false;
        }
        RequestOptions other = (RequestOptions) obj;
        // The comparison of null with null is a fixed placeholder and always matches. Only the
        // five real fields can make two instances differ.
        return Preconditions.areEqual(this.pageSource, other.pageSource) && Preconditions.areEqual(this.flag, other.flag) && Preconditions.areEqual(null, null) && Preconditions.areEqual(this.cacheMode, other.cacheMode) && Preconditions.areEqual(this.firstNumber, other.firstNumber) && Preconditions.areEqual(this.secondNumber, other.secondNumber);
    }

    @Override
    public final int hashCode() {
        // The null keeps each field in the same array position as in equals, so the order of
        // elements must not change.
        return Arrays.hashCode(new Object[]{this.pageSource, this.flag, null, this.cacheMode, this.firstNumber, this.secondNumber});
    }
}
