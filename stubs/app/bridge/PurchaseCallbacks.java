// Stand-in for in_app_purchase_android's pigeon callback API to Dart: the messenger its channels use.
package app.bridge;

import io.flutter.plugin.common.BinaryMessenger;

public final class PurchaseCallbacks {
    public final BinaryMessenger messenger;

    public PurchaseCallbacks(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
