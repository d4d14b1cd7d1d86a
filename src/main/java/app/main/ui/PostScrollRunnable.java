package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class PostScrollRunnable
    implements Runnable
{
    public final MainActivity activity;
    public final float offset;

    @Override
    public final void run()
    {
        MainActivity activity = this.activity;
        float rowOffset = this.offset;
        // Posts again through scrollView, so ScrollToOffsetRunnable runs after messages already
        // queued ahead of it.
        activity.scrollView.post(new ScrollToOffsetRunnable(activity, rowOffset));
    }

    public PostScrollRunnable(MainActivity activity, float offset) {
        this.activity = activity;
        this.offset = offset;
    }
}
