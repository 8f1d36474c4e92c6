package com.drarevel.click.model;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.drarevel.click.R;

import java.util.ArrayList;

/**
 * Spinner adapter that displays each string of the list it was given, as black 18sp text. The
 * closed spinner shows the selection centred with a down arrow at the right; the open list shows
 * each row left-aligned with its own padding.
 */
public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context activity;
    private ArrayList<String> items;

    public CustomSpinnerAdapter(Context context, ArrayList<String> arrayList) {
        // Keeps the caller's list itself, so later changes to that list are what the adapter
        // shows.
        items = arrayList;
        activity = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so ids change when items move.
        return i;
    }

    @Override

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; every call builds a fresh TextView.
        TextView txt = new TextView(activity);
        txt.setPadding(20, 10, 20, 5);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(items.get(position));
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(10, 10, 10, 10);
        txt.setTextSize(18);
        // The drawable goes in the right-hand slot of the compound drawables, after the text.
        txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down, 0);
        txt.setText(items.get(i));
        txt.setTextColor(Color.parseColor("#000000"));
        return txt;


    }

}
