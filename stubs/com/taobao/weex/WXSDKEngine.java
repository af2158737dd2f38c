/*
 * Stand-in for the uni-app (Weex) host's engine, which no registry serves here. It holds only the
 * module base class that ScanFaceWXModule extends and the hooks through which the host drives it.
 */
package com.taobao.weex;

import android.content.Intent;

public class WXSDKEngine {

    public static abstract class DestroyableModule {

        /** Set by the host when it creates a module for a page. */
        public WXSDKInstance mWXSDKInstance;

        /** Called by the host when the page's Activity is created. */
        public void onActivityCreate() {
        }

        /** Called by the host when the page's Activity is destroyed. */
        public void onActivityDestroy() {
        }

        /** Called by the host with each Activity result that the page gets. */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public abstract void destroy();
    }
}
