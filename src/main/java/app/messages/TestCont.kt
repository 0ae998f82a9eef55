/*
 * Follows the same parse, call and respond flow for a test request, but against a lazily built
 * BaseViewApiImpl.
 */
package app.messages

import app.bridge.ChannelAdapter
import xyz.priviren.app.flutter.activity.BaseViewApiImpl

class TestCont(
    val api: Lazy<BaseViewApiImpl>,
    val sender: ChannelAdapter,
    private val requestData: Any?
) : RpcCont(sender) {
    /**
     * Any requestData that is not a ByteArray fails the cast before the API is touched.
     */
    override suspend fun run() {
        // 封送入参数为正确的数据类型
        val obj = TestRequest.PARSER.parseFrom(requestData as ByteArray);
        // 获取消息处理器的实现
        val handle = api.value;
        // 执行一次测试操作
        val result: TestResponse = handle.test(obj);
        // 响应测试结果
        sender.respond(result);
    }
}
