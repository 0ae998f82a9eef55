// Stand-in for in_app_purchase_android's Translator: Play Billing values to the messages sent to Dart.
package support;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResultMessage;
import play.PlayResult;

public final class BillingTranslator {
    private BillingTranslator() {
    }

    public static BillingResultMessage toBillingResult(PlayResult result) {
        BillingResultMessage message = new BillingResultMessage();
        message.responseCode = (long) result.responseCode;
        message.debugMessage = result.debugMessage;
        return message;
    }

    /** Play Billing passes null when there are no purchases. */
    public static List toPurchaseList(List purchases) {
        return purchases == null ? new ArrayList() : new ArrayList(purchases);
    }
}
