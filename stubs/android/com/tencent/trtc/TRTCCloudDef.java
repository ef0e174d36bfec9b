// Stand-in for the TRTC SDK's TRTCCloudDef (plain stand-in for a device/media service): room parameters, encoder parameters, roles.
package com.tencent.trtc;

public class TRTCCloudDef {

    public static final int TRTCRoleAnchor = 20;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role;
        public String streamId;
        public String userDefineRecordId;

        public TRTCParams() {
        }
    }

    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;

        public TRTCVideoEncParam() {
        }
    }
}
