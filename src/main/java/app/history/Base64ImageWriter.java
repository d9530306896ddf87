/*
 * Loads one image at a time over the call connection and writes it to a file. enqueue registers a
 * fresh listener, sends a page request and arms a 30-second timeout. Replies reach
 * MessageListener, which posts their payload to a private handler thread where handleMessage
 * records the image size and appends base64 chunks in number order. The request ends in
 * finishRequest with code 1 and the file path once the written size reaches the image size, 2 on
 * timeout, or 4 on a failed reply; each ending sends an answer request and empties the queue.
 */
package app.history;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseArray;

import com.welvorix.digides.schneider.bean.MessageResult;
import com.welvorix.schneider.common.Md5Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DeviceUtil;
import app.util2.LogUtil;

import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;

import com.google.gson.Gson;

import protocol.JsonMessages;

public class Base64ImageWriter {
    /**
     * Holds at most one request: enqueue refuses a second while one is pending, and finishRequest
     * or release empties it.
     */
    public final List<ImageRequest> requestQueue = new ArrayList<>();
    /**
     * Guards the chunk state in handleMessage; it is taken before the requestQueue lock and never
     * while that lock is held.
     */
    public final Object queueLock = new Object();
    public MessageListener currentListener;
    // Fails the pending request when the image does not arrive in time.
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            failIfPending();
        }
    };
    /**
     * expectedSize comes from the imgsize message, pendingChunks buffers chunks by their num until
     * nextIndex reaches them, and writtenSize sums what each decode call returns.
     */
    public int expectedSize;
    public SparseArray<String> pendingChunks;
    public int nextIndex = 1;
    public Handler writerHandler;
    public int writtenSize;
    public HandlerThread writerThread;
    public CallManager historyClient = ConnectionManagerFactory.create();

    /**
     * Starts the writer thread at once; handleMessage runs on it through writerHandler, and
     * release quits it.
     */
    public Base64ImageWriter() {
        writerThread = new HandlerThread("write_img");
        writerThread.start();
        writerHandler = new Handler(writerThread.getLooper());
    }

    public final void sendLastRequest() {
        synchronized (requestQueue) {
            if (requestQueue.size() > 0) {
                ImageRequest last = requestQueue.get(requestQueue.size() - 1);
                // The answer request reuses the pending request's id.
                historyClient.send(JsonMessages.buildPageAnswerRequest(last.historyId), last.requestId);
            }
        }
    }

    public final void failIfPending() {
        synchronized (requestQueue) {
            if (requestQueue.size() != 0) {
                finishRequest(2, "fail");
            }
        }
    }

    /**
     * The callback runs while the queue lock is still held and before clear, so a callback that
     * calls enqueue gets -1.
     */
    public final void finishRequest(int result, String msg) {
        synchronized (requestQueue) {
            if (requestQueue.size() > 0) {
                sendLastRequest();
                requestQueue.get(requestQueue.size() - 1).callback.onResult(result, msg);
                requestQueue.clear();
            }
        }
    }

    /**
     * Finishes the request once the written size reaches the image size. expectedSize stays 0
     * until an imgsize message arrives, so before that the request is not finished.
     */
    private void finishIfComplete(ImageRequest last) {
        if (expectedSize > 0 && writtenSize >= expectedSize) {
            finishRequest(1, last.filePath);
            // The timeout would find the cleared queue and do nothing; after a code 4 failure it
            // is left armed and ends that way.
            writerHandler.removeCallbacks(timeoutTask);
        }
    }

    public final ImageRequest peekLast() {
        synchronized (requestQueue) {
            if (requestQueue.size() <= 0) return null;
            return requestQueue.get(requestQueue.size() - 1);
        }
    }

    /**
     * Returns -1 with no side effects while a request is pending, otherwise 0 after resetting all
     * chunk state for the new load.
     */
    public int enqueue(final ImageRequest request) {
        synchronized (requestQueue) {
            if (requestQueue.size() > 0) {
                return -1;
            }
            requestQueue.add(request);
            // Chunks are appended to the file, so bytes of an earlier load are dropped first.
            new File(request.filePath).delete();
            expectedSize = 0;
            pendingChunks = new SparseArray<>();
            // Replacing the listener keeps only one registered, so replies are not handled twice.
            if (currentListener != null)
                historyClient.removeListener(currentListener);
            currentListener = new MessageListener();
            historyClient.addListener(currentListener);
            nextIndex = 1;
            writtenSize = 0;

            historyClient.send(JsonMessages.buildPageRequest(request.historyId, request.count), request.requestId);
            writerHandler.removeCallbacks(timeoutTask);
            // 30_000 ms; removing the callback first keeps at most one timeout armed.
            writerHandler.postDelayed(timeoutTask, 30_000);
        }
        return 0;
    }

    public final void handleMessage(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("imgsize")) {
                expectedSize = jsonObject.getInt("imgsize");
                LogUtil.debug("HistoryPhotoFetcher", !DeviceUtil.isTabletOverrideEnabled() ? "" : "ImageSize: " + expectedSize);
                synchronized (queueLock) {
                    // Chunks that came first may already make up the whole image.
                    ImageRequest last = peekLast();
                    if (last != null) {
                        finishIfComplete(last);
                    }
                }
            } else if (jsonObject.has("base64")) {
                // optInt yields 0 for a missing num, and numbering starts at 1, so such a chunk,
                // or a repeat of one already written, stays buffered and is never written.
                int num = jsonObject.optInt("num");
                String base64_1 = jsonObject.optString("base64");
                LogUtil.debug("HistoryPhotoFetcher", !DeviceUtil.isTabletOverrideEnabled() ? "" : "Handle No." + num + ", base64: " + base64_1);
                synchronized (queueLock) {
                    // Example: chunks 2, 1, 3 arrive. Chunk 2 waits because nextIndex is 1; chunk
                    // 1 then writes 1 and 2, leaving nextIndex at 3; chunk 3 is written at once.
                    pendingChunks.put(num, base64_1);
                    // Chunks can arrive out of order; they are written to the file in sequence.
                    while (pendingChunks.get(nextIndex) != null) {
                        String chunk = pendingChunks.get(nextIndex);
                        if (chunk != null) {
                            ImageRequest last = peekLast();
                            if (last != null) {
                                writtenSize = writtenSize + Md5Tools.Base64Decode(last.filePath, chunk, chunk.length());
                                LogUtil.debug("HistoryPhotoFetcher", !DeviceUtil.isTabletOverrideEnabled() ? "" : "write: No." + nextIndex + ", WriteLen: " + writtenSize);
                                pendingChunks.remove(nextIndex);
                                nextIndex++;
                                finishIfComplete(last);
                            } else {
                                // With no pending request, for example after a timeout, chunks
                                // stay buffered until the next enqueue replaces the map.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed payload is skipped, and the request keeps waiting for more messages or
            // the timeout.
            e.printStackTrace();
        }
    }

    /**
     * Empties the queue without calling the callback; quitSafely lets already-due posted work
     * finish and then stops the thread, which is never restarted.
     */
    public void release() {
        sendLastRequest();
        synchronized (requestQueue) {
            requestQueue.clear();
        }
        writerHandler.removeCallbacks(timeoutTask);
        writerThread.quitSafely();
        if (currentListener != null)
            historyClient.removeListener(currentListener);
    }

    /**
     * filePath is both the write target and the success message; requestId tags each message sent
     * for this request.
     */
    public static class ImageRequest {
        public int historyId;
        public int count;
        public String filePath;
        public String requestId;
        public ImageResultCallback callback;
    }

    public interface ImageResultCallback {
        void onResult(int result, String msg);
    }

    public class MessageListener extends CallStateListener {
        @Override
        public void onMessage(String message) {
            final String s = JsonMessages.parsePageAnswer(message);
            // Replies that parse to an empty string are ignored.
            if (!TextUtils.isEmpty(s)) {
                final MessageResult result = new Gson().fromJson(s, MessageResult.class);
                if (result.mIsSuccess) {
                    // Successful payloads are posted to the writer thread, so chunk writes run one
                    // at a time there.
                    writerHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleMessage(result.mResult);
                        }
                    });
                } else {
                    // A failed reply ends the request directly on the listener's thread.
                    finishRequest(4, null);
                }
            }
        }
    }

}
