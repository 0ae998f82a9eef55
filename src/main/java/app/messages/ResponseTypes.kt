package app.messages

/** The reply message of each RPC call, as the Conts name it. */
typealias TestResponse = Request
typealias JumpToGameListResponse = EmptyMessage2
typealias OperateGameResponse = Empty
typealias StartFaceCertResponse = PairMessage
typealias InitSdkResponse = Label
typealias ExitAppResponse = Third
typealias DebugPrintResponse = First
typealias AbiType = StringMessage
