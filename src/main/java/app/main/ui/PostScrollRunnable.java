/*
 * Holds an activity and a scroll offset and, when run, hands both to a ScrollToOffsetRunnable on
 * the activity's scrollView, so the scroll happens in a later pass of the main queue.
 */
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
        // Posts again through scrollView, so ScrollToOffsetRunnable runs after messages already
        // queued ahead of it.
        activity.scrollView.post(new ScrollToOffsetRunnable(activity, offset));
    }

    public PostScrollRunnable(MainActivity activity, float offset) {
        this.activity = activity;
        this.offset = offset;
    }
}
