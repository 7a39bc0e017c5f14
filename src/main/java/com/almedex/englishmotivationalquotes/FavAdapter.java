/*
 * Binds a list of favourite strings to a RecyclerView, one card_layout_demo card per string, in
 * list order, with the string as the card's text. The adapter keeps the caller's list itself, not
 * a copy, so the count and each bound item are read from that list at the moment the RecyclerView
 * asks.
 */
package com.almedex.englishmotivationalquotes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each favourite string kept in OfflineStorage as a card.
 */
public class FavAdapter extends RecyclerView.Adapter<FavAdapter.FavViewHolder> {
    private Context context;
    private ArrayList<String> favouriteList;
    Activity activity;

    public FavAdapter(Context context, ArrayList<String> favouriteList, Activity activity) {
        this.context = context;
        this.favouriteList = favouriteList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public FavViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the card the list's layout
        // params but leaves adding the card to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.card_layout_demo, parent, false);
        return new FavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavViewHolder holder, int position) {
        holder.textView.setText(favouriteList.get(position));
    }

    @Override
    public int getItemCount() {
        return favouriteList.size();
    }

    class FavViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FavViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.movie_descriptin_details_demo_more);
        }
    }
}
