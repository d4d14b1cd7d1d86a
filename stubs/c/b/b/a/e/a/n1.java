package c.b.b.a.e.a;

import c.b.b.a.a.w.c_2;

/** Stand-in for the mobile-ads SDK, which no registry here serves: hands the manager's status to one listener. */
public final class n1 implements Runnable {
    private final q1 manager;
    private final c_2 listener;

    public n1(q1 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}
