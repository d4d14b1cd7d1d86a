package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for the billing library, which no registry here serves: the connection to the billing service. */
public final class o implements ServiceConnection {
    private final c_2 client;
    private final d listener;

    public o(c_2 client, d listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.l = true;
        listener.a(p.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only resets the state; the library also reports the disconnection to the listener.
        client.a = 0;
    }
}
