/*
 * The test class plays the device. The carrier's sendMessage calls land in the mSent queue, and
 * answer() replies through onMessageReceived. For command 57 the device serves FILE in 4-byte
 * chunks, starting at the offset the last 50 carried. download() starts a receive and drains the
 * queue, including commands that the answers themselves cause, so each transfer runs wholly on the
 * test thread. Per-test fields make the device end early, drop the link or fail one command, or
 * make the listener restart after an error. The listener keeps the last FileReceivedEvent and
 * every progress value.
 */
package com.velnelin.carelib.profile.internal.filecarrier.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velnelin.carelib.communication.Message;
import com.velnelin.carelib.core.CareError;
import com.velnelin.carelib.profile.R;
import com.velnelin.carelib.profile.events.CommunicationStatusChangedEvent;
import com.velnelin.carelib.profile.internal.ProfileDelegate;
import com.velnelin.carelib.profile.internal.SerialProfile;
import com.velnelin.carelib.profile.internal.filecarrier.FileCarrierListener;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileReceivedEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileReceivedProgressChangedEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileSentEvent;
import com.velnelin.carelib.profile.internal.filecarrier.events.FileSentProgressChangedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Crash-file downloads against a fake device (this class) that serves 4-byte chunks and answers
 * the commands in the order they were sent, after the carrier's call has returned.
 */
@RunWith(RobolectricTestRunner.class)
public class SerialCrashInformationFileCarrierTest implements SerialProfile, FileCarrierListener {
    /**
     * Ten bytes in 4-byte chunks make three chunks (4, 4, 2), hence progress 0.4, 0.8 and 1.
     */
    private static final byte[] FILE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Built with this class as its SerialProfile, so everything it sends is queued in mSent.
     */
    private final SerialCrashInformationFileCarrier mCarrier = new SerialCrashInformationFileCarrier(this);
    private final List<Float> mProgress = new ArrayList<>();
    private FileReceivedEvent mReceived;
    /**
     * The offset decoded from the payload of the last answered 50.
     */
    private int mOffset;
    /** The fake serves bytes up to here, then ends the transfer or drops the link. */
    private int mLimit = FILE.length;
    /**
     * When set, reaching mLimit reports CONNECTION_LOST instead of answering 51.
     */
    private boolean mDropLink;
    /**
     * FIFO, so commands are answered in the order sent, and only after the carrier's own call has
     * returned.
     */
    private final ArrayDeque<Message> mSent = new ArrayDeque<>();
    /** The command that fails once, or 0. */
    private int mFailOnce;
    /** The fake's transfer session: opened by 50, ended by 51. */
    private boolean mSessionOpen;
    /**
     * Makes onFileReceived start one new download on the first error event, then clears itself.
     */
    private boolean mRestartOnError;

    @Test
    public void downloadsWholeFile() throws Exception {
        // download() returns what receiveFileWithType returned, so this checks that the transfer
        // was started.
        assertTrue(download());
        assertNull(mReceived.getError());
        assertArrayEquals(FILE, Files.readAllBytes(mReceived.getFile().toPath()));
        assertEquals(Arrays.asList(0.4f, 0.8f, 1f), mProgress);
    }

    @Test
    public void earlyEndIsSizeMismatch() {
        // Once the offset reaches 4, the next 57 is answered as 51. The transfer then ends with 4
        // of the 10 expected bytes.
        mLimit = 4;
        download();
        assertError(R.string.error_file_carrier_download_expected_received_mismatch);
    }

    @Test
    public void lostLinkEndsDownload() {
        // Same early stop, but the link is reported lost instead of the transfer being ended.
        mLimit = 4;
        mDropLink = true;
        download();
        assertError(R.string.error_connection_lost);
    }

    @Test
    public void failedRequestEndsTheTransferBeforeTheListenerRestartsIt() throws Exception {
        // Runs twice on one carrier, first failing the chunk request 57 and then the session open
        // 50. In each round the listener restarts after the error, and the restarted download must
        // bring the whole file.
        for (int command : new int[] {57, 50}) {
            mFailOnce = command;
            mRestartOnError = true;
            download();
            assertNull(mReceived.getError());
            assertArrayEquals(FILE, Files.readAllBytes(mReceived.getFile().toPath()));
        }
    }

