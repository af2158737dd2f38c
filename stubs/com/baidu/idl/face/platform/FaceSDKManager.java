/*
 * Stand-in for the Baidu face SDK, which no registry serves here: one manager holding the settings.
 * The SDK's licence is checked by its maker's licence server, which is not here, so this stand-in
 * always refuses the licence and grants nothing.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig mFaceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        Log.e("FaceSDKManager", "licence refused: no licence server for " + licenseId + " (" + licenseFileName + ")");
    }

    public FaceConfig getFaceConfig() {
        return mFaceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        mFaceConfig = faceConfig;
    }
}
