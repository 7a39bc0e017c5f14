/*
 * Binds a list of quotes to cards, one card per DemoModel, and gives each card buttons for
 * favouriting, copying, sharing, editing, a pager view and audio. The list passed to the
 * constructor is held by reference, so the owner can refill it and call notifyDataSetChanged.
 * Favourites are kept as a string list under the key "fav" in OfflineStorage. Binding reads that
 * list to colour the heart, and the heart's click reads it again and appends the quote text if it
 * is absent. The other buttons hand the quote text to the clipboard, a share chooser,
 * EditActivity, ViewPagerActivity or a PlayAudio dialog.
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

public class DostiAdapter extends RecyclerView.Adapter<DostiAdapter.DemoViewHolder> {
    private ArrayList<DemoModel> demoModelList;
    private static final  int ITEM_STATUS=0;
    private static final int ITEM_BANNER_AD=1;
    private Context context;
    Activity activity;
    /**
     * The list is stored, not copied, so later changes by the caller show up once the adapter is
     * notified. activity is used to start screens and reach the clipboard, and context for
     * inflation, drawables and storage.
     */
    public DostiAdapter(ArrayList<DemoModel> demoModelList, Context context,Activity activity) {
        this.demoModelList=demoModelList;
        this.context=context;
        this.activity = activity;
    }

    /**
     * viewType is ignored: every row uses the same card layout.
     */
    @NonNull
    @Override
    public DemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent, so the card's layout params from its XML are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.card_layout_dosti, parent, false);
        return new DemoViewHolder(view);
    }

    /**
     * The API 21 requirement comes from Context.getDrawable, which is used to set the heart's
     * background.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull final DemoViewHolder demoViewHolder, final int position) {
        // The click handlers below capture this position at bind time and look the quote up again
        // from the list when clicked.
        DemoModel demoModel = demoModelList.get(position);


        demoViewHolder.textView.setText(demoModel.getDes());


        // Favourites are read as the stored list and matched whole, so only a saved quote shows
        // as a favourite.
        OfflineStorage offlineStorage = new OfflineStorage(context);
        // The stored favourites are loaded on every bind and one of two backgrounds is always set,
        // so a recycled card does not keep the heart state of the quote it showed before.
        ArrayList<String> favourites = offlineStorage.getListString("fav");

        // Matching compares the shown text, which is getDes() of the bound model, against whole
        // stored strings; with ["Work hard"] stored, a card reading "Work hard" gets the red heart
        // and one reading "Work harder" gets the plain colour.
        if (favourites.contains(demoViewHolder.textView.getText().toString())){
            demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
        } else {
            demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.color.favourite));
        }

        demoViewHolder.button_fev.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Storage is read afresh on click rather than reusing the bind-time list, so
                // favourites added from other cards since binding are kept when the list is
                // written back.
                OfflineStorage offlineStorage = new OfflineStorage(context);

                // at first let's retrieve our data
                ArrayList<String> favourites = offlineStorage.getListString("fav");

                // The empty case and the not-found case both append and save: stored [] becomes
                // ["A"], and stored ["A"] with quote "B" becomes ["A", "B"]. Tapping the heart
                // again does not remove a quote.
                if (favourites.isEmpty()){
                    favourites.add(demoModelList.get(position).getDes());

                    // store string/list of string in offline
                    offlineStorage.putListString("fav",favourites);
                    demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                    Toast.makeText(context,"This Status added to your favourite list!",Toast.LENGTH_SHORT).show();
                }

                else {
                    // Here an exact match against the list is used, as during binding, so a
                    // repeat is refused without writing anything.
                    if (favourites.contains(demoModelList.get(position).getDes())){
                        Toast.makeText(context,"Shayari already in your Favourite List!",Toast.LENGTH_SHORT).show();
                    }else {
                        // we add more data into it and store it.
                        favourites.add(demoModelList.get(position).getDes());

                        // store string/list of string in offline
                        offlineStorage.putListString("fav",favourites);
                        demoViewHolder.button_fev.setBackgroundDrawable(context.getDrawable(R.drawable.ic_favorite_red_24dp));
                        Toast.makeText(context,"This Status added to your favourite list!",Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });

      demoViewHolder.button_copy.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              String textCopied = demoModelList.get(position).getDes();
              // The clipboard is reached through the activity; "edit text" is only the clip's
              // label, while the copied text is the quote.
              ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

              ClipData clipData = ClipData.newPlainText("edit text", textCopied);
              clipboardManager.setPrimaryClip(clipData);
              clipData.getDescription();
              Toast.makeText(activity,"text copied", Toast.LENGTH_LONG).show();
          }
      });

       demoViewHolder.button_share.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent shareIntent = new Intent(Intent.ACTION_SEND);
               shareIntent.setType("text/plain");
               // The shared text is the quote, four line breaks, then a fixed store link; the
               // chooser lets the user pick the target app each time.
               String shareBody =  demoModelList.get(position).getDes()+"\n\n\n\n"+"https://play.google.com/store/apps/details?id=com.almedex.englishmotivationalquotes.Activity";
               String shareSub = "Shyari";
               shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
               shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
               activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
               Toast.makeText(activity,"share shyari with friends ", Toast.LENGTH_SHORT).show();
           }
       });

        demoViewHolder.button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = demoModelList.get(position).getDes();

                // The quote travels to EditActivity under the extra key "abc", the same key the
                // pager and card-tap handlers use.
                Intent intent1 = new Intent(activity, EditActivity.class);
                intent1.putExtra("abc",text);
                activity.startActivity(intent1);
                Toast.makeText(activity,"edit text", Toast.LENGTH_SHORT).show();
            }
        });

        demoViewHolder.button_viewpgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = demoModelList.get(position).getDes();

                Intent intent1 = new Intent(activity, ViewPagerActivity.class);
                intent1.putExtra("abc",text);
                activity.startActivity(intent1);
                Toast.makeText(activity,"edit text", Toast.LENGTH_SHORT).show();
            }
        });
        demoViewHolder.button_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PlayAudio gets the activity and the quote text and shows its dialog on each tap.
                PlayAudio playAudio = new PlayAudio(activity, demoModelList.get(position).getDes());
                playAudio.startDialog();
            }
        });
        // Tapping the image area does the same as the edit button.
        demoViewHolder.imagelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = demoModelList.get(position).getDes();

                Intent intent1 = new Intent(activity, EditActivity.class);
                intent1.putExtra("abc",text);
                activity.startActivity(intent1);
                Toast.makeText(activity,"edit text", Toast.LENGTH_SHORT).show();
            }
        });



    }

    @Override
    public int getItemCount()
    {
        // Counts the shared list directly, so the count is current whenever the owner notifies
        // after changing it.
        return demoModelList.size();
    }

    /**
     * Looks up the card's views once per inflated card, so binding only sets text, backgrounds and
     * listeners.
     */
    class DemoViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        CardView cardView;
        ImageView button_fev,button_copy,button_share,button_edit,button_viewpgr,button_music;
        FloatingActionButton copyb,shareb,whatsappb,editb;
        RelativeLayout mainlayout;
        LinearLayout imagelayout;

        public DemoViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.movie_descriptin_details_demo_more);
            cardView=itemView.findViewById(R.id.card_vid);
            button_fev = itemView.findViewById(R.id.favourite_button);
            button_copy=itemView.findViewById(R.id.copy_imgbtn);
            button_share=itemView.findViewById(R.id.share_imagbtn);
            button_edit=itemView.findViewById(R.id.edit_imgbtn);
            button_viewpgr=itemView.findViewById(R.id.viewpgr_imgbtn);
            button_music=itemView.findViewById(R.id.music_imgbtn);
            mainlayout=itemView.findViewById(R.id.main_layout);
            imagelayout=itemView.findViewById(R.id.liner_layout_view);

        }
    }

}
