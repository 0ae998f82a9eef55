// Stand-in for in_app_purchase_android's pigeon codec: the standard codec plus its messages, each as a type byte and the list of its fields.
package billing;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Only the billing-result and purchases-result messages are encoded here; the plugin's own codec
 * also handles its other pigeon messages, such as product details, which this stub leaves to the
 * standard codec.
 */
public final class MessageCodec extends StandardMessageCodec {
    public static final MessageCodec INSTANCE = new MessageCodec();

    private static final byte BILLING_RESULT = (byte) 128;
    private static final byte PURCHASES_RESULT = (byte) 129;

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof BillingResultMessage) {
            BillingResultMessage message = (BillingResultMessage) value;
            stream.write(BILLING_RESULT);
            writeValue(stream, Arrays.asList(message.responseCode, message.debugMessage));
        } else if (value instanceof PurchasesResultMessage) {
            PurchasesResultMessage message = (PurchasesResultMessage) value;
            stream.write(PURCHASES_RESULT);
            writeValue(stream, Arrays.asList(message.billingResult, message.purchases));
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if (type == BILLING_RESULT) {
            List fields = (List) readValue(buffer);
            BillingResultMessage message = new BillingResultMessage();
            message.responseCode = ((Number) fields.get(0)).longValue();
            message.debugMessage = (String) fields.get(1);
            return message;
        }
        if (type == PURCHASES_RESULT) {
            List fields = (List) readValue(buffer);
            PurchasesResultMessage message = new PurchasesResultMessage();
            message.billingResult = (BillingResultMessage) fields.get(0);
            message.purchases = (List) fields.get(1);
            return message;
        }
        return super.readValueOfType(type, buffer);
    }
}
