/*
 * Shows a bottom sheet backed by a growable List of strings and reports a tapped row or a
 * cancellation to a BottomListener. newInstance stores the list and listener. onViewCreated
 * creates the adapter and wires the list, the cancel button and the dismiss listener. addItem then
 * appends titles and refreshes that adapter. A row tap sets itemClicked before dismiss, and the
 * dismiss listener calls onCancel only while the flag is false, so a selection does not also count
 * as a cancel.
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

import java.util.List;

public class BottomDialogFragment extends BaseBottomSheetDialogFragment implements AdapterView.OnItemClickListener {

    public List<String> items;
    public BottomListener listener;
    /**
     * Created in onViewCreated; addItem uses it to redraw the list, so it is unset before the view
     * exists.
     */
    public BottomListAdapter adapter;
    public boolean itemClicked;

    public interface BottomListener {

        void onItemSelected(int index, String title);

        void onCancel();
    }

    public static boolean readItemClicked(BottomDialogFragment fragment) {
        return fragment.itemClicked;
    }

    public static BottomListener readListener(BottomDialogFragment fragment) {
        return fragment.listener;
    }

    /**
     * Returns the raw list, the same object that was passed to newInstance.
     */
    public static List readItems(BottomDialogFragment fragment) {
        return fragment.items;
    }

    /**
     * The list is kept by reference, so addItem and the adapter change and read the caller's own
     * list, which must therefore support add.
     */
    public static BottomDialogFragment newInstance(List<String> items,
        BottomListener listener) {
        BottomDialogFragment fragment = new BottomDialogFragment();
        fragment.items = items;
        fragment.listener = listener;
        return fragment;
    }

    public void addItem(String title) {
        // A null list or a title already present is ignored. For example, with ["A","B"],
        // addItem("B") does nothing, while addItem("C") makes three rows and turns B into a middle
        // cell.
        if (items != null && !items.contains(title)) {
            items.add(title);
            // Tells the ListView the count changed, so getView redraws the cells and their corner
            // backgrounds.
            adapter.notifyDataSetChanged();
        }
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
            // Matches the tapped row, since the adapter maps row n to list index n.
            listener.onItemSelected(position, items.get(position));
        }

        // Must follow setting itemClicked, so the dismiss listener skips onCancel.
        dismiss();
    }

    /**
     * Reads the fragment's list on every call, so appended titles show after a notify without a
     * new adapter.
     */
    public class BottomListAdapter extends BaseAdapter {

        public final LayoutInflater inflater;

        public BottomListAdapter() {
            this.inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell;

            // Reuse the recycled cell if there is one; a new cell is inflated unattached because
            // ListView adds it itself.
            if (convertView == null) {
                cell = (TextView) inflater.inflate(R.layout.widget_item_actionsheet,
                    parent,
                    false);
            } else {
                cell = (TextView) convertView;
            }

            // Rounded corners depend on the cell's place in the list
            final int res;
            // The count is read on each call, so after an append the old last row is redrawn as a
            // middle cell and the new row as the bottom.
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

        // Created even when items is null, so addItem finds an adapter once the view exists.
        adapter = new BottomListAdapter();
        final ListView lv = (ListView) view.findViewById(R.id.widget_actionsheet_list);
        // With null items the list gets no adapter and no click listener.
        if (items != null) {
            // An empty but non-null list still gets the adapter and click listener, so rows added
            // later appear and respond to taps.
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(this);
        }

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // Every dismissal passes here, including the cancel button; only dismissals
                // without a row tap report onCancel.
                if (!itemClicked && listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