    @Test
    public void unansweredEndOfAFailedRequestLeavesTheNextDownloadItsOwnEnd() throws Exception {
        // The first 57 fails; this test answers commands by hand to stop before the 51 the failure
        // leads to.
        mFailOnce = 57;
        mCarrier.setFileCarrierListener(this);
        mCarrier.receiveFileWithType(1, FILE.length);
        // The first two commands are answered one at a time; the failing 57 among them makes the
        // carrier queue 51.
        answer(mSent.poll());
        answer(mSent.poll());
        // The link drops before the device answers the carrier's 51.
        assertEquals(51, mSent.poll().getCommandID());
        // The 51 is removed from the queue and never answered. The link is then lost, so the
        // device never ends that transfer.
        mCarrier.onCommunicationStatusChanged(new CommunicationStatusChangedEvent(this,
                CommunicationStatusChangedEvent.CommunicationStatus.CONNECTION_LOST));
        assertTrue(download());
        assertNull(mReceived.getError());
        assertArrayEquals(FILE, Files.readAllBytes(mReceived.getFile().toPath()));
        // A further download still starts, so nothing from the abandoned transfer blocks later
        // ones.
        assertTrue(download());
    }

    /**
     * The listener is set again on each call, and the loop also answers commands queued during
     * answers, such as a restart from onFileReceived.
     */
    private boolean download() {
        mCarrier.setFileCarrierListener(this);
        boolean started = mCarrier.receiveFileWithType(1, FILE.length);
        while (!mSent.isEmpty()) answer(mSent.poll());
        return started;
    }

    private void assertError(int message) {
        assertNull(mReceived.getFile());
        // Compares against the resource text resolved by the same Robolectric application the
        // carrier gets from getProfileDelegate.
        assertTrue(mReceived.getError().toString().contains(RuntimeEnvironment.getApplication().getString(message)));
    }

    @Override
    public ProfileDelegate getProfileDelegate() {
        return RuntimeEnvironment::getApplication;
    }

    @Override
    public void sendMessage(Message message) {
        // Only queues; replies come later from answer(), never inside the carrier's own call.
        mSent.add(message);
    }

    private void answer(Message message) {
        int id = message.getCommandID();
        // A failed reply carries the same command id, no data and a CareError. The failing command
        // gets this once, since mFailOnce is reset. Any 57 sent while no session is open gets it
        // every time.
        if (id == mFailOnce || (id == 57 && !mSessionOpen)) {
            mFailOnce = 0;
            mCarrier.onMessageReceived(this, new Message.Builder().setCommandID(id).build(),
                    new CareError.Builder(1, 10).setMessage("request " + id + " failed").build());
            return;
        }
        // Placed after the failure return, so a failed 50 leaves the session as it was; any other
        // answered command opens it, and 51 closes it.
        mSessionOpen = id != 51;
        if (id == 50) {
            // The first four payload bytes form a little-endian int: {4, 0, 0, 0} gives offset 4.
            mOffset = ByteBuffer.wrap(message.getPayload()).order(ByteOrder.LITTLE_ENDIAN).getInt();
        }
        if (id == 57 && mOffset >= mLimit) {
            if (mDropLink) {
                mCarrier.onCommunicationStatusChanged(new CommunicationStatusChangedEvent(this,
                        CommunicationStatusChangedEvent.CommunicationStatus.CONNECTION_LOST));
                return;
            }
            // The chunk request is answered as an end of transfer with no data.
            id = 51;
        }
        // The end of the range is clamped to FILE.length: offset 8 gives {9, 10}. Replies to
        // commands other than 57 carry no data.
        byte[] data = id == 57 ? Arrays.copyOfRange(FILE, mOffset, Math.min(mOffset + 4, FILE.length)) : null;
        // A null error marks the reply as a success.
        mCarrier.onMessageReceived(this, new Message.Builder().setCommandID(id).setData(data).build(), null);
    }

    @Override
    public void onFileReceived(FileReceivedEvent event) {
        mReceived = event;
        if (mRestartOnError && event.getError() != null) {
            mRestartOnError = false;
            // This runs inside the carrier's error callback. The new download's commands join
            // mSent, and the drain loop in download() answers them.
            mCarrier.receiveFileWithType(1, FILE.length);
        }
    }

    @Override
    public void onFileReceivedProgressChanged(FileReceivedProgressChangedEvent event) {
        mProgress.add(event.getProgress());
    }

    /**
     * No test sends a file, so send events are ignored.
     */
    @Override
    public void onFileSent(FileSentEvent event) {
    }

    @Override
    public void onFileSentProgressChanged(FileSentProgressChangedEvent event) {
    }
}
