// Stand-in for the analytics SDK's attribution identifiers.
package internal;

public final class AttributionInfo {
    private final String advertiserId;

    public AttributionInfo(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }
}
