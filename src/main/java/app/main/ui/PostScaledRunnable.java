package app.main.ui;

import com.i.am.karnevale.trendingtiktoksongs.MainActivity;

public final class PostScaledRunnable
    implements Runnable
{
    public final MainActivity activity;
    public final float scale;

    @Override
    public final void run()
    {
        MainActivity activity = this.activity;
        float additionalScale = this.scale;
        // Posts again through scrollView, so ScrollToOffsetRunnable runs after messages already
        // queued ahead of it.
        activity.scrollView.post(new ScrollToOffsetRunnable(activity, additionalScale));
    }

    public PostScaledRunnable(MainActivity activity, float scale) {
        this.activity = activity;
        this.scale = scale;
    }
}
