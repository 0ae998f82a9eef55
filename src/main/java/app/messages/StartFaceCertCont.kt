package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * 启动面部认证的控制类。
 * 负责处理启动面部认证的请求，并通过API实现这一功能。
 *
 * @param api CommonApiImpl的延迟实例，用于处理面部认证请求。
 * @param sender 通道适配器，用于发送面部认证结果。
 */
class StartFaceCertCont(
    val api: Lazy<CommonApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {

    /**
     * 启动面部认证的方法。
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = StartFaceCertRequest.parser.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次面部认证操作
        val result: StartFaceCertResponse = handle.startFaceCert(obj)
        // 响应面部认证结果
        sender.respond(result)
    }
}
