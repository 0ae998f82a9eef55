// Stand-in for in_app_purchase_android's pigeon purchases response message.
package billing;

import java.util.List;

public final class PurchasesResultMessage {
    public BillingResultMessage billingResult;
    public List purchases;
}
