/*
 * Feeds a RecyclerView with one card per DemoModel and shows each model's description text. Every
 * row is inflated from the same card layout because viewType is never consulted. A tap on a card
 * starts ViewPagerActivity and passes that row's description under the extra key abc. The adapter
 * reads the list it was given directly, so the list's size and order at bind time decide what is
 * shown.
 */
package com.almedex.englishmotivationalquotes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.DemoViewHolder> {
   private static final int ITEM_STATUS = 0;
   private static final int ITEM_BANNER_AD = 1;

    private Context context;
    private List<DemoModel> demoModelList;
    RelativeLayout mainlayout;
    LinearLayout imagelayout;



    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list appear
     * once the adapter is notified.
     */
    public DemoAdapter(Context context, List<DemoModel> demoModelList) {
        this.context = context;
        this.demoModelList = demoModelList;

    }



    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the card's layout parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.card_layout_demo, parent, false);
        return new DemoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DemoViewHolder holder, final int position) {
        DemoModel demoModel = demoModelList.get(position);
        holder.textView.setText(demoModel.getDes());
        // A new listener is set on every bind, which replaces the one left from the row's previous
        // position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is read again by the captured position when the click happens,
                // so the extra carries the list's entry at that index at click time.
                String text = demoModelList.get(position).getDes();
                Intent intent = new Intent(context, ViewPagerActivity.class);
                intent.putExtra("abc", text);
                context.startActivity(intent);
                Toast.makeText(context, "edit text", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return demoModelList.size();
    }

    /**
     * Looks up the row's views once per inflated card so that later binds reuse them. Each new
     * holder also overwrites the adapter's mainlayout and imagelayout fields with views from its
     * own card.
     */
    class DemoViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
CardView cardView;
        FloatingActionButton copyb, shareb, editb, whatsappb;
        public DemoViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.movie_descriptin_details_demo_more);
            cardView=itemView.findViewById(R.id.card_vid);
            mainlayout = itemView.findViewById(R.id.main_layout);
            imagelayout = itemView.findViewById(R.id.liner_layout_view);
        }
    }
}
