package c.b.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import c.b.b.a.a.w.b_2;
import c.b.b.a.a.w.c_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mobile-ads SDK, which no registry here serves: the settings manager that initialises the SDK once and tells its listeners. */
public class q1 {
    private static q1 instance;
    public final Object c_4 = new Object();
    /** Initialising, and initialised. */
    public boolean e, f;
    public final List<c_2> b = new ArrayList<>();
    public Manager d;
    public b_2 h;

    public static synchronized q1 a() {
        if (instance == null) {
            instance = new q1();
        }
        return instance;
    }

    /** The SDK version text. */
    public String b() {
        return "20.0.0";
    }

    public b_2 c() {
        return h;
    }

    public void d(Context context) {
        if (d == null) {
            d = new Manager();
        }
    }

    /** Stand-in for the mobile-ads SDK, which no registry here serves: the settings service, here in-process; initialising completes at once. */
    public static final class Manager {
        private p1 listener;

        public void f2(p1 listener) throws RemoteException {
            this.listener = listener;
        }

        public void E1(cd adapterCreator) throws RemoteException {
        }

        public void b() throws RemoteException {
            if (listener != null) {
                listener.a(new o1(q1.a()));
            }
        }

        public void j0(String unitId, c.b.b.a.c.b_2<?> wrapper) throws RemoteException {
        }
    }
}
