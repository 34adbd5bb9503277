/*
 * STAND-IN for the camera-scan library's AnalyzeResult (com.github.jenly1314:camera-scan, not served
 * here): the result of analysing one camera frame.
 */
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
