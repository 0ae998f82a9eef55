/*
 * Serves one debug-print call: run() casts the request to a byte array, parses it, takes the
 * lazily built CommonApiImpl and replies through the ChannelAdapter.
 */
package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.CommonApiImpl

/**
 * DebugPrintCont类负责处理调试打印功能。
 * 它接受一个API实现的延迟实例和消息发送通道作为构造函数参数，
 * 并提供一个run方法来执行调试打印操作。
 *
 * @param api CommonApiImpl的延迟实例，用于执行调试打印。
 * @param sender 消息发送通道，用于回传结果。
 */
class DebugPrintCont(
    val api: Lazy<CommonApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {

    /**
     * 执行调试打印操作。
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = DebugPrintRequest.PARSER.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;

        // If the cast, the parse or debugPrint throws, the respond call below is never reached.
        val result: DebugPrintResponse = handle.debugPrint(obj);
        // 响应数据
        sender.respond(result);
    }
}
