/*
 * Checks how MessageDispatcher's handler treats messages by calling dispatchMessage directly
 * rather than going through a looper. Messages of type 0 must be processed while holding
 * dispatcher.lock and must dereference their payload, so a null payload throws. Messages of other
 * types must pass through without touching the payload.
 */
package app.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {
    private final MessageDispatcher dispatcher = new MessageDispatcher();

    private Message message(int what, Object payload) {
        return Message.obtain(dispatcher.handler, what, payload);
    }

    @Test
    public void typeZeroWithAPayloadIsHandledUnderTheLock() throws Exception {
        // The handling runs on its own thread so the test can hold the lock and watch that thread
        // wait for it.
        Thread handling = new Thread(() -> dispatcher.handler.dispatchMessage(message(0, new MessageDispatcher.Payload())));
        synchronized (dispatcher.lock) {
            handling.start();
            // Polls up to 200 times at 5 ms, about 1 s, for the thread to block on the lock before
            // asserting.
            for (int i = 0; i < 200 && handling.getState() != Thread.State.BLOCKED; i++) {
                Thread.sleep(5);
            }
            assertEquals(Thread.State.BLOCKED, handling.getState());
        }
        // Leaving the synchronized block releases the lock, so the handler must then finish within
        // 2 s.
        handling.join(2000);
        assertEquals(Thread.State.TERMINATED, handling.getState());
    }

    @Test
    public void otherTypesAreLeftToTheHandlerAndANullPayloadThrows() {
        // A null payload with type 1 must not throw, which shows that only type 0 reads the
        // payload.
        dispatcher.handler.dispatchMessage(message(1, null));
        boolean thrown = false;
        try {
            dispatcher.handler.dispatchMessage(message(0, null));
        } catch (NullPointerException expected) {
            thrown = true;
        }
        assertTrue(thrown);
    }
}
