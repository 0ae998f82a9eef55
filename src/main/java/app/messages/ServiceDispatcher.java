package app.messages;

import app.bridge.ChannelAdapter;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Routes one channel message to one of eight coroutine tasks, chosen by a method id fixed at
 * construction. Each call wraps the reply callback in a fresh ChannelAdapter. It then launches the
 * chosen task on the main dispatcher in GlobalScope, passing the lazily held service, that adapter
 * and the raw request. onMessage returns before the task runs, so any answer goes back later
 * through the adapter.
 */
public final class ServiceDispatcher implements BasicMessageChannel.MessageHandler<Object> {
    /**
     * Passed on unevaluated, since this class never reads its value, so creating the service is
     * left to the launched task.
     */
    public final Lazy service;
    /**
     * Set once, it selects the task for every message this instance receives.
     */
    public final int methodId;

    public ServiceDispatcher(Lazy serviceImpl, int methodId) {
        this.methodId = methodId;
        this.service = serviceImpl;
    }

    @Override
    public final void onMessage(Object request, BasicMessageChannel.Reply<Object> responseObserver) {
        // The branches differ only in the task class, and each builds its adapter before the try
        // so the catch can still reply through it.
        switch (this.methodId) {
            case 0:
                // A new adapter for each message keeps one reply callback per request, and every
                // branch passes the same 20.
                ChannelAdapter channelAdapter0 = new ChannelAdapter(responseObserver, 20);
                try {
                    // GlobalScope ties the task to no lifecycle, so it is not cancelled along with
                    // any parent scope.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TestCont(this.service, channelAdapter0, request));
                } catch (Exception e) {
                    // Only exceptions thrown while starting the launch land here, and a failure
                    // inside the running task is not caught by this block.
                    channelAdapter0.reportError(e);
                }
                return;
            case 1:
                ChannelAdapter channelAdapter1 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new JumpToGameCont(this.service, channelAdapter1, request));
                } catch (Exception e) {
                    channelAdapter1.reportError(e);
                }
                return;
            case 2:
                ChannelAdapter channelAdapter2 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new OperateGameCont(this.service, channelAdapter2, request));
                } catch (Exception e) {
                    channelAdapter2.reportError(e);
                }
                return;
            case 3:
                ChannelAdapter channelAdapter3 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartFaceCertCont(this.service, channelAdapter3, request));
                } catch (Exception e) {
                    channelAdapter3.reportError(e);
                }
                return;
            case 4:
                ChannelAdapter channelAdapter4 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitSdkCont(this.service, channelAdapter4, request));
                } catch (Exception e) {
                    channelAdapter4.reportError(e);
                }
                return;
            case 5:
                ChannelAdapter channelAdapter5 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ExitAppCont(this.service, channelAdapter5, request));
                } catch (Exception e) {
                    channelAdapter5.reportError(e);
                }
                return;
            case 6:
                ChannelAdapter channelAdapter6 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DebugPrintCont(this.service, channelAdapter6, request));
                } catch (Exception e) {
                    channelAdapter6.reportError(e);
                }
                return;
            // Reached for any id outside 0 to 6, such as 7 or -1, so no id passes through without
            // a launch.
            default:
                ChannelAdapter channelAdapter7 = new ChannelAdapter(responseObserver, 20);
                try {
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new GetSupportedAbiCont(this.service, channelAdapter7, request));
                } catch (Exception e) {
                    channelAdapter7.reportError(e);
                }
                return;
        }
    }
}
