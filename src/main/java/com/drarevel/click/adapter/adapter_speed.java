/*
 * Binds each Speed.Data entry to a row_speed row that shows its package name, price and notes; the
 * rows take no taps. The speedID string passed to the constructor is stored with the list, while
 * binding reads only the list entry at the given position.
 */
package com.drarevel.click.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.model.Speed.Data;

import java.util.ArrayList;

/**
 * One row a speed package of the provider speedID: its name, price and notes.
 */
public class adapter_speed extends RecyclerView.Adapter<adapter_speed.Holder> {
    Context context;
    ArrayList<Data> list;
    String speedID;

    public adapter_speed(Context context, ArrayList<Data> list, String speedID) {
        this.context = context;
        this.list = list;
        this.speedID = speedID;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_speed, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // All three fields come from the same entry, so list order decides row order and
        // getItemCount matches the list size.
        holder.name.setText(list.get(position).getServicePackageName());
        holder.price.setText(list.get(position).getPrice());
        holder.notes.setText(list.get(position).getNotes());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the three text views that are found once when the row is inflated.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView name, price, notes;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.speedName);
            price = view.findViewById(R.id.speedPrice);
            notes = view.findViewById(R.id.speedNotes);
        }
    }
}
