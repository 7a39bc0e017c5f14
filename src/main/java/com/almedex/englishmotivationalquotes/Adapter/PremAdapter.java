/*
 * Shows a list of DemoModel quotes as cards inflated from card_layout_prem, each with the quote
 * text and a row of action icons. onCreateViewHolder inflates the card and DemoViewHolder looks up
 * its views once. onBindViewHolder fills the text, marks the heart icon from the "fav" string list
 * kept by OfflineStorage, and attaches one click listener per action. Each listener reads the
 * quote again from the shared list by the bound position. The actions are: add the quote to
 * favourites, copy it, share it through a chooser, open EditActivity or ViewPagerActivity with the
 * text under the "abc" extra, or start the PlayAudio dialog.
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

public class PremAdapter extends RecyclerView.Adapter<PremAdapter.DemoViewHolder> {
    /**
     * Kept by reference from the constructor. Rows index into it by position and getItemCount
     * returns its size, so a caller that changes it needs a matching notify call before the rows
     * update.
     */
    private ArrayList<DemoModel> demoModelList;
    /**
     * Used to inflate rows, build OfflineStorage, load the heart drawables and show the favourite
     * toasts.
     */
    private Context context;
    private static final int ITEM_STATUS = 0;
    private static final int ITEM_BANNER_AD = 1;

    /**
     * Used wherever an Activity is needed: the clipboard service, the share chooser, starting
     * other screens and the remaining toasts. Starting screens from an Activity avoids the
     * new-task flag that a plain context would require.
     */
    Activity activity;

    /**
     * Stores the three references as given. An empty list gives zero rows, but a null list would
     * fail on the first count or bind.
     */
    public PremAdapter(ArrayList<DemoModel> demoModelList, Context context, Activity activity) {
        this.demoModelList = demoModelList;
        this.context = context;
        this.activity = activity;
    }



    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {



            // The card is inflated against the RecyclerView, so its own root layout params are
            // applied. viewType is ignored, so every row uses this one layout.
            final View v = LayoutInflater.from(context).inflate(R.layout.card_layout_prem, parent, false);
            return new DemoViewHolder(v);


    }



    /**
     * Context.getDrawable(int) exists only from API 21, which is why this method and the favourite
     * listener carry the Lollipop annotation. The listeners capture position as a final value, so
     * a click acts on the index the row had when it was last bound.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(@NonNull final DemoViewHolder demoViewHolder, final int position) {

            DemoModel demoModel = demoModelList.get(position);
            demoViewHolder.textView.setText(demoModel.getDes());
            // A fresh OfflineStorage is built on every bind and the saved list is read each time,
            // so the icon reflects storage rather than adapter state.
            OfflineStorage offlineStorage = new OfflineStorage(context);
            // Show the quote as favourite when it is already stored in the "fav" list
            if (offlineStorage.getListString("fav").contains(demoViewHolder.textView.getText().toString())){
                demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable( R.drawable.ic_favorite_red_24dp));
            } else {
                // A recycled holder may still show a red heart from an earlier quote, so the
                // background is reset here.
                demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable( R.color.favourite));
            }
            // This listener only ever adds to favourites. Tapping a quote that is already stored
            // just shows a toast and removes nothing.
            demoViewHolder.button_fev.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onClick(View view) {
                    OfflineStorage offlineStorage = new OfflineStorage(context);
                    ArrayList<String> favourites = offlineStorage.getListString("fav");
                    // The empty case only skips the contains check; both adding paths do the same
                    // work. Example: with ["A"] stored, tapping "B" saves ["A","B"], and tapping
                    // "A" again leaves storage unchanged.
                    if (favourites.isEmpty()){
                        favourites.add(demoModelList.get(position).getDes());
                        // The whole list is written back under "fav", so storage keeps every
                        // earlier favourite plus the new one.
                        offlineStorage.putListString("fav", favourites);
                        demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable( R.drawable.ic_favorite_red_24dp));
                        Toast.makeText(context, "This Status added to your favourite list!", Toast.LENGTH_SHORT).show();
                    }
                    else if (!favourites.isEmpty()){
                        // Duplicates are matched by exact text, so two rows with identical text
                        // count as one favourite.
                        if (favourites.contains(demoModelList.get(position).getDes())){
                            Toast.makeText(context, "Shayari already in your Favourite List!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            favourites.add(demoModelList.get(position).getDes());
                            offlineStorage.putListString("fav", favourites);
                            demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable( R.drawable.ic_favorite_red_24dp));
                            Toast.makeText(context, "This Status added to your favourite list!", Toast.LENGTH_SHORT).show();

                        }

                    }



                }
            });

            // Copies the quote as plain text labelled "edit text", replacing the current clipboard
            // content.
            demoViewHolder.button_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String text = demoModelList.get(position).getDes();
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("edit text", text);
                    clipboard.setPrimaryClip(clip);
                    clip.getDescription();
                    Toast.makeText(activity, "text copied" , Toast.LENGTH_LONG).show();

                }
            });
            // Shares the quote followed by four line breaks and fixed store-page text, with
            // "Shyari" as the subject.
            demoViewHolder.button_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                        String sharebody = demoModelList.get(position).getDes()+"\n\n\n\nhttps://play.google.com/store/apps/details?id=com.almedex.englishmotivationalquotes.Activity";
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Shyari");
                        intent.putExtra(Intent.EXTRA_TEXT, sharebody);
                        // createChooser makes the system show the app picker on each share instead
                        // of reusing a remembered default.
                        activity.startActivity(Intent.createChooser(intent, "Share via"));
                        Toast.makeText(activity, "share shyari with friends ", Toast.LENGTH_SHORT).show();


                }
            });

            // Opens EditActivity with the quote under the "abc" key; the receiving screen must
            // read that same key.
            demoViewHolder.button_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = demoModelList.get(position).getDes();
                    Intent in = new Intent(activity, EditActivity.class);
                    in.putExtra("abc" , text);
                    activity.startActivity(in);
                    Toast.makeText(activity, "edit text" , Toast.LENGTH_SHORT).show();
                }
            });

            // Passes the quote to ViewPagerActivity under the same "abc" key. The toast text is
            // the same as for editing.
            demoViewHolder.button_viewpgr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = demoModelList.get(position).getDes();
                    Intent in = new Intent(activity, ViewPagerActivity.class);
                    in.putExtra("abc" , text);
                    activity.startActivity(in);
                    Toast.makeText(activity, "edit text" , Toast.LENGTH_SHORT).show();
                }
            });

            // Builds a new PlayAudio from the activity and the quote text on each tap and opens it
            // with startDialog.
            demoViewHolder.button_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String text = demoModelList.get(position).getDes();
                    new PlayAudio( activity , text).startDialog();

                }
            });

            // Tapping the row's layout area does the same as the edit icon.
            demoViewHolder.imagelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = demoModelList.get(position).getDes();
                    Intent in = new Intent(activity, EditActivity.class);
                    in.putExtra("abc" , text);
                    activity.startActivity(in);
                    Toast.makeText(activity, "edit text" , Toast.LENGTH_SHORT).show();
                }
            });



    }


    /**
     * Returns the current list size, which is zero for an empty list.
     */
    @Override
    public int getItemCount() {

               return demoModelList.size();
    }




    /**
     * Holds the row's views, looked up once when the holder is created so that binding only sets
     * text, icons and listeners. Each ID must exist in card_layout_prem, otherwise the field is
     * null and any bind step that uses it fails.
     */
    class DemoViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        FloatingActionButton copyb,shareb,editb,whatsappb;
        CardView cardView;
        ImageView button_fev,button_copy,button_share,button_edit,button_viewpgr,button_music;
        RelativeLayout mainlayout;
        LinearLayout imagelayout;

        public DemoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The favourite check on bind reads its text back, so it must show exactly getDes().
            textView = itemView.findViewById(R.id.movie_descriptin_details_demo_more);
            cardView = itemView.findViewById(R.id.card_vid);
            button_fev = itemView.findViewById(R.id.favourite_button);
            button_copy = itemView.findViewById(R.id.copy_imgbtn);
            button_share = itemView.findViewById(R.id.share_imagbtn);
            button_edit = itemView.findViewById(R.id.edit_imgbtn);
            button_viewpgr = itemView.findViewById(R.id.viewpgr_imgbtn);
            button_music = itemView.findViewById(R.id.music_imgbtn);
            mainlayout = itemView.findViewById(R.id.main_layout);
            imagelayout = itemView.findViewById(R.id.liner_layout_view);
        }
    }
}
