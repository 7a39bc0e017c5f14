/*
 * Binds a list of DemoModel items into RecyclerView cards. Each card shows one item's description
 * text, with buttons to favourite, copy, share, edit, open a pager screen or play audio for that
 * text. onCreateViewHolder inflates the card and the holder looks up its views once.
 * onBindViewHolder sets the text, paints the heart from the "fav" string list in OfflineStorage,
 * and attaches listeners that reread the row's text from the list at the bound position. Every
 * action passes the description string itself, not an index or a model.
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
 * Keeps the caller's list by reference, not a copy, so changes made elsewhere appear only after
 * the adapter is notified and rows rebind.
 */
public class JanamdinAdapter extends RecyclerView.Adapter<JanamdinAdapter.DemoViewHolder> {
    private static final int ITEM_STATUS = 0;
    private static final int ITEM_BANNER_AD = 1;
    Activity activity;
    private ArrayList<DemoModel> demoModelList;
    /**
     * Used for inflating, storage and drawables; the activity field is used to start screens,
     * reach the clipboard and build the audio dialog.
     */
    private Context context;
    public JanamdinAdapter(ArrayList<DemoModel> demoModelList, Context context, Activity activity) {
        this.demoModelList = demoModelList;
        this.context = context;
        this.activity= activity;
    }

    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params resolve against it.
        View view= LayoutInflater.from(context).inflate(R.layout.card_layout_janamdin,parent,false);

        return new DemoViewHolder(view);
    }

    /**
     * Context.getDrawable needs API 21, hence this annotation on the bind method and the favourite
     * listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull DemoViewHolder holder, final int position) {

        // Every listener below captures this final position, so a click reads the list at the
        // index the row had when bound. If the list changes without a notify call, a click can act
        // on another item or fall past the end.
        final DemoModel currentItem = demoModelList.get(position);
        holder.textView.setText(currentItem.getDes());
        OfflineStorage offlineStorage = new OfflineStorage(context);
        // A row is marked as a favourite when its text is one of the stored "fav" list's items.
        if (offlineStorage.getListString("fav").contains(holder.textView.getText().toString())){
            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
        } else {
            // Holders are recycled, so the plain background must be reset here; without it, a row
            // reused from a favourite item would keep the red heart.
            holder.button_fev.setBackgroundDrawable(context.getDrawable(R.color.favourite));
        }

        holder.button_fev.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // The list is read again on each click instead of reusing the one from binding, so
                // favourites saved from other rows meanwhile survive the write-back.
                OfflineStorage offlineStorage = new OfflineStorage(context);
                ArrayList<String> favorite =offlineStorage.getListString("fav");
                // An empty list and a list lacking this text end the same way: the text is
                // appended and the whole list is stored again under "fav". A click never removes
                // an entry; repeating it only shows the already-added toast.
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


                // The text goes to the clipboard under the label "edit text", and the toast
                // appears once setPrimaryClip has returned.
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
                // Four newlines leave three blank lines between the text and the store link;
                // sharing "Be brave" sends "Be brave", the gap, then the link.
                String shareBody = shareText + "\n\n\n\n" + storeLink;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Shyari");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser makes the system ask for a target app each time
                // rather than using a default.
                activity.startActivity(Intent.createChooser(sendIntent,"Share via"));

                Toast.makeText(activity,"share shyari with friends ",Toast.LENGTH_SHORT).show();
            }
        });

        holder.button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = demoModelList.get(position).getDes();
                Intent intent=new Intent(activity,EditActivity.class);
                // EditActivity gets the row text under the key "abc"; the pager button and the
                // image area send that same key.
                intent.putExtra("abc",text);
                activity.startActivity(intent);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });

        holder.button_viewpgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = demoModelList.get(position).getDes();
                Intent intent=new Intent(activity, ViewPagerActivity.class);
                intent.putExtra("abc",text);
                activity.startActivity(intent);
                Toast.makeText(activity,"edit text",Toast.LENGTH_SHORT).show();
            }
        });

        holder.button_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new PlayAudio dialog is built per click from the activity and the row text,
                // then shown by startDialog.
                PlayAudio playAudio = new PlayAudio(activity, demoModelList.get(position).getDes());
                playAudio.startDialog();
            }
        });

        // A tap on the image area does what the edit button does: EditActivity opens with the
        // text.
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

        // The row count equals the list size, and every position gets the same card type because
        // viewType is never set.
        return demoModelList.size();
    }

    /**
     * Finds the card's views once per inflated row, so binding only sets text and listeners; as a
     * non-static inner class, each holder keeps a reference to its adapter.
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
