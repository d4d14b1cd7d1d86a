package c.b.b.a.e.a;

import c.b.b.a.a.w.b_2;
import c.b.b.a.a.w.c_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the mobile-ads SDK, which no registry here serves: marks the initialisation done and tells the waiting listeners. */
public final class p1 {
    private final q1 manager;

    public p1(q1 manager) {
        this.manager = manager;
    }

    public void a(b_2 status) {
        List<c_2> listeners;
        synchronized (manager.c_4) {
            manager.e = false;
            manager.f = true;
            manager.h = status;
            listeners = new ArrayList<>(manager.b);
            manager.b.clear();
        }
        for (c_2 listener : listeners) {
            listener.a(status);
        }
    }
}
