/*
 * A button whose label and background bar follow one Download. setDownload stores it, picks a
 * label by status and invalidates. onDraw paints a bar from the left in proportion to the
 * progress, then draws the label on top. onClick maps the same status groups to one
 * StateChangeListener call, so the label and the action agree. Both paths treat a null download as
 * Status.NONE.
 */
package com.solvinex.retro_saga.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.solvinex.retro_saga.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;

/**
 * The download button: shows the download's state and progress, and a click asks its listener
 * to start, pause, resume or retry it, by the download's status.
 */
public class ProgressButton extends AppCompatButton implements View.OnClickListener {
    /**
     * onClick calls exactly one of these per click. The button does not change its own download,
     * so the caller must call setDownload with the new state for the label to change.
     */
    public interface StateChangeListener {
        void onStartDownload();

        void onPauseDownload();

        void onResumeDownload();

        void onRetryDownload();

        void onIdle();
    }

    /**
     * Its colour is set once in the constructor from R.color.progress_track and is used only for
     * the progress bar.
     */
    private final Paint fill = new Paint();
    private Download download;
    private Activity activity;
    private StateChangeListener listener;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(ContextCompat.getColor(context, R.color.progress_track));
        // Shows the initial "download" label, because a null download falls to the default branch.
        setDownload(null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
        Status status = download == null ? Status.NONE : download.getStatus();
        int progress = download == null ? 0 : Math.max(0, download.getProgress());
        switch (status) {
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                // The pause and resume strings take the progress as a format argument, e.g. 42 is
                // filled in as 42.
                setText(getContext().getString(R.string.pause, progress));
                break;
            case PAUSED:
                setText(getContext().getString(R.string.resume, progress));
                break;
            case FAILED:
            case CANCELLED:
                // Failed and cancelled downloads share the retry label and the retry action.
                setText(R.string.retry);
                break;
            case COMPLETED:
                setText(R.string.done);
                break;
            default:
                setText(R.string.download);
                break;
        }
        // Redraws so that onDraw repaints the bar at the new progress, even when the label text
        // stays the same.
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a click is ignored.
        if (listener == null) return;
        Status status = download == null ? Status.NONE : download.getStatus();
        switch (status) {
            case ADDED:
            case QUEUED:
            case DOWNLOADING:
                listener.onPauseDownload();
                break;
            case PAUSED:
                listener.onResumeDownload();
                break;
            case FAILED:
            case CANCELLED:
                listener.onRetryDownload();
                break;
            case COMPLETED:
                // A completed download reports onIdle rather than starting again.
                listener.onIdle();
                break;
            default:
                listener.onStartDownload();
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int progress = download == null ? 0 : Math.max(0, download.getProgress());
        // The bar width is width × progress / 100, in floats; e.g. 300 px at 42 gives 126 px. A
        // progress of 0 or below draws nothing. Calling super afterwards puts the label over the
        // bar.
        if (progress > 0) canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), fill);
        super.onDraw(canvas);
    }
}
