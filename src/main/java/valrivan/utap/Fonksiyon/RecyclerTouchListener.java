/*
 * Detects taps and long presses on RecyclerView rows with one GestureDetector and forwards them to
 * a RecyclerClick_Listener. Taps are detected in onInterceptTouchEvent; long presses come from the
 * detector's own onLongPress callback. Each report finds the row under the touch point first.
 */
package valrivan.utap.Fonksiyon;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reports a tap and a long press on a RecyclerView row to a RecyclerClick_Listener. */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;
    private final RecyclerClick_Listener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClick_Listener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Returning true makes the detector's onTouchEvent return true for the finger-up event
            // of a single tap, which is the signal onInterceptTouchEvent checks.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press is located from the event passed to the callback, because no
                // RecyclerView argument is available here. A press over empty space reports
                // nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Only events that land on a row are fed to the detector, because of the short-circuit on
        // child. The reported position can be RecyclerView.NO_POSITION if the row is no longer
        // bound to an adapter item.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never takes the gesture away from the RecyclerView, so scrolling and the
        // rows' own handling keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
