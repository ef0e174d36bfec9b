// Stand-in for the TRTC SDK's TXCloudVideoView (plain stand-in for a device/media service): the frame a video is rendered into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** TRTCCloud adds its render surface (the camera preview) as a child of this frame. */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
