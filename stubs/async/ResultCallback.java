// Stand-in for the callback of ChannelAdapter.runAsync: told when the task's future is settled.
package async;

import futures.DrmRequest;

public interface ResultCallback {
    void onComplete(DrmRequest future);
}
