/*
 * Connects Weex JavaScript calls to the Baidu face SDK. scanFace keeps the caller's callback,
 * registers mReceiver for "timeout_my" once, and initialises the SDK with the licenseID. It then
 * builds the liveness action list and sound settings, and starts either the liveness or the plain
 * detection screen for request code 0xCE01. onActivityResult turns the returned extras into status
 * 1, 0 or 2, and the receiver reports a timeout, both through the stored callback. closeAty
 * broadcasts "finish_my" and replies at once, while destroy clears the callback and unregisters
 * the receiver.
 */
package com.jalleno.ly_bdfaceauth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanFaceWXModule extends WXSDKEngine.DestroyableModule {


    /**
     * Holds the callback from the most recent scanFace or closeAty call. Because the receiver and
     * onActivityResult both report through it, a closeAty call made during a scan sends the scan's
     * later results to closeAty's callback. It is set to null in destroy, and onActivityResult
     * then sends nothing.
     */
    private JSCallback mJsCallback;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        Log.e("lygg", "lygg.onActivityCreate");
    }




    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        Log.e("lygg","lygg.onActivityDestroy");
    }

    /**
     * Sends the "finish_my" broadcast on the instance context and replies with status 1 straight
     * away through invoke, not invokeAndKeepAlive. The reply does not depend on whether anything
     * received the broadcast.
     */
    @JSMethod(uiThread = true)
    public void closeAty(JSONObject options,JSCallback jsCallback) {
        this.mJsCallback = jsCallback;
        mWXSDKInstance.getContext().sendBroadcast(new Intent("finish_my"));
        JSONObject result = new JSONObject();
        result.put("plugin_creator","Copyright (C) 2020 plugin_dev & 微信公众号(github):plugin_dev");
        result.put("status",1);
        result.put("msg","关闭成功");
        jsCallback.invoke(result);
    }

    /**
     * Every "timeout_my" broadcast is reported as status 0 with err_code 0. It uses
     * invokeAndKeepAlive, so the same callback can still carry the later result from
     * onActivityResult.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("lygg", "lygg.intent.action=" + intent.getAction() + ",txt=" + intent.getStringExtra("txt"));
            JSONObject result = new JSONObject();
            result.put("plugin_creator","Copyright (C) 2020 plugin_dev & 微信公众号(github):plugin_dev");
            result.put("status",0);
            result.put("err_code",0);
            result.put("msg","检测超时");
            mJsCallback.invokeAndKeepAlive(result);
        }
    };

    /**
     * Stops repeated scanFace calls from registering mReceiver twice; it is reset only when
     * destroy's unregister succeeds.
     */
    private boolean mReceiverRegistered;

    @JSMethod(uiThread = true)
    public void scanFace(JSONObject options,JSCallback jsCallback) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("timeout_my");
        // Registration comes before the Activity and licenseID checks, and only on the first call.
        // This means destroy has a registration to undo even when no scan starts.
        if (!mReceiverRegistered) {
            mWXSDKInstance.getContext().registerReceiver(mReceiver, intentFilter);
            mReceiverRegistered = true;
        }
        // The callback is stored before the Activity and licenseID checks, so a call that returns
        // early still becomes the target of later timeout broadcasts and results.
        this.mJsCallback = jsCallback;
        // startActivityForResult needs an Activity; with any other context the call ends here and
        // the callback is never invoked.
        if (mWXSDKInstance.getContext() instanceof Activity) {
            Log.e("lyggg","lyggg.scanFace.options="+options);
            String licenseID = options.getString("licenseID");
            JSONArray jsonAry = options.getJSONArray("actionAry");
            Integer isLivenessRandom = options.getInteger("isLivenessRandom");
            Integer isSound = options.getInteger("isSound");
            // getIntValue yields 0 when frontBack is missing. The Integer and Float getters yield
            // null instead, which lets their settings be skipped below.
            int frontBack = options.getIntValue("frontBack");
            String txtColor = options.getString("txtColor");
            String bgColor = options.getString("bgColor");
            String roundColor = options.getString("roundColor");
            Float surfaceRatio = options.getFloat("surfaceRatio");
            // An empty or missing licenseID only shows a toast; the SDK is not initialised and the
            // callback gets no reply.
            if (TextUtils.isEmpty(licenseID)) {
                Toast.makeText(mWXSDKInstance.getContext(), "licenseID为空", Toast.LENGTH_SHORT).show();
                return;
            }
            FaceSDKManager.getInstance().initialize(mWXSDKInstance.getContext(), licenseID, "idl-license.face-android");
            FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
            Class aty;
            List<LivenessTypeEnum> livenessList = new ArrayList<>();
            Log.e("lyggg","lyggg.jsonAry="+jsonAry);
            // Each entry is matched against the enum names, and unknown strings are dropped. For
            // example, ["Eye","Smile"] gives [Eye]. If every entry is unknown, the list is empty
            // but the liveness screen is still chosen. isLivenessRandom is applied only in this
            // branch: 1 gives true and any other number gives false.
            if (jsonAry!=null && jsonAry.size()!=0){
                for (int i=0;i<jsonAry.size();i++){
                    String str = jsonAry.getString(i);
                    Log.e("lyggg","str="+str);
                    if (LivenessTypeEnum.Eye.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.Eye);
                    } else if (LivenessTypeEnum.Mouth.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.Mouth);
                    } else if (LivenessTypeEnum.HeadLeft.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.HeadLeft);
                    } else if (LivenessTypeEnum.HeadRight.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.HeadRight);
                    } else if (LivenessTypeEnum.HeadLeftOrRight.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
                    } else if (LivenessTypeEnum.HeadUp.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.HeadUp);
                    } else if (LivenessTypeEnum.HeadDown.toString().equals(str)) {
                        livenessList.add(LivenessTypeEnum.HeadDown);
                    }
                }
                if (isLivenessRandom!=null){
                    config.setLivenessRandom(isLivenessRandom==1);
                }
                aty = FaceLivenessActivity.class;
            }else{
                // A missing or empty actionAry selects the detection screen, and an empty liveness
                // list is still stored below.
                aty = FaceDetectActivity.class;
            }
            // Always set, so a list stored in the shared config by an earlier call is replaced,
            // even by an empty list.
            config.setLivenessTypeList(livenessList);
            if (isSound!=null){
                config.setSound(isSound==1);
            }
            FaceSDKManager.getInstance().setFaceConfig(config);
            try {
                // Any exception while building or starting the intent is only printed; the
                // callback gets no reply in that case.
                Intent intent = new Intent(mWXSDKInstance.getContext(), aty);
                // The check only needs a '#' somewhere and a length of 7 or 9. "#FF0000" passes,
                // while "FF0000" (6 characters, no '#') fails. A failing value shows a toast, and
                // the screen still starts without that extra.
                if (!TextUtils.isEmpty(txtColor)) {
                    //文字颜色需带#符号，长度为7或9
                    if (txtColor.contains("#") && (txtColor.length() == 7 || txtColor.length() == 9)) {
                        intent.putExtra("txtColor", txtColor);
                    } else {
                        Toast.makeText(mWXSDKInstance.getContext(), "文字颜色设置错误", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!TextUtils.isEmpty(bgColor)) {
                    //背景颜色需带#符号，长度为7或9
                    if (bgColor.contains("#") && (bgColor.length() == 7 || bgColor.length() == 9)) {
                        intent.putExtra("bgColor", bgColor);
                    } else {
                        Toast.makeText(mWXSDKInstance.getContext(), "背景颜色设置错误", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!TextUtils.isEmpty(roundColor)) {
                    //圆的颜色需带#符号，长度为7或9
                    if (roundColor.contains("#") && (roundColor.length() == 7 || roundColor.length() == 9)) {
                        intent.putExtra("roundColor", roundColor);
                    } else {
                        Toast.makeText(mWXSDKInstance.getContext(), "圆的颜色设置错误", Toast.LENGTH_SHORT).show();
                    }
                }
                // Always passed, as 0 when the option was absent.
                intent.putExtra("frontBack",frontBack);
                if (surfaceRatio!=null){
                    intent.putExtra("surfaceRatio",surfaceRatio);
                }
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, 0xCE01);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WXLogUtils.e("lyggg.onActivityResult="+requestCode);
        // Results for other request codes are ignored apart from the super call.
        if (requestCode == 0xCE01) {
            if (mJsCallback != null) {
                JSONObject result = new JSONObject();
                result.put("plugin_creator","Copyright (C) 2020 plugin_dev & 微信公众号(github):plugin_dev");
                // Success requires a bestImgBase64 extra, and imgPath is added only when present.
                // A non-null intent without the image gives status 0, and a null intent (no data
                // returned) gives status 2.
                if (data != null && data.getStringExtra("bestImgBase64") != null) {
                    result.put("status",1);
                    result.put("msg","成功");
                    if (data.getStringExtra("imgPath") != null) {
                        result.put("imgPath",data.getStringExtra("imgPath"));
                    }
                    if (data.getStringExtra("bestImgBase64") != null) {
                        result.put("bestImgBase64",data.getStringExtra("bestImgBase64"));
                    }
                } else {
                    if (data != null) {
                        result.put("status",0);
                        result.put("msg","未知错误");
                    } else {
                        result.put("status",2);
                        result.put("msg","用户取消");
                    }
                }
                WXLogUtils.e("lyggg.invoke="+result);
                // Kept alive so the same callback can be invoked again for a later timeout or scan
                // result.
                mJsCallback.invokeAndKeepAlive(result);
            }
        }
    }


    @Override
    public void destroy() {
        // Clearing the callback first makes any result that arrives after destroy a no-op in
        // onActivityResult.
        mJsCallback = null;
        Log.e("lygg","lygg.destroy");
        if (mWXSDKInstance!=null && mWXSDKInstance.getContext()!=null && mReceiver!=null){
            try {
                mWXSDKInstance.getContext().unregisterReceiver(mReceiver);
                mReceiverRegistered = false;
            } catch (IllegalArgumentException e) {
                // receiver is only registered once scanFace has been called
            }
        }
    }
}
