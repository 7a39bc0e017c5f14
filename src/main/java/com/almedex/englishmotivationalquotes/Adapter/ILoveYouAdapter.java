/*
 * Binds a list of quote models to cards in a RecyclerView, showing each quote's text and wiring
 * the card's buttons to it. Favourite state is a list of quote strings kept in OfflineStorage
 * under the key "fav". Binding reads that list to colour the heart. A heart tap reads it again,
 * appends the quote if it is missing, and stores the list back. The other buttons copy, share,
 * open an edit or pager screen with the quote under the extra "abc", or start an audio dialog.
 */
package com.almedex.englishmotivationalquotes.Adapter;

import android.app.Activity;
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

public class ILoveYouAdapter extends RecyclerView.Adapter<ILoveYouAdapter.DemoViewHolder> {

    private Context context;
    /**
     * This is the caller's own list object, not a copy, so binds and clicks see its contents as
     * they stand at that moment.
     */
    private ArrayList<DemoModel> demoModelList;
    /**
     * Needed for starting screens, the share chooser, the clipboard service and the audio dialog;
     * an Activity can start screens without the new-task flag a plain Context would require.
     */
    Activity activity;

    private static final int ITEM_STATUS = 0;
    private static final int ITEM_BANNER_AD = 1;



    public ILoveYouAdapter(ArrayList<DemoModel> demoModelList, Context context, Activity activity){
        this.demoModelList = demoModelList;
        this.context=context;
        this.activity=activity;
    }


    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Inflating against the parent applies the card root's layout_width and layout_height from
        // XML within the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.card_layout_iloveyou,parent,false);
        return new DemoViewHolder(view);

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(@NonNull DemoViewHolder holder, int position) {

        final   DemoModel demoModel = demoModelList.get(position);

        // This must come before the favourite check, which reads the text back from the TextView.
        holder.textView.setText(demoModel.getDes());

        // Reading storage on each bind lets a favourite saved elsewhere appear once this card is
        // rebound.
        OfflineStorage offlineStorage = new OfflineStorage(context);
        ArrayList<String> favourites = offlineStorage.getListString("fav");


        // The quote must equal a stored favourite, so one that only appears inside a longer
        // favourite does not show as favourited.
        if(favourites.contains(holder.textView.getText().toString())){
            // Context.getDrawable(int) requires API 21, hence the LOLLIPOP annotations on this
            // method and the click handler.
            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
        } else {
            // Recycled holders may still show a red heart from an earlier quote, so the background
            // is reset explicitly when the quote is not a favourite.
            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.color.favourite));
        }
        holder.button_fev.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {

                // Reloading here, rather than reusing the bind-time list, counts favourites saved
                // since this card was bound.
                OfflineStorage offlineStorage = new OfflineStorage(context);
                ArrayList<String> favourites = offlineStorage.getListString("fav");
                // An empty list cannot contain the quote, so it is added and saved straight away,
                // with the same effect as the not-found branch.
                if(favourites.isEmpty()){
                    favourites.add(demoModelList.get(position).getDes());
                    offlineStorage.putListString("fav", favourites);
                    holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                    Toast.makeText(context,"This Status added to your favourite list!",Toast.LENGTH_SHORT).show();

                }
                else if(!favourites.isEmpty()){

                    // Exact string equality prevents storing the same quote twice.
                    if (favourites.contains(demoModelList.get(position).getDes())){
                        Toast.makeText(context,"Shayari already in your Favourite List!",Toast.LENGTH_SHORT).show();


                    }else{
                        // Example: stored ["X"] and this quote "Y" saves ["X", "Y"]; tapping again
                        // shows the already-present toast. This adapter never removes favourites.
                        favourites.add(demoModelList.get(position).getDes());
                        offlineStorage.putListString("fav", favourites);
                        holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                        Toast.makeText(context,"This Status added to your favourite list!",Toast.LENGTH_SHORT).show();


                    }
                }



            }
        });
        holder.button_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String  text = demoModelList.get(position).getDes();

                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity
                        .getSystemService(activity.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData
                        .newPlainText("edit text", text);
                // The previous clipboard content is replaced; "edit text" is only the clip label,
                // and the quote itself is what gets pasted.
                clipboard.setPrimaryClip(clip);
                clip.getDescription();
                Toast.makeText(activity, "text copied", Toast.LENGTH_LONG).show();
            }

        });
        holder.button_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Receivers get the quote, four blank-line breaks, then a fixed store URL.
                String shareBody = demoModelList.get(position).getDes()+"\n\n\n\n"+"https://play.google.com/store/apps/details?id=com.almedex.englishmotivationalquotes.Activity";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Shyari");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // The chooser asks the user to pick an app on every share rather than reusing a
                // default.
                activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                Toast.makeText(activity,"share shyari with friends ",Toast.LENGTH_SHORT).show();
            }
        });
        holder.button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String  text = demoModelList.get(position).getDes();

                // The quote is passed under the extra key "abc", which the receiving screen must
                // read with the same key.
                Intent intent=new Intent(activity,EditActivity.class);
                intent.putExtra("abc",text);
                activity.startActivity(intent);

                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();


            }
        });

        holder.button_viewpgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String  text = demoModelList.get(position).getDes();

                Intent intent=new Intent(activity,ViewPagerActivity.class);
                intent.putExtra("abc",text);
                activity.startActivity(intent);

                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();


            }
        });

        holder.button_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a fresh dialog for the current quote and shows it with
                // startDialog.
                PlayAudio playAudio=new PlayAudio(activity,demoModelList.get(position).getDes());
                playAudio.startDialog();

            }
        });

        // The text area behaves like the edit button, opening EditActivity with the quote under
        // "abc".
        holder.imagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String  text = demoModelList.get(position).getDes();

                Intent intent=new Intent(activity,EditActivity.class);
                intent.putExtra("abc",text);
                activity.startActivity(intent);

                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Rows track the shared list's size; after changing that list the caller must notify the
        // adapter.
        return demoModelList.size();
    }


    /**
     * The card's views are found once per holder, so binding only updates text, background and
     * listeners.
     */
    class DemoViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        FloatingActionButton  copyb, editb, shareb, whatsappb;
        RelativeLayout mainlayout;
        ImageView button_fev,button_copy,button_share,button_edit,button_viewpgr,button_music;
        LinearLayout imagelayout;
        CardView cardView;


        public DemoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id here must exist in card_layout_iloveyou; a missing one leaves the field null
            // and the bind fails when it uses it.
            textView = itemView.findViewById(R.id.movie_descriptin_details_demo_more);
            cardView = itemView.findViewById(R.id.card_vid);
            button_fev = itemView.findViewById(R.id.favourite_button);
            button_copy = itemView.findViewById(R.id.copy_imgbtn);
            button_share = itemView.findViewById(R.id.share_imagbtn);
            button_edit = itemView.findViewById(R.id.edit_imgbtn);
            button_viewpgr = itemView.findViewById(R.id.viewpgr_imgbtn);
            button_music = itemView.findViewById(R.id.music_imgbtn);
            mainlayout = itemView.findViewById(R.id.main_layout);
            imagelayout=itemView.findViewById(R.id.liner_layout_view);

        }

    }

}
