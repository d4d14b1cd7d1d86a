/*
 * Lists tracks in a RecyclerView and highlights the one selected row. Each holder's constructor
 * sets the adapter's context and attaches the options and row click listeners. Those listeners
 * write selectedPosition and previousPosition and call notifyItemChanged, which leads back into
 * onBindViewHolder. When the selected row binds, it reads that song's raw-resource duration
 * through the shared retriever and starts a PlaybackCountDownTimer on the row. Every other row is
 * repainted in muted colors with a play icon.
 */
package app.tracks.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.tracks.model.Track;

import com.google.android.material.card.MaterialCardView;
import com.i.am.karnevale.trendingtiktoksongs.MainActivity;
import com.i.am.karnevale.trendingtiktoksongs.R;

import java.util.List;

@SuppressLint("SetTextI18n")
public class TrackAdapter extends RecyclerView.Adapter {

    /**
     * A position indexes both this list and MainActivity.rawSongIds, so entry i in each must
     * describe the same song.
     */
    public final List<Track> tracks;
    public Context context;
    /**
     * Never called through; the options click listener casts it to TrackOptionsCallback to reach
     * the activity. When it is null, a click still moves the highlight but the activity is not
     * told.
     */
    public OnTrackOptionsListener optionsListener;
    /**
     * Only one timer runs at a time; onBindViewHolder cancels the old one before starting another.
     */
    public CountDownTimer countDownTimer;
    /**
     * Cast by the row click listener to TrackSelectedCallback. When it is null, a tap only moves
     * the highlight.
     */
    public OnTrackSelectedListener selectedListener;
    /**
     * Created once and repointed by setDataSource each time the selected row binds.
     */
    public MediaMetadataRetriever retriever;
    /**
     * -1 means no row is highlighted. The click listeners may store -1 when a holder has no
     * adapter position.
     */
    public int selectedPosition = -1;
    /**
     * The row highlighted before the latest click, so that click can rebind it back to the
     * unselected look.
     */
    public int previousPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View trackView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_track_item, parent, false);

        return new TrackViewHolder(trackView);
    }

    /**
     * Inner class, so each holder can write its adapter's context and reach the adapter from the
     * click listeners.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listeners
        final TrackAdapter adapter = TrackAdapter.this;
        public TextView titleView;
        public TextView artistView;
        public TextView lengthView;
        public TextView trendNameView;
        public ImageView optionsButton;
        public ImageView playButton;
        public MaterialCardView cardView;
        public RelativeLayout rootLayout;

        public TrackViewHolder(View itemView) {
            super(itemView);

            // The adapter's context is set only here, and onBindViewHolder dereferences it, so a holder must
            // exist before binding.
            context = itemView.getContext();

            titleView = itemView.findViewById(R.id.tvTrackTitle);
            artistView = itemView.findViewById(R.id.tvTrackArtist);
            lengthView = itemView.findViewById(R.id.tvTrackLength);
            trendNameView = itemView.findViewById(R.id.tvTrendName);
            optionsButton = itemView.findViewById(R.id.ivTrackOptions);
            playButton = itemView.findViewById(R.id.ivPlayButton);
            rootLayout = itemView.findViewById(R.id.rlRoot);
            cardView = itemView.findViewById(R.id.cvRoot);

            // The listeners get the holder rather than a position and read getAdapterPosition at
            // click time.
            optionsButton.setOnClickListener(new TrackOptionsClickListener(this));

            rootLayout.setOnClickListener(new TrackRowClickListener(this));
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public TrackAdapter(List<Track> tracks) {
        this.tracks = tracks;
        this.retriever = new MediaMetadataRetriever();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        Track track = tracks.get(position);

        // All three icons are loaded on every bind, though each branch uses only some of them.
        Drawable stopIcon = context.getResources().getDrawable(R.drawable.ic_outline_stop, context.getTheme());
        Drawable playIcon = context.getResources().getDrawable(R.drawable.ic_baseline_play, context.getTheme());
        Drawable repeatIcon = context.getResources().getDrawable(R.drawable.ic_repeat_variant, context.getTheme());

        // Wrapped so that setTint applies through DrawableCompat. If the resource is null,
        // selected rows get no length background and unselected rows keep their old one.
        Drawable imgDrawable = AppCompatResources.getDrawable(context, R.drawable.rounded_corner);
        Drawable img = null;
        if (imgDrawable != null) {
            img = DrawableCompat.wrap(imgDrawable);
            img.clearColorFilter();
        }

        holder.titleView.setText(track.title);
        holder.artistView.setText(track.artist);
        holder.trendNameView.setText(track.trendName);
        holder.lengthView.setText(track.length);

        // A TextView must be selected before a marquee ellipsize will scroll.
        holder.titleView.setSelected(true);

        if (selectedPosition == position) {
            long interval = 1000;

            // Builds an android.resource URI from the package name and the raw id at the selected
            // index; for example, position 2 reads rawSongIds[2].
            Uri myUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + MainActivity.rawSongIds[selectedPosition]);
            retriever.setDataSource(context, myUri);
            // The duration is a decimal string of milliseconds. Long.parseLong throws if it is
            // null or not a number.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long ms_duration = Long.parseLong(duration);

            holder.cardView.setCardBackgroundColor(Color.parseColor("#6555c5"));

            holder.playButton.setImageDrawable(stopIcon);
            holder.optionsButton.setColorFilter(Color.parseColor("#EEEEEE"));
            holder.titleView.setTextColor(Color.parseColor("#DFDFDF"));
            holder.artistView.setTextColor(Color.parseColor("#DFDFDF"));
            holder.trendNameView.setTextColor(Color.parseColor("#DFDFDF"));
            holder.lengthView.setTextColor(Color.parseColor("#EFEFEF"));
            if (img != null) img.setTint(Color.parseColor("#a37efe"));
            holder.lengthView.setBackground(img);

            if (countDownTimer != null) countDownTimer.cancel();
            // Counts down from the file's full duration in one-second ticks; for example, 95000 ms
            // first shows " 1:35".
            countDownTimer = new PlaybackCountDownTimer(this, ms_duration, interval, holder, track, repeatIcon);
            countDownTimer.start();
        } else {
            // Holders are recycled, so every selected-style property set above must be reset here.
            holder.cardView.setCardBackgroundColor(Color.parseColor("#232429"));

            holder.playButton.setImageDrawable(playIcon);
            holder.optionsButton.setColorFilter(Color.parseColor("#454545"));
            holder.titleView.setTextColor(Color.parseColor("#A5A5A5"));
            holder.artistView.setTextColor(Color.parseColor("#656565"));
            holder.trendNameView.setTextColor(Color.parseColor("#656565"));
            holder.lengthView.setTextColor(Color.parseColor("#656565"));
            // Same test as img != null, since img is set exactly when imgDrawable is non-null.
            if (imgDrawable != null) {
                img.setTint(Color.parseColor("#34343c"));
                holder.lengthView.setBackground(img);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Marker interfaces with no methods; the click listeners cast them to concrete callback
     * classes.
     */
    public interface OnTrackSelectedListener {}

    public interface OnTrackOptionsListener {}
}
