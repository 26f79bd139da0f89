/*
 * Downloads a crash information file over a serial profile as a chain of request and reply
 * commands, and cannot send files. receiveFileWithType creates a cache file and a composer, then
 * sends command 50 with offset 0. Each reply to 50 triggers command 57. Each reply to 57 feeds its
 * data to the composer and sends either 50 with the next offset or, when the composer is complete,
 * 51. The reply to 51 hands the file to the listener. Any error reply or lost connection ends the
 * download through terminateReceive, which clears the shared download state before calling the
 * listener.
 */
package com.velnelin.carelib.profile.internal.filecarrier.internal;

import android.content.Context;

import com.velnelin.carelib.communication.Message;
import com.velnelin.carelib.core.CareError;
import com.velnelin.carelib.core.CareLibException;
import com.velnelin.carelib.core.logging.CareLog;
import com.velnelin.carelib.core.utils.InternalFileCache;
import com.velnelin.carelib.profile.R;
import com.velnelin.carelib.profile.events.CommunicationStatusChangedEvent;
import com.velnelin.carelib.profile.internal.SerialProfile;
import com.velnelin.carelib.profile.internal.SerialProfileMessageReceiver;
import com.velnelin.carelib.profile.internal.filecarrier.FileCarrier;
import com.velnelin.carelib.profile.internal.filecarrier.FileCarrierListener;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileReceivedEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileReceivedProgressChangedEvent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

class SerialCrashInformationFileCarrier implements FileCarrier, SerialProfileMessageReceiver {
    private final String TAG = "SerialCrashInformationFileCarrier";

    private final SerialProfile mProfile;
    private SerialFileComposer mCareFileComposer;
    /**
     * True from a successful receiveFileWithType until terminateReceive. It blocks a second
     * download and gates every incoming reply.
     */
    private boolean mIsDownloading;
    private FileCarrierListener mListener;
    /**
     * Last reported progress, kept so that repeated equal values do not fire events.
     */
    private float mDownloadProgress;
    /** Set while the reply to a 51 sent after a failed request may still come. */
    private boolean mIgnoreEndReply;

    SerialCrashInformationFileCarrier(SerialProfile profile) {
        mProfile = profile;
    }

    @Override
    public void setFileCarrierListener(FileCarrierListener listener) {
        mListener = listener;
    }

    @Override
    public void sendFile(InputStream fileInputStream, int fileSize, SendActionType actionType, String fileName) throws CareLibException {
        throw new IllegalStateException("Could not send file through " + TAG);
    }

    @Override
    public boolean receiveFileWithType(int fileType, int expectedSizeOfFile) {
        // Refusing here keeps a running download's composer from being replaced.
        if (mIsDownloading) return false;
        CareLog.d(TAG, "receiveFileWithType[type=%d,size=%d]", fileType, expectedSizeOfFile);
        Context context = mProfile.getProfileDelegate().getApplicationContext();
        try {
            InternalFileCache cache = new InternalFileCache(context);
            // A random UUID gives each download its own cache file name.
            File file = cache.create(UUID.randomUUID().toString(), expectedSizeOfFile);
            mCareFileComposer = new SerialFileComposer(file, expectedSizeOfFile);
        } catch (IOException e) {
            CareLog.e(TAG, e, "Could not create the file.");
            return false;
        }
        // The flag is set only after the file exists, so an IOException above leaves the carrier
        // idle.
        mIsDownloading = true;
        // An event fires only if the last download left a nonzero value, for example 1.0 after a
        // finished download.
        setDownloadProgress(0.f);
        setOffset(0);
        return true;
    }

    @Override
    public boolean receiveFileWithType(int fileType, String fileName) {
        throw new IllegalStateException("Could not download crash reports by name.");
    }

    private void setOffset(int offset) {
        CareLog.d(TAG, "set offset: %d", offset);

        // The offset goes out as four little-endian bytes. For example, 256 becomes 00 01 00 00.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(offset);

        mProfile.sendMessage(new Message.Builder().setCommandID(50)
                .setPayload(buffer.array()).build());
    }


    @Override
    public void onMessageReceived(Object sender, Message message, CareError error) {
        // The reply to the 51 that ended a failed download belongs to no download, even when the
        // listener has started a new one since. Replies come in command order, so once any other
        // reply arrives, that 51's reply has come or never will.
        if (mIgnoreEndReply) {
            mIgnoreEndReply = false;
            // Any other command clears the flag and still goes on to normal handling below.
            if (51 == message.getCommandID()) return;
        }
        // Replies that arrive after terminateReceive are dropped here.
        if (!mIsDownloading) return;

        if (50 == message.getCommandID()) {
            handleMessageSetOffset(error);
        } else if (57 == message.getCommandID()) {
            handleMessageGetFileCrashData(message, error);
        } else if (51 == message.getCommandID()) {
            handleMessageEndFileDownload(error);
        }
    }

