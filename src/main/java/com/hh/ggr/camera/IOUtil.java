/*
 * Closes a stream quietly: null is ignored, and a failing close only prints its stack trace, so
 * callers cannot tell it failed.
 */
package com.hh.ggr.camera;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helper of the camera package.
 */
public class IOUtil {

    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
