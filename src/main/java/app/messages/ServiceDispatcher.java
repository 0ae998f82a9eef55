package app.messages;

import app.bridge.ChannelAdapter;
import app.context.CoroutineContextHolder;
import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineRuntime;
import app.dispatch.DispatcherContext;
import app.rpc.MethodHandler;
import app.service.ServiceImpl;
import app.stream.ResponseObserver;

public final class ServiceDispatcher implements MethodHandler {
    public final ServiceImpl service;
    public final int methodId;

    public ServiceDispatcher(ServiceImpl serviceImpl, int serviceDispatcherInt) {
        this.methodId = serviceDispatcherInt;
        this.service = serviceImpl;
    }

    @Override
    public final void invoke(Object request, ResponseObserver responseObserver) {
        CoroutineDispatchers coreDispatcher = CoroutineDispatchers.INSTANCE;
        ServiceImpl serviceImpl = this.service;

        switch (this.methodId) {
            case 0:
                ChannelAdapter channelAdapter0 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext0 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new TestCont(request, serviceImpl, channelAdapter0, null), 2);
                } catch (Exception e) {
                    channelAdapter0.reportError(e);
                }
                return;
            case 1:
                ChannelAdapter channelAdapter1 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext1 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new JumpToGameCont(request, serviceImpl, channelAdapter1, null), 2);
                } catch (Exception e) {
                    channelAdapter1.reportError(e);
                }
                return;
            case 2:
                ChannelAdapter channelAdapter2 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext2 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new OperateGameCont(request, serviceImpl, channelAdapter2, null), 2);
                } catch (Exception e) {
                    channelAdapter2.reportError(e);
                }
                return;
            case 3:
                ChannelAdapter channelAdapter3 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext3 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new StartFaceCertCont(request, serviceImpl, channelAdapter3, null), 2);
                } catch (Exception e) {
                    channelAdapter3.reportError(e);
                }
                return;
            case 4:
                ChannelAdapter channelAdapter4 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext4 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new InitSdkCont(request, serviceImpl, channelAdapter4, null), 2);
                } catch (Exception e) {
                    channelAdapter4.reportError(e);
                }
                return;
            case 5:
                ChannelAdapter channelAdapter5 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext5 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new ExitAppCont(request, serviceImpl, channelAdapter5, null), 2);
                } catch (Exception e) {
                    channelAdapter5.reportError(e);
                }
                return;
            case 6:
                ChannelAdapter channelAdapter6 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext6 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new DebugPrintCont(request, serviceImpl, channelAdapter6, null), 2);
                } catch (Exception e) {
                    channelAdapter6.reportError(e);
                }
                return;
            default:
                ChannelAdapter channelAdapter7 = new ChannelAdapter(responseObserver, 20);
                try {
                    CoroutineContextHolder coroutineContext7 = CoroutineRuntime.context;
                    CoroutineLauncher.launch(coreDispatcher, DispatcherContext.current, new GetSupportedAbiCont(request, serviceImpl, channelAdapter7, null), 2);
                } catch (Exception e) {
                    channelAdapter7.reportError(e);
                }
                return;
        }
    }
}
