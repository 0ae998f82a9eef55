// Stand-in for Glide's Option.CacheKeyUpdater: adds an option's value to a cache key's digest.
package keys;

import java.security.MessageDigest;

public interface KeyDigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
