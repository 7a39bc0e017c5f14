/*
 * Shows a list of DemoModel descriptions as cards in a RecyclerView, one card per list entry, and
 * wires each card's buttons to actions on that entry's text. The description string is the common
 * key: it is displayed, stored in the "fav" list kept by OfflineStorage, copied, shared, passed
 * under the extra "abc" to EditActivity or ViewPagerActivity, or handed to PlayAudio to be spoken.
 * Favourite state is read from storage again on every bind, so a heart turned red by a click stays
 * red when the row is rebound. The Context is used for inflating, storage and drawables; the
 * Activity is used for starting screens, the clipboard and toasts.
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

public class YadehAdapter extends RecyclerView.Adapter< YadehAdapter.DemoViewHolder> {
    private static final int ITEM_STATUS = 0;
    private static final int ITEM_BANNER_AD = 1;

    /**
     * Holds the caller's own list object, not a copy. getItemCount and every click handler read it
     * when they run, so the list's size and order at that moment decide which text an action uses.
     */
    private ArrayList<DemoModel> demoModelList;
    private Context context;
    Activity activity;

    public YadehAdapter(ArrayList<DemoModel> demoModelList, Context context, Activity activity) {
        this.demoModelList = demoModelList;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent, so the card's own layout params are kept for the row.
        View view= LayoutInflater.from(context).inflate(R.layout.card_layout_yadeh,parent,false);
        return new DemoViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull final DemoViewHolder demoViewHolder, final int position) {
        // The same position is captured by every listener below, and each listener calls
        // demoModelList.get(position) when clicked rather than reusing this demoModel.
        DemoModel demoModel = demoModelList.get(position);
        demoViewHolder.textView.setText(demoModel.getDes());
        // This is an exact match against the items of the stored "fav" list, so only a saved
        // description shows the red heart.
        ArrayList<String> favourites = new OfflineStorage(context).getListString("fav");
        if (favourites.contains(demoViewHolder.textView.getText().toString())) {
            demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
        } else {
            // Rows that are not favourites get a colour resource as their background in place of
            // the heart drawable.
            demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.color.favourite));
        }

        demoViewHolder.button_fev.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // The list is read fresh at click time, so entries saved since this row was bound
                // are not overwritten.
                OfflineStorage storage = new OfflineStorage(context);
                ArrayList<String> listFav = storage.getListString("fav");
                // The empty branch only skips the contains check; both branches add and save when
                // the text is absent. Example: with ["A"] stored, tapping A shows the "already"
                // toast and writes nothing, while tapping B stores ["A","B"].
                if (listFav.isEmpty()) {

                    listFav.add(demoModelList.get(position).getDes());
                    // The whole list is written back under "fav". No handler here removes an
                    // entry, so a second tap never unmarks a favourite.
                    storage.putListString("fav", listFav);
                    demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                    Toast.makeText(context, "This Status added to your favourite list!", Toast.LENGTH_SHORT).show();
                } else {
                    if (listFav.contains(demoModelList.get(position).getDes())) {
                        Toast.makeText(context, "Shayari already in your Favourite List!", Toast.LENGTH_SHORT).show();
                    } else {
                        listFav.add(demoModelList.get(position).getDes());
                        storage.putListString("fav", listFav);
                        demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                        Toast.makeText(context, "This Status added to your favourite list!", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        demoViewHolder.button_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text=demoModelList.get(position).getDes();
                ClipboardManager clipboardManager=(ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "edit text" is only the clip's label; the clipboard content is just the
                // description.
                ClipData clipData=ClipData.newPlainText("edit text",text);
                clipboardManager.setPrimaryClip(clipData);
                clipData.getDescription();
                Toast.makeText(activity,"text copied",Toast.LENGTH_LONG).show();
            }
        });

        demoViewHolder.button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared body is the description, then four newlines, then a fixed store-page
                // address.
                String shareBody=demoModelList.get(position).getDes()+"\n\n\n\n" +
                        "https://play.google.com/store/apps/details?id=com.almedex.englishmotivationalquotes.Activity";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = "Shyari";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser makes the user pick a target every time. The toast appears as soon
                // as the chooser starts, not after the share completes.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                Toast.makeText(activity,"share shyari with friends ",Toast.LENGTH_SHORT).show();
            }
        });

        demoViewHolder.button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text=demoModelList.get(position).getDes();
                // EditActivity receives the description under the key "abc", the same key the
                // view-pager button uses.
                Intent i = new Intent(activity, EditActivity.class);
                i.putExtra("abc", text);
                activity.startActivity(i);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });

        demoViewHolder.button_viewpgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text=demoModelList.get(position).getDes();
                Intent i = new Intent(activity, ViewPagerActivity.class);
                i.putExtra("abc", text);
                activity.startActivity(i);

                Toast.makeText(activity, "edit text", Toast.LENGTH_SHORT).show();
            }
        });

        demoViewHolder.button_music.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Each tap builds a new PlayAudio, with its own dialog and its own TextToSpeech
                // engine; speech starts once that engine finishes initialising.
                PlayAudio playAudio = new PlayAudio(activity, demoModelList.get(position).getDes());
                playAudio.startDialog();

            }
        });

        // Tapping the card's linear layout does the same as the edit button: it opens EditActivity
        // with the text under "abc".
        demoViewHolder.imagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text=demoModelList.get(position).getDes();
                Intent i = new Intent(activity, EditActivity.class);
                i.putExtra("abc", text);
                activity.startActivity(i);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public int getItemCount() {
        // One card per list entry, so an empty list shows no rows.
        return demoModelList.size();
    }

    /**
     * Looks up the card's views once, when the holder is created, so each bind only sets text and
     * listeners. Every id is looked up in the card_layout_yadeh layout that onCreateViewHolder
     * inflates.
     */
    class  DemoViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CardView cardView;
        RelativeLayout mainlayout;
        LinearLayout imagelayout;
        ImageView button_copy;
        ImageView button_fev;
        ImageView button_share;
        ImageView button_edit;
        ImageView button_music;
        ImageView button_viewpgr;

        FloatingActionButton copyb;
        FloatingActionButton shareb;
        FloatingActionButton editb;
        FloatingActionButton whatsappb;
        public DemoViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.movie_descriptin_details_demo_more);
            cardView=itemView.findViewById(R.id.card_vid);

            button_fev = itemView.findViewById(R.id.favourite_button);
            button_copy = itemView.findViewById(R.id.copy_imgbtn);
            button_share =itemView.findViewById(R.id.share_imagbtn);
            button_edit =itemView.findViewById(R.id.edit_imgbtn);
            button_viewpgr = itemView.findViewById(R.id.viewpgr_imgbtn);
            button_music = itemView.findViewById(R.id.music_imgbtn);

            mainlayout=itemView.findViewById(R.id.main_layout);
            imagelayout = itemView.findViewById(R.id.liner_layout_view);
        }
    }

}
