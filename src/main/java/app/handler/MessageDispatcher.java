package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/***
 * Handles messages of type 0 on the main thread while holding the lock field.
 */
public class MessageDispatcher {

    /***
     * Shared instance of MessageDispatcher
     */
    public static MessageDispatcher instance;

    /***
     * Lock held while a message is handled
     */
    public final Object lock = new Object();

    /**
     * Bound to the main looper, so the callback always runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // Returning false lets the Handler's own handleMessage take any other code.
            if (msg.what != 0) {
                return false;
            }
            MessageDispatcher dispatcher = MessageDispatcher.this;
            // Any obj that is not a Payload throws ClassCastException here.
            Payload payload = (Payload)msg.obj;
            synchronized (dispatcher.lock)
            {

                // Throwing here still releases the lock on the way out.
                if (payload == null) {
                    throw new NullPointerException();
                }
                return true;
            }
        }
    });

    public static class Payload {

    }


}
