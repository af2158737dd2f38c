/*
 * Drives ScanFaceWXModule under Robolectric as the uni-app host would. Each test hosts a fresh
 * module on a plain Activity and calls scanFace with JSON options. It then checks the screen the
 * page was asked to start, the FaceConfig held by the FaceSDKManager singleton, the toasts, and
 * what came back through one recording JSCallback. Later tests feed onActivityResult, the
 * timeout_my broadcast, closeAty and the destroy hooks to see which answers reach JavaScript and
 * on which channel.
 */
package com.jalleno.ly_bdfaceauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanFaceWXModuleTest {

    private final List<JSONObject> invoked = new ArrayList<>();
    private final List<JSONObject> keptAlive = new ArrayList<>();
    /**
     * Records each payload by channel so tests can tell a one-shot answer from a kept-alive one.
     * Both methods cast, so a payload that is not a fastjson JSONObject fails the test with a
     * ClassCastException.
     */
    private final JSCallback callback = new JSCallback() {
        @Override
        public void invoke(Object data) {
            invoked.add((JSONObject) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            keptAlive.add((JSONObject) data);
        }
    };

    private Activity page;
    private ScanFaceWXModule module;

    @Before
    public void setUp() {
        // FaceSDKManager is a static singleton, so without a fresh FaceConfig here a liveness list
        // or sound flag set by an earlier test would still be in place. It also makes every test
        // start with an empty liveness list.
        FaceSDKManager.getInstance().setFaceConfig(new FaceConfig());
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = hostedOn(page);
    }

    /**
     * Wires a module in the host's order, page instance first and onActivityCreate second. One
     * test passes the Application context to get a host that is not an Activity.
     */
    private ScanFaceWXModule hostedOn(Context context) {
        ScanFaceWXModule hosted = new ScanFaceWXModule();
        hosted.mWXSDKInstance = new WXSDKInstance(context);
        hosted.onActivityCreate();
        return hosted;
    }

    /**
     * Returns the start-for-result request the page recorded, or null when scanFace started
     * nothing. Robolectric removes the entry as it returns it, so each call sees only its own
     * scan.
     */
    private ShadowActivity.IntentForResult scan(String options) {
        module.scanFace(JSON.parseObject(options), callback);
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /**
     * Takes alternating keys and values, so ("imgPath", "/sdcard/best.jpg") becomes one string
     * extra. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Intent data(String... extras) {
        Intent data = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            data.putExtra(extras[i], extras[i + 1]);
        }
        return data;
    }

    @Test
    public void livenessStartsLivenessScreenWithActionsInOrderAndOptions() {
        // "Blink" is not a LivenessTypeEnum constant, so the expected liveness list keeps only
        // HeadUp and Eye, in the given order. The flags 1 and 0 are expected to become random true
        // and sound false.
        ShadowActivity.IntentForResult started = scan("{\"licenseID\":\"lic\",\"actionAry\":[\"HeadUp\",\"Blink\",\"Eye\"],"
                + "\"isLivenessRandom\":1,\"isSound\":0,\"txtColor\":\"#FF0000\",\"bgColor\":\"#80FFFFFF\","
                + "\"roundColor\":\"#00FF00\",\"frontBack\":1,\"surfaceRatio\":0.5}");

        // Every scan is expected to use this request code, and the result tests below rely on it
        // to match results.
        assertEquals(0xCE01, started.requestCode);
        assertEquals(FaceLivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("#FF0000", started.intent.getStringExtra("txtColor"));
        assertEquals("#80FFFFFF", started.intent.getStringExtra("bgColor"));
        assertEquals("#00FF00", started.intent.getStringExtra("roundColor"));
        assertEquals(1, started.intent.getIntExtra("frontBack", -1));
        assertEquals(0.5f, started.intent.getFloatExtra("surfaceRatio", 0f), 0f);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        assertEquals(Arrays.asList(LivenessTypeEnum.HeadUp, LivenessTypeEnum.Eye), config.getLivenessTypeList());
        assertTrue(config.isLivenessRandom());
        assertFalse(config.isSound());
        // Starting the screen must not answer JavaScript; answers come only with a result, a
        // timeout or closeAty.
        assertTrue(invoked.isEmpty() && keptAlive.isEmpty());
    }

    @Test
    public void detectionWithoutActionsStartsDetectScreenWithEmptyLivenessList() {
        // Seeded with Eye so that the last check proves scanFace cleared the list, rather than
        // finding the empty default from setUp.
        FaceSDKManager.getInstance().getFaceConfig().setLivenessTypeList(Collections.singletonList(LivenessTypeEnum.Eye));

        ShadowActivity.IntentForResult started = scan("{\"licenseID\":\"lic\",\"actionAry\":[]}");

        assertEquals(0xCE01, started.requestCode);
        // An empty action array picks the detection screen instead of the liveness screen.
        assertEquals(FaceDetectActivity.class.getName(), started.intent.getComponent().getClassName());
        // The -1 default tells an absent extra apart from the 0 expected when frontBack is not
        // given.
        assertEquals(0, started.intent.getIntExtra("frontBack", -1));
        assertFalse(started.intent.hasExtra("txtColor"));
        assertTrue(FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList().isEmpty());
    }

    @Test
    public void checksStopOnNonActivityAndEmptyLicenceAndDropBadColours() {
        // The host's Context is the Application, not an Activity. Nothing may start, and the
        // liveness list stays empty although the options ask for Eye.
        hostedOn(RuntimeEnvironment.getApplication()).scanFace(JSON.parseObject("{\"licenseID\":\"lic\",\"actionAry\":[\"Eye\"]}"), callback);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList().isEmpty());

        // An empty licenseID only shows a toast: no screen starts and JavaScript gets no answer.
        assertNull(scan("{\"licenseID\":\"\",\"actionAry\":[\"Eye\"]}"));
        assertTrue(ShadowToast.showedToast("licenseID为空"));
        assertTrue(invoked.isEmpty() && keptAlive.isEmpty());

        // "FF00000" lacks the '#' and "#FFF" is the three-digit short form, so both are rejected
        // with a toast and left out. "#8000FF00" is eight-digit ARGB and passes, like the
        // six-digit colours in the first test. The screen still starts.
        ShadowActivity.IntentForResult started = scan("{\"licenseID\":\"lic\",\"txtColor\":\"FF00000\","
                + "\"bgColor\":\"#FFF\",\"roundColor\":\"#8000FF00\"}");
        assertTrue(ShadowToast.showedToast("文字颜色设置错误"));
        assertTrue(ShadowToast.showedToast("背景颜色设置错误"));
        assertFalse(ShadowToast.showedToast("圆的颜色设置错误"));
        assertFalse(started.intent.hasExtra("txtColor"));
        assertFalse(started.intent.hasExtra("bgColor"));
        assertEquals("#8000FF00", started.intent.getStringExtra("roundColor"));
    }

    @Test
    public void resultReachesJsByWhatTheScreenReturned() {
        scan("{\"licenseID\":\"lic\"}");

        // First, an OK result with an image gives status 1 and copies the image and path. Then OK
        // without bestImgBase64 gives status 0, and a cancel gives status 2. The 0xCE02 result has
        // another request code and must be ignored, hence three answers.
        module.onActivityResult(0xCE01, Activity.RESULT_OK, data("bestImgBase64", "aW1n", "imgPath", "/sdcard/best.jpg"));
        module.onActivityResult(0xCE01, Activity.RESULT_OK, data("other", "x"));
        module.onActivityResult(0xCE01, Activity.RESULT_CANCELED, null);
        module.onActivityResult(0xCE02, Activity.RESULT_CANCELED, null);

        assertEquals(3, keptAlive.size());
        assertEquals(1, keptAlive.get(0).getIntValue("status"));
        assertEquals("成功", keptAlive.get(0).getString("msg"));
        assertEquals("aW1n", keptAlive.get(0).getString("bestImgBase64"));
        assertEquals("/sdcard/best.jpg", keptAlive.get(0).getString("imgPath"));
        assertEquals(0, keptAlive.get(1).getIntValue("status"));
        assertEquals("未知错误", keptAlive.get(1).getString("msg"));
        assertEquals(2, keptAlive.get(2).getIntValue("status"));
        assertEquals("用户取消", keptAlive.get(2).getString("msg"));
        // Results always go through invokeAndKeepAlive, so the same callback stays usable for
        // later answers.
        assertTrue(invoked.isEmpty());
    }

    @Test
    public void timeoutBroadcastReachesJsKeptAliveOnceAfterRepeatedScans() {
        // Scanning twice checks that a repeated scanFace leaves one listener, so one timeout_my
        // broadcast yields exactly one answer.
        scan("{\"licenseID\":\"lic\"}");
        scan("{\"licenseID\":\"lic\"}");

        page.sendBroadcast(new Intent("timeout_my"));
        // Robolectric delivers the broadcast through the main looper, so nothing arrives until it
        // is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(1, keptAlive.size());
        assertEquals(0, keptAlive.get(0).getIntValue("status"));
        assertEquals(0, keptAlive.get(0).getIntValue("err_code"));
        assertEquals("检测超时", keptAlive.get(0).getString("msg"));
    }

    @Test
    public void closeAtyFinishesOpenScreenAndAnswers() {
        // The liveness screen is built from the intent scanFace produced, so closeAty is checked
        // against a screen that is really open and listening.
        Activity screen = Robolectric.buildActivity(FaceLivenessActivity.class, scan("{\"licenseID\":\"lic\",\"actionAry\":[\"Eye\"]}").intent)
                .setup().get();

        module.closeAty(new JSONObject(), callback);
        ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
        // closeAty answers once on the one-shot invoke channel, unlike results and timeouts.
        assertEquals(1, invoked.size());
        assertEquals(1, invoked.get(0).getIntValue("status"));
        assertEquals("关闭成功", invoked.get(0).getString("msg"));
    }

    @Test
    public void destroyStopsResultsAndTimeoutsReachingJs() {
        scan("{\"licenseID\":\"lic\"}");

        // Teardown runs in the host's order. Afterwards neither a matching result nor a timeout
        // broadcast may reach either channel.
        module.onActivityDestroy();
        module.destroy();
        module.onActivityResult(0xCE01, Activity.RESULT_OK, data("bestImgBase64", "aW1n"));
        page.sendBroadcast(new Intent("timeout_my"));
        ShadowLooper.idleMainLooper();

        assertTrue(invoked.isEmpty() && keptAlive.isEmpty());
    }
}
