/*
 * Process-wide singleton holding a mutable channel id string, which is null until set.
 */
package plugin;

public final class ChannelIdHolder {
    public final static ChannelIdHolder INSTANCE = new ChannelIdHolder();

    public String channelId;
}
