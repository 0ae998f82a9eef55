// Stand-in for the options whose values ChannelAdapter kind 22 keeps a read-only copy of.
package options;

import java.util.HashMap;
import java.util.Map;

public final class OptionSet {
    public final Map values = new HashMap();
}
