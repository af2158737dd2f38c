/*
 * Stand-in for the Baidu face SDK's liveness screen, which no registry serves here: like the
 * detection screen, a plain screen with no camera that finishes on the "finish_my" broadcast.
 */
package com.baidu.idl.face.platform.ui;

public class FaceLivenessActivity extends FaceDetectActivity {
}
