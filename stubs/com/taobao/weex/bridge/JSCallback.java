/*
 * Stand-in for the uni-app (Weex) host's callback, which no registry serves here: the host hands one
 * in with each JavaScript call and carries what the module gives it back to the page.
 */
package com.taobao.weex.bridge;

public interface JSCallback {

    /** Sends data to JavaScript; the callback is then released. */
    void invoke(Object data);

    /** Sends data to JavaScript and keeps the callback for later calls. */
    void invokeAndKeepAlive(Object data);
}
