// Stand-in for a settable future's cancelled state (DrmRequest.state after cancel).
package futures

class Cancellation
