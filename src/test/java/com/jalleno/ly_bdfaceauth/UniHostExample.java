/*
 * Runs one scanFace call end to end as a printed demo that asserts nothing. It hosts the module on
 * a Robolectric page, passes the options system property, and prints any toast, the started screen
 * with its request code and extras, and the liveness settings. If a screen started, it opens it,
 * calls closeAty and hands the screen's result back through onActivityResult. Every answer the
 * module sends then shows up through the printing JSCallback, and the run ends with the host's
 * teardown hooks.
 */
package com.jalleno.ly_bdfaceauth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the uni-app host: loads ScanFaceWXModule on a page and calls it as JavaScript does. Run with
 * mvn -q test -Dtest=UniHostExample -Doptions='{"licenseID":"…","actionAry":["Eye","Mouth"]}'
 */
@RunWith(RobolectricTestRunner.class)
public class UniHostExample {

    @Test
    public void run() throws Exception {
        // Falls back to a sample licence with Eye and Mouth when no -Doptions is given.
        String options = System.getProperty("options", "{\"licenseID\":\"sample-license\",\"actionAry\":[\"Eye\",\"Mouth\"]}");
        JSCallback js = new JSCallback() {
            @Override
            public void invoke(Object data) {
                System.out.println("JS invoke: " + data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                System.out.println("JS invokeAndKeepAlive: " + data);
            }
        };

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ScanFaceWXModule module = new ScanFaceWXModule();
        module.mWXSDKInstance = new WXSDKInstance(page);
        module.onActivityCreate();

        System.out.println("scanFace " + options);
        module.scanFace(JSON.parseObject(options), js);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // getTextOfLatestToast gives null when no toast was shown during the run.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Without a start request, scanFace stopped early, as the tests show for an empty
        // licenseID or a host that is not an Activity.
        if (started == null) {
            System.out.println("no screen started");
        } else {
            FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
            System.out.println("started " + started.intent.getComponent().getClassName() + " for request 0x"
                    + Integer.toHexString(started.requestCode).toUpperCase() + " with " + started.intent.getExtras());
            System.out.println("liveness " + config.getLivenessTypeList() + ", random " + config.isLivenessRandom()
                    + ", sound " + config.isSound());

            // The started class is loaded by name, so the same code opens either the detection or
            // the liveness screen.
            Class<? extends Activity> screenClass =
                    Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, started.intent).setup().get();
            System.out.println("closeAty");
            module.closeAty(JSON.parseObject("{}"), js);
            // Idling lets whatever closeAty posted to the main looper run before the screen is
            // checked.
            ShadowLooper.idleMainLooper();
            System.out.println("screen finished: " + screen.isFinishing());
            ShadowActivity shadowScreen = shadowOf(screen);
            // The screen finished without setResult, so its result code is RESULT_CANCELED with no
            // data. The tests expect this to reach JavaScript as the cancelled answer, status 2.
            module.onActivityResult(started.requestCode, shadowScreen.getResultCode(), shadowScreen.getResultIntent());
        }
        module.onActivityDestroy();
        module.destroy();
    }
}
