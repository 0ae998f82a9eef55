package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * JumpToGameCont类表示跳转到游戏列表的程序。
 *
 * @property api CommonApiImpl的延迟实例，用于执行跳转。
 * @property sender ChannelAdapter实例，用于回传结果。
 */
class JumpToGameCont(
    val api: Lazy<CommonApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {
    /**
     * 解析请求数据，执行跳转到游戏列表，并回传结果。
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = JumpToGameListRequest.PARSER.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次跳转操作
        val result: JumpToGameListResponse = handle.jumpToGameList(obj);
        // 响应跳转结果
        sender.respond(result)
    }
}
