package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the billing library, which no registry here serves: the billing client. There is no Play Store on this host, so the products it lists and the
 * purchases it owns are empty unless a test's own call fills them.
 */
public class c_2 extends b_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b;
    public final t d;
    public final Context e;
    public o g;
    /** Whether the connected service takes acknowledgements. */
    public boolean l;
    public final List<SkuDetails> products = new CopyOnWriteArrayList<>();
    public final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public c_2(String version, Context context, g purchasesListener) {
        b = version == null ? "stand-in" : version;
        e = context.getApplicationContext();
        d = new t(e, purchasesListener);
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    /** The result for a call that could not be queued. */
    public f b() {
        return a == 0 || a == 3 ? p.l : p.j;
    }

    /** Runs the call off the main thread; onTimeout runs if it is not done in time. */
    public <T> Future<T> e(Callable<T> call, long timeoutMillis, Runnable onTimeout) {
        Future<T> future = executor.submit(call);
        if (onTimeout != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }
}
