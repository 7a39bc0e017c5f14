/*
 * Shows a list of DemoModel descriptions as RecyclerView cards built from the card_layout_mohhabat
 * layout, one card per item. When a card is bound, the item's text is set and the heart icon is
 * painted from OfflineStorage's "fav" string list. Click listeners then copy the text, share it
 * with a store link, add it to favourites, or pass it to EditActivity, ViewPagerActivity or the
 * PlayAudio dialog. All these actions read the text from the list at the position captured when
 * the row was bound, so the list must stay in step with the rows.
 */
package com.almedex.englishmotivationalquotes.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.almedex.englishmotivationalquotes.DemoModel;
import com.almedex.englishmotivationalquotes.Dialog.PlayAudio;
import com.almedex.englishmotivationalquotes.EditActivity;
import com.almedex.englishmotivationalquotes.OfflineStorage;
import com.almedex.englishmotivationalquotes.R;
import com.almedex.englishmotivationalquotes.ViewPagerActivity;

import java.util.ArrayList;

/**
 * Stores the list it is given, not a copy, and reads it on every bind and click, so edits to that
 * list show only after a notify call.
 */
public class MohabatAdapter extends RecyclerView.Adapter<MohabatAdapter.DemoViewHolder> {
    private static final int ITEM_STATUS = 0;
    private static final int ITEM_BANNER_AD = 1;
    Activity activity;
    private ArrayList<DemoModel> demoModelList;
    /**
     * Serves inflation, OfflineStorage and drawable lookups, while activity launches screens and
     * dialogs and reaches the clipboard.
     */
    private Context context;
    public MohabatAdapter(ArrayList<DemoModel> demoModelList, Context context, Activity activity) {
        this.demoModelList = demoModelList;
        this.context = context;
        this.activity= activity;
    }

    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false sizes the card by its parent's layout params
        // while leaving RecyclerView to attach it.
        View view= LayoutInflater.from(context).inflate(R.layout.card_layout_mohhabat,parent,false);


        return new DemoViewHolder(view);
    }

    /**
     * getDrawable on Context exists from API 21 on, which this annotation records for the bind
     * path.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull DemoViewHolder holder, final int position) {

        // The final position is shared by all listeners set below; they look the item up again at
        // click time, so they rely on the list not shifting between bind and click.
        final DemoModel currentItem = demoModelList.get(position);

        holder.textView.setText(currentItem.getDes());

        OfflineStorage offlineStorage = new OfflineStorage(context);
        // The favourite mark comes from the row text being an item of the stored "fav" list. Text
        // saved from either adapter therefore marks matching rows in both lists.
        if (offlineStorage.getListString("fav").contains(holder.textView.getText().toString())){
            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
        } else {
            // This reset is needed because a recycled holder may still show the red heart from the
            // item it bound before.
            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.color.favourite));
        }

            holder.button_fev.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View view) {
                    // Reloading the stored list at click time keeps entries added from other rows
                    // since binding; writing back the bind-time list would drop them.
                    OfflineStorage offlineStorage = new OfflineStorage(context);
                    ArrayList<String> favorite =offlineStorage.getListString("fav");
                    // Both the empty case and the not-yet-present case append the text and save
                    // the full list under "fav"; a text already present is left alone with a
                    // toast, and nothing is ever removed here.
                    if (favorite.isEmpty()){
                        favorite.add(demoModelList.get(position).getDes());
                        offlineStorage.putListString("fav", favorite);
                        holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                        Toast.makeText(context, "This Status added to your favourite list!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (favorite.contains(demoModelList.get(position).getDes())) {
                            Toast.makeText(context, "Shayari already in your Favourite List!", Toast.LENGTH_SHORT).show();
                        } else {
                            favorite.add(demoModelList.get(position).getDes());
                            offlineStorage.putListString("fav", favorite);
                            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                            Toast.makeText(context, "This Status added to your favourite list!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });


        holder.button_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The row text is placed on the system clipboard as plain text labelled "edit
                // text", replacing whatever clip was there.
                String text = demoModelList.get(position).getDes();

                // gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Creates a new text clip to put on the clipboard
                ClipData clip = ClipData.newPlainText("edit text", text);
                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
                clip.getDescription();

                Toast.makeText(activity, "text copied", Toast.LENGTH_LONG).show();
            }
        });

        holder.button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareText =demoModelList.get(position).getDes();
                String storeLink = "https://play.google.com/store/apps/details?id=com.almedex.englishmotivationalquotes.Activity";
                // The body is the text, four newlines and the store link; for a text "Stay strong"
                // the link appears three blank lines below it.
                String shareBody = shareText + "\n\n\n\n" + storeLink;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shyari");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser titled "Share via" is shown on every share, rather than sending
                // straight to a remembered app.
                activity.startActivity(Intent.createChooser(sendIntent,"Share via"));

                Toast.makeText(activity,"share shyari with friends ",Toast.LENGTH_SHORT).show();
            }
        });

        holder.button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = demoModelList.get(position).getDes();
                Intent intent=new Intent(activity,EditActivity.class);
                // The text travels to EditActivity as the "abc" extra, the same key the pager
                // button and image area use.
                intent.putExtra("abc",text);
                activity.startActivity(intent);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });

        holder.button_viewpgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = demoModelList.get(position).getDes();
                // ViewPagerActivity is opened with the same "abc" text extra, though the toast
                // still reads "edit text".
                Intent intent=new Intent(activity, ViewPagerActivity.class);
                intent.putExtra("abc",text);
                activity.startActivity(intent);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });

        holder.button_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each click creates a fresh PlayAudio for the row text; startDialog is what makes
                // it visible.
                PlayAudio playAudio = new PlayAudio(activity, demoModelList.get(position).getDes());
                playAudio.startDialog();
            }
        });

        // The image area duplicates the edit button, opening EditActivity with the row text under
        // "abc".
        holder.imagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = demoModelList.get(position).getDes();
                Intent intent=new Intent(activity,EditActivity.class);
                intent.putExtra("abc",text);
                activity.startActivity(intent);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows no rows.
        return demoModelList.size();
    }

    /**
     * Holds the card's views, found once when the row is inflated so binding reuses them; being
     * non-static, each holder refers back to its MohabatAdapter.
     */
    class DemoViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView button_fev,button_share,button_copy,button_edit,button_viewpgr, button_music;
        FloatingActionButton shareb,copyb,whatsappb,editb;
        RelativeLayout mainlayout;
        LinearLayout imagelayout;
        CardView cardView;

        public DemoViewHolder(@NonNull View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.movie_descriptin_details_demo_more);
            cardView=itemView.findViewById(R.id.card_vid);
            button_fev=itemView.findViewById(R.id.favourite_button);
            button_copy=itemView.findViewById(R.id.copy_imgbtn);
            button_share=itemView.findViewById(R.id.share_imagbtn);
            button_edit=itemView.findViewById(R.id.edit_imgbtn);
            button_viewpgr=itemView.findViewById(R.id.viewpgr_imgbtn);
            button_music = itemView.findViewById(R.id.music_imgbtn);
            mainlayout =itemView.findViewById(R.id.main_layout);
            imagelayout=itemView.findViewById(R.id.liner_layout_view);

        }
    }


}
