/*
 * Bare RecyclerView view holder that only wraps the row view, with no cached child views.
 */
package valrivan.utap.Enerji_Izleme.Olcumler.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Holder extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
    }
}
