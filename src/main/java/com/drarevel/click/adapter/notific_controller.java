/*
 * Binds each notific_model to a row_notific row with its title and date text. No tap handling is
 * set, so the rows are display only. The list is held by reference, and getItemCount follows its
 * current size.
 */
package com.drarevel.click.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.model.notific_model;

import java.util.ArrayList;

/**
 * One row a notification: its title and date.
 */
public class notific_controller extends RecyclerView.Adapter<notific_controller.Holder> {
    ArrayList<notific_model> list;
    Context context;

    public notific_controller(ArrayList<notific_model> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_notific, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Both texts are read again from the entry at the bound position each time a row is bound
        // or rebound.
        holder.title.setText(list.get(position).getTitle());
        holder.date.setText(list.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two text views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView title, date;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.notificTitle);
            date = view.findViewById(R.id.notificDate);
        }
    }
}
