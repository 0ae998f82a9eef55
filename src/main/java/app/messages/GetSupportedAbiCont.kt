package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * 获取支持的ABI控制类
 * 该类用于处理获取设备支持的ABI的逻辑，包括与API通信和消息发送。
 *
 * @param api CommonApiImpl的延迟实例，用于获取ABI信息。
 * @param sender ChannelAdapter类型的实例，用于发送获取到的ABI信息。
 */
class GetSupportedAbiCont(
    val api: Lazy<CommonApiImpl>, // 负责处理具体的ABI信息获取逻辑。
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {

    /**
     * 运行获取ABI的方法
     * 从API中获取支持的ABI，并将结果发送给sender。
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = GetSupportedAbiRequest.PARSER.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次ABI获取操作
        val result: GetSupportedAbiResponse? = handle.getSupportedAbi(obj);
        // 响应一组ABI数据
        sender.respond(result);
    }
}
