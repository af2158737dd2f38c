/*
 * Stand-in for the Baidu face SDK, which no registry serves here: the liveness actions that a
 * liveness check can ask of the user.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadLeft, HeadRight, HeadLeftOrRight, HeadUp, HeadDown
}
