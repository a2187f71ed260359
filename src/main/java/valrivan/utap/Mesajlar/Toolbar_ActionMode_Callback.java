/*
 * Drives the contextual toolbar shown while messages are selected. It inflates a menu with a
 * delete item and an item that marks the selection read, and sends each to the messages fragment,
 * which it looks up through MainActivity.getFragment() and casts to Mesajlar_Fragment on each
 * event. When the mode ends, it clears the adapter selection and resets the fragment's action-mode
 * reference.
 */
package valrivan.utap.Mesajlar;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.R;

import java.util.ArrayList;
import java.util.List;

public class Toolbar_ActionMode_Callback implements ActionMode.Callback {
    private Context context;
    private Mesajlar_Adapter mesajlar_adapter;
    private ArrayList<Mesajlar_Model> message_models;

    /**
     * Only the context and adapter are kept; the two list arguments and the boolean flag are not
     * stored.
     */
    public Toolbar_ActionMode_Callback(Context context, Mesajlar_Adapter mesajlar_adapter, List<Mesajlar_Model> message_models, List<Mesajlar_Model> message_modelz, boolean isFragment1) {
        this.context = context;
        this.mesajlar_adapter = mesajlar_adapter;

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        mode.getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // From Honeycomb on, both items are always shown on the bar; below it they are set never
        // to show there, through the compat helper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            MenuItemCompat.setShowAsAction(menu.findItem(R.id.action_delete), MenuItemCompat.SHOW_AS_ACTION_NEVER);
            MenuItemCompat.setShowAsAction(menu.findItem(R.id.action_copy), MenuItemCompat.SHOW_AS_ACTION_NEVER);
        } else {
            menu.findItem(R.id.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            menu.findItem(R.id.action_copy).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_delete:
                Fragment f = new MainActivity().getFragment();
                if (f != null) {
                    ((Mesajlar_Fragment) f).deleteRows();
                }
                break;

            case R.id.action_copy:

                Fragment s = new MainActivity().getFragment();
                if (s != null) {
                    ((Mesajlar_Fragment) s).cokluokundu();
                }
                break;
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The selection is cleared first and the fragment's reference is then reset, so the next
        // long press starts a new mode with a count of 1.
        mesajlar_adapter.removeSelection();
        Fragment b = new MainActivity().getFragment();
        if (b != null) {
            ((Mesajlar_Fragment) b).setNullToActionMode();
        }


    }
}
