/*
 * Binds each UniversityModel to a row_university row that shows its value as the name. A tap
 * passes the model's SFID as ServiceID and its value as ServiceName to move on the constructor's
 * context.
 */
package com.drarevel.click.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.model.UniversityModel;

import java.util.ArrayList;

/**
 * One row a university, showing its name. A tap hands its service ID and name to the screen.
 */
public class adapter_university extends RecyclerView.Adapter<adapter_university.Holder> {
    Context context;
    ArrayList<UniversityModel> list;

    public adapter_university(Context context, ArrayList<UniversityModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_university, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final UniversityModel model = list.get(position);
        holder.name.setText(model.getValue());
        // The context must implement clickItem, or the cast in the tap throws ClassCastException.
        // model is captured as final, so each listener reports the university it was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((clickItem) context).move(model.getSFID(), model.getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The same value appears on screen and as ServiceName, so the receiver gets exactly the label
     * that was tapped.
     */
    public interface clickItem {
        void move(String ServiceID, String ServiceName);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.universityName);
        }
    }
}
