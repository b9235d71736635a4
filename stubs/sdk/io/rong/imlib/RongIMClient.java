/* Stand-in for RongIM IMLib's RongIMClient (the chat client; its server can't be had): only the callback
   types and error codes the app uses. The working in-process client is io.rong.imkit.RongIM. */
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /** Sent before connect succeeded. */
        RC_NET_UNAVAILABLE,
        /** A message with no target or content. */
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** An empty token. */
        public abstract void onTokenIncorrect();
    }
}
