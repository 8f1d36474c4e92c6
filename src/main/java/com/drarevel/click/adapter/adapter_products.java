/*
 * Binds each Product to a row_product row with its name, price text, description and an image
 * loaded by Picasso. Only the order button reacts to taps. It hands the product's code to
 * sendRequest on the constructor's context, which must implement InterfaceSendRequest or the cast
 * throws ClassCastException. The list is kept by reference, so the adapter shows whatever the
 * caller's list holds when it binds.
 */
package com.drarevel.click.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.model.Product;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row a product: name, price, description and image. Its order button sends the product's code
 * to the screen.
 */
public class adapter_products extends RecyclerView.Adapter<adapter_products.Holder> {
    Context context;
    ArrayList<Product> list;

    public adapter_products(Context context, ArrayList<Product> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so that the order listener captures this product; rebinding a recycled holder
        // installs a new listener with the new product.
        final Product product = list.get(position);
        holder.name.setText(product.getName());
        holder.price.setText(product.getPrice());
        holder.description.setText(product.getDescription());
        // Picasso loads the image off the main thread and sets it into the view once it is ready.
        Picasso.with(context).load(product.getImgUrl()).into(holder.image);
        holder.order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InterfaceSendRequest) context).sendRequest(product.getCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface InterfaceSendRequest {
        void sendRequest(String code);
    }

    /**
     * Finds the five views of a row once, so binding does no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView name, price, description;
        ImageView image;
        Button order;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.productName);
            price = view.findViewById(R.id.productPrice);
            description = view.findViewById(R.id.productDescription);
            image = view.findViewById(R.id.productImage);
            order = view.findViewById(R.id.productOrder);
        }
    }
}
