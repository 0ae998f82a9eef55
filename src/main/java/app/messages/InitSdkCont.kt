package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * InitSdkCont类负责处理SDK初始化请求。
 *
 * @param api CommonApiImpl的延迟实例，用于执行SDK初始化。
 * @param sender ChannelAdapter实例，用于回传结果。
 */
class InitSdkCont(
    val api: Lazy<CommonApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {

    /**
     * 运行SDK初始化流程。
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = InitSdkRequest.parser.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次消息处理操作
        val result: InitSdkResponse = handle.initSdk(obj);
        // 传递回送请求
        sender.respond(result);
    }
}
