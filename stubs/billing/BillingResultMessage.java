// Stand-in for in_app_purchase_android's pigeon billing result message.
package billing;

public final class BillingResultMessage {
    public Long responseCode;
    public String debugMessage;
}
