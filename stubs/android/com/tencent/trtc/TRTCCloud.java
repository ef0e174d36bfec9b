// Stand-in for the TRTC SDK's TRTCCloud, a plain stand-in for a device/media service: joins a local room, runs the camera preview and the microphone.
package com.tencent.trtc;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * There is no media server: entering a room checks the parameters and answers onEnterRoom; no
 * remote user ever joins, so onUserVideoAvailable never fires. The camera preview is real
 * (android.hardware.Camera into a SurfaceView inside the given view), and so is the microphone
 * capture; nothing is encoded or sent. Device failures come back as onError (-1301 camera,
 * -1302 microphone), a bad room as onError(-3301). Every callback arrives on the main thread.
 */
public class TRTCCloud {

    private static final int ERR_CAMERA_START_FAIL = -1301;
    private static final int ERR_MIC_START_FAIL = -1302;
    private static final int ERR_ROOM_ENTER_FAIL = -3301;
    private static final int SAMPLE_RATE = 48000;

    private static TRTCCloud sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();
    private volatile TRTCCloudListener mListener;
    private boolean mInRoom;
    private TRTCCloudDef.TRTCParams mParams;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam;
    private boolean mEncoderMirror;
    private int mDebugViewMode;

    private AudioRecord mAudioRecord;
    private Camera mCamera;
    private boolean mPreviewing;
    private boolean mFrontCamera;
    private TXCloudVideoView mLocalView;
    private SurfaceView mSurfaceView;

    private TRTCCloud(Context context) {
        mContext = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new TRTCCloud(app != null ? app : context);
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mListener = null;
            sInstance.stopLocalPreview();
            sInstance.stopLocalAudio();
            sInstance.exitRoom();
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        long start = SystemClock.elapsedRealtime();
        String problem = param == null ? "no room parameters"
                : TextUtils.isEmpty(param.userId) ? "userId is empty"
                : param.roomId <= 0 ? "roomId " + param.roomId + " is invalid" : null;
        if (problem != null) {
            mInRoom = false;
            error(ERR_ROOM_ENTER_FAIL, "进房失败: " + problem);
            enterResult(ERR_ROOM_ENTER_FAIL);
            return;
        }
        // No server is contacted in this stub, so any non-empty userId with a positive roomId
        // succeeds and the scene argument is ignored; the real SDK authenticates the room with its
        // servers and can fail after this call.
        mParams = param;
        mInRoom = true;
        enterResult(Math.max(1, SystemClock.elapsedRealtime() - start));
    }

    public void exitRoom() {
        mRemoteViews.clear();
        if (mInRoom) {
            mInRoom = false;
            mParams = null;
            post(new Runnable() {
                @Override
                public void run() {
                    TRTCCloudListener listener = mListener;
                    if (listener != null) {
                        listener.onExitRoom(0);
                    }
                }
            });
        }
    }

    public void startLocalAudio() {
        if (mAudioRecord != null) {
            return;
        }
        int channel = AudioFormat.CHANNEL_IN_MONO;
        int encoding = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, channel, encoding), 4096);
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE, channel, encoding, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("microphone not initialized");
            }
            record.startRecording();
            mAudioRecord = record;
        } catch (RuntimeException e) {
            if (record != null) {
                record.release();
            }
            error(ERR_MIC_START_FAIL, "打开麦克风失败");
        }
    }

    public void stopLocalAudio() {
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException ignored) {
                // it was not recording
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        stopLocalPreview();
        mFrontCamera = frontCamera;
        mLocalView = view;
        mPreviewing = true;
        openCamera();
    }

    public void stopLocalPreview() {
        mPreviewing = false;
        closeCamera();
        mLocalView = null;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
        if (mPreviewing) {
            closeCamera();
            openCamera();
        }
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    /**
     * In this stub the encoder parameters, the mirror flag and the debug view mode are only stored
     * and never applied, whereas the real SDK changes the sent video or overlays debug info.
     */
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

    public void setVideoEncoderMirror(boolean mirror) {
        mEncoderMirror = mirror;
    }

    public void showDebugView(int showType) {
        mDebugViewMode = showType;
    }

    /**
     * In this stub the view is only recorded and nothing is ever rendered into it; the real SDK
     * draws the remote user's stream there once it arrives.
     */
    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        mRemoteViews.remove(userId);
    }

    private void openCamera() {
        int facing = mFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (cameraId < 0 || info.facing == facing) {
                cameraId = i;
            }
            if (info.facing == facing) {
                break;
            }
        }
        if (cameraId < 0) {
            error(ERR_CAMERA_START_FAIL, "打开摄像头失败：没有摄像头");
            return;
        }
        try {
            mCamera = Camera.open(cameraId);
            Camera.getCameraInfo(cameraId, info);
            mCamera.setDisplayOrientation(displayOrientation(info));
        } catch (RuntimeException e) {
            closeCamera();
            error(ERR_CAMERA_START_FAIL, "打开摄像头失败");
            return;
        }
        if (mLocalView != null) {
            mSurfaceView = new SurfaceView(mLocalView.getContext());
            mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mCamera == null) {
                        return;
                    }
                    try {
                        mCamera.setPreviewDisplay(holder);
                        mCamera.startPreview();
                    } catch (IOException | RuntimeException e) {
                        error(ERR_CAMERA_START_FAIL, "打开摄像头失败");
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (mCamera != null) {
                        mCamera.stopPreview();
                    }
                }
            });
            mLocalView.addView(mSurfaceView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mSurfaceView != null) {
            ViewGroup parent = (ViewGroup) mSurfaceView.getParent();
            if (parent != null) {
                parent.removeView(mSurfaceView);
            }
            mSurfaceView = null;
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int degrees = wm == null ? 0 : wm.getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void enterResult(final long result) {
        post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener listener = mListener;
                if (listener != null) {
                    listener.onEnterRoom(result);
                }
            }
        });
    }

    private void error(final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener listener = mListener;
                if (listener != null) {
                    listener.onError(code, message, new Bundle());
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
