/*
 * Binds each OffersModel to a row_offer row, showing its title and loading its image URL through
 * Picasso, and reports a row tap as a position through ClickOffer. The list is held by reference,
 * so the caller's later changes show once the caller notifies the adapter.
 */
package com.drarevel.click.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.model.OffersModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row an offer: its title and image. A tap hands the row's position to the screen.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.Holder> {
    Context context;
    ArrayList<OffersModel> list;

    public OffersAdapter(Context context, ArrayList<OffersModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        Picasso.with(context).load(list.get(position).getImage()).into(holder.image);
        // The tap casts the constructor's context to ClickOffer, so that context must implement it
        // or the first tap throws ClassCastException. getAdapterPosition is read at tap time, so
        // it tracks moves and is -1 (NO_POSITION) for a row that is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClickOffer) context).Click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickOffer {
        void Click(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.offerTitle);
            image = view.findViewById(R.id.offerImage);
        }
    }
}
