/*
 * Callback pair that RecyclerTouchListener uses to report a tap or a long press, with the touched
 * row view and its adapter position.
 */
package valrivan.utap.Fonksiyon;

import android.view.View;

public interface RecyclerClick_Listener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