    private void handleMessageEndFileDownload(CareError error) {
        CareLog.v(TAG, "handleMessageEndFileDownload");
        if (error != null) {
            terminateReceive(null, error);
        } else if (!mCareFileComposer.isCompleted()) {
            CareError err = new CareError.Builder(1,
                    10).setMessage(mProfile.getProfileDelegate().getApplicationContext()
                    .getString(R.string.error_file_carrier_download_expected_received_mismatch)).build();
            terminateReceive(null, err);
        } else {
            // The composer's file, filled chunk by chunk, is what the listener receives.
            terminateReceive(mCareFileComposer.getData(), null);
        }
    }

    private void handleMessageGetFileCrashData(Message message, CareError error) {
        CareLog.v(TAG, "handleMessageGetFileCrashData");
        if (error != null) {
            // Sent before terminateReceive, so it reaches the device ahead of any download the
            // listener starts; its reply is ignored.
            mIgnoreEndReply = true;
            mProfile.sendMessage(new Message.Builder().setCommandID(51).build());
            terminateReceive(null, error);
            return;
        }
        try {
            // processChunk may throw IOException, which ends the download in the catch below.
            mCareFileComposer.processChunk(message.getData());

            setDownloadProgress(mCareFileComposer.getProgress());

            // Each incomplete chunk leads to another 50 at the composer's offset, whose reply
            // requests the next chunk. This loop runs until the composer reports completion.
            if (!mCareFileComposer.isCompleted()) {
                setOffset(mCareFileComposer.getOffset());
            } else {
                mProfile.sendMessage(new Message.Builder().setCommandID(51).build());
            }
        } catch (IOException e) {
            // The exception's message and cause travel in the error handed to the listener.
            CareError err = new CareError.Builder(1, 10)
                    .setMessage(e.getMessage())
                    .setException(e)
                    .build();
            terminateReceive(null, err);
        }
    }

    private void handleMessageSetOffset(CareError error) {
        CareLog.v(TAG, "handleMessageSetOffset");
        if (error != null) {
            // The flag is set before sending, as in the chunk handler, so the 51 reply is skipped.
            mIgnoreEndReply = true;
            mProfile.sendMessage(new Message.Builder().setCommandID(51).build());
            terminateReceive(null, error);
        } else {
            mProfile.sendMessage(new Message.Builder().setCommandID(57).build());
        }
    }

    private void terminateReceive(File file, CareError error) {
        CareLog.d(TAG, "terminateReceive");
        // The flag is cleared first so that later replies are dropped and the listener may start a
        // new download from its callback. No null check is made here, so a listener must be set
        // before any download.
        mIsDownloading = false;

        if (error != null) {
            CareLog.e(TAG, "Received crash file with error: %s", error);
        } else if (file != null) {
            CareLog.d(TAG, "Received crash file with size: %d", file.length());
        }

        // The composer is cleared before the callback, so a download restarted inside
        // onFileReceived keeps its fresh composer.
        mCareFileComposer = null;
        mListener.onFileReceived(new FileReceivedEvent(this, file, error));
    }

    private void fireDownloadProgressChanged(float progress) {
        // Events are skipped without a listener or outside a download, since terminateReceive
        // nulls the composer.
        if (mListener != null && null != mCareFileComposer)
            mListener.onFileReceivedProgressChanged(new FileReceivedProgressChangedEvent(this, progress));
    }

    protected void setDownloadProgress(float downloadProgress) {
        // Equal values fire no event. For example, two chunks yielding the same progress report
        // once.
        if (this.mDownloadProgress != downloadProgress) {
            this.mDownloadProgress = downloadProgress;
            fireDownloadProgressChanged(downloadProgress);
        }
    }

    @Override
    public void onCommunicationStatusChanged(CommunicationStatusChangedEvent communicationStatusChangedEvent) {
        // Only these four statuses end a download, with error code 19. Every other status is
        // ignored.
        switch (communicationStatusChangedEvent.getCommunicationStatus()) {
            case DISCONNECTED:
            case CONNECTION_LOST:
            case NOT_SUPPORTED:
            case NO_MEDIUM_ACTIVE:
                CareLog.v(TAG, "Not connected!!");
                // An idle carrier does not call the listener on disconnect.
                if (mIsDownloading) {
                    CareError careError = new CareError.Builder(1,
                            19).setMessage(mProfile.getProfileDelegate()
                            .getApplicationContext().getString(R.string.error_connection_lost)).build();
                    terminateReceive(null, careError);
                }
                break;
        }
    }
}
