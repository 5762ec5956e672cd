/*
 * Shows a bottom sheet that lists string items above a separate cancel button, and reports the
 * outcome to an ActionSheetListener. newInstance stores the items and listener in fields.
 * onViewCreated wires the list, the cancel button and the dismiss listener, and the inner adapter
 * draws each item as a text cell. A row tap sets itemClicked, reports the index and title, then
 * dismisses. The dismiss listener calls onCancel only while itemClicked is false, so a selection
 * is not also reported as a cancel.
 */
package com.wellatro.customwidgets.dialogframent.actionsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.customwidgets.R;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;

public class ActionSheetDialogFragment extends BaseBottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    public String[] items;
    public ActionSheetListener listener;
    /**
     * Set by onItemClick before it dismisses; the dismiss listener reads it to tell a selection
     * from any other dismissal.
     */
    public boolean itemClicked;

    public interface ActionSheetListener {

        void onItemSelected(int index, String title);

        void onCancel();
    }

    /**
     * Static accessors that expose the fields to callers holding a fragment.
     */
    public static boolean readItemClicked(ActionSheetDialogFragment fragment) {
        return fragment.itemClicked;
    }

    public static ActionSheetListener readListener(ActionSheetDialogFragment fragment) {
        return fragment.listener;
    }

    public static String[] readItems(ActionSheetDialogFragment fragment) {
        return fragment.items;
    }

    /**
     * Items and listener go straight into fields, not into the argument bundle. Items may be null
     * or empty, in which case onViewCreated leaves the list without an adapter.
     */
    public static ActionSheetDialogFragment newInstance(String[] items,
        ActionSheetListener listener) {
        ActionSheetDialogFragment fragment = new ActionSheetDialogFragment();
        fragment.items = items;
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
        @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_fragment_action_sheet, container, true);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
        final int position, final long id) {
        itemClicked = true;
        if (listener != null) {
            // Position indexes items directly, since the adapter maps row n to items[n].
            listener.onItemSelected(position, items[position]);
        }

        // Dismiss comes after itemClicked is set, so the dismiss listener sees the flag and skips
        // onCancel.
        dismiss();
    }

    /**
     * Inner class, so it reads the fragment's items array. It takes its inflater from the host
     * activity, so it is built only once the view exists.
     */
    public class ActionSheetAdapter extends BaseAdapter {

        public final LayoutInflater inflater;

        public ActionSheetAdapter() {
            this.inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell;

            // Reuse the recycled cell when the list passes one; a new cell is inflated unattached
            // because ListView adds it itself.
            if (convertView == null) {
                cell = (TextView) inflater.inflate(R.layout.widget_item_actionsheet,
                    parent,
                    false);
            } else {
                cell = (TextView) convertView;
            }

            // Rounded corners depend on the cell's place in the list
            final int res;
            // Example with three items: position 0 gets the top background, 1 the middle and 2 the
            // bottom; a lone item gets the single background.
            if (getCount() == 1) {
                res = R.drawable.widget_slt_as_ios7_other_bt_single;
            } else if (position == 0) {
                res = R.drawable.widget_slt_as_ios7_other_bt_top;
            } else if (position == getCount() - 1) {
                res = R.drawable.widget_slt_as_ios7_other_bt_bottom;
            } else {
                res = R.drawable.widget_slt_as_ios7_other_bt_middle;
            }
            cell.setBackgroundResource(res);
            cell.setText(getItem(position));
            return cell;
        }
    }

    @Override
    public void onViewCreated(final View view,
        @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final View cancelBtn = view.findViewById(R.id.widget_actionsheet_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dismiss();
            }
        });

        final ListView lv = (ListView) view.findViewById(R.id.widget_actionsheet_list);
        // Null or empty items leave the list with no adapter or click listener, so the sheet
        // offers only the cancel button.
        if (items != null && items.length > 0) {
            lv.setAdapter(new ActionSheetAdapter());
            lv.setOnItemClickListener(this);
        }

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // Runs on every dismissal, including the cancel button; after a row tap
                // itemClicked is true, so no cancel is reported.
                if (!itemClicked && listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
