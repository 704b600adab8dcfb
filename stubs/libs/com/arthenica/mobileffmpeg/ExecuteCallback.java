// Stand-in for mobile-ffmpeg (not served): the callback of an asynchronous execution.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
