package com.fs.qpl.net;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The classroom socket. Screens subclass it for onOpen and onMessage; closing and errors are only
 * logged here. connect() may be called again after the connection dropped: it then reconnects.
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    private boolean started;
    private boolean reconnecting;

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void connect() {
        // A WebSocketClient connects only once; a later connect() goes through reconnect(), which
        // resets the client and calls connect() again.
        if (started && !reconnecting) {
            reconnecting = true;
            try {
                reconnect();
            } finally {
                reconnecting = false;
            }
            return;
        }
        started = true;
        super.connect();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.i(TAG, "onOpen");
    }

    @Override
    public void onMessage(String message) {
        Log.i(TAG, "onMessage: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "onClose: " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError", ex);
    }
}
