/*
 * Binds each stored Notification to a row_notification row, using its address as the title and its
 * description as the body. A row tap passes those two strings, not the position, to moveNextPage
 * on the constructor's context.
 */
package com.drarevel.click.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.model.Notification;

import java.util.ArrayList;

/**
 * One row a stored notification: its title and body. A tap hands both to the screen.
 */
public class adapter_notfy extends RecyclerView.Adapter<adapter_notfy.Holder> {
    ArrayList<Notification> list;
    Context context;

    public adapter_notfy(ArrayList<Notification> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured as final so that each row's listener keeps the Notification it was bound with;
        // a rebind replaces the listener.
        final Notification notification = list.get(position);
        holder.title.setText(notification.getAddress());
        holder.desc.setText(notification.getDescription());
        // The context must implement interfaceNotification; any other context makes the cast in
        // the tap throw ClassCastException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((interfaceNotification) context).moveNextPage(notification.getAddress(), notification.getDescription());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The callback gets only the title and description text, so it cannot tell apart two rows
     * whose texts are equal.
     */
    public interface interfaceNotification {
        void moveNextPage(String title, String desc);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title, desc;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.notificationTitle);
            desc = view.findViewById(R.id.notificationDesc);
        }
    }
}
