package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * ExitAppCont类
 * 该类主要用于处理应用程序的退出请求，并回传结果。
 *
 * @param api CommonApiImpl的延迟实例，用于执行程序的退出操作。
 * @param sender ChannelAdapter用于发送退出程序的响应。
 */
class ExitAppCont(
    val api: Lazy<CommonApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {

    /**
     * 执行程序的退出操作
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = ExitAppRequest.parser.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次退出操作
        val result: ExitAppResponse = handle.exitApp(obj);
        // 响应退出操作结果
        sender.respond(result)
    }
}
