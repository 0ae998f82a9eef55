package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * OperateGameCont类，负责处理游戏操作的逻辑。
 *
 * @param api CommonApiImpl的延迟实例，用于执行游戏操作。
 * @param sender 用于回传结果的适配器通道。
 */
class OperateGameCont(
    val api: Lazy<CommonApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {

    /**
     * 运行游戏操作逻辑。
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = OperateGameRequest.PARSER.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次游戏操作
        val result: OperateGameResponse = handle.operateGame(obj)
        // 响应游戏操作结果
        sender.respond(result)
    }
}
