/*
 * Shows the quotes saved as favourites, read from OfflineStorage under the key "fav". The list is
 * read once in onCreate and passed with this activity to a FavAdapter. When it is empty, only a
 * toast appears and the RecyclerView gets no adapter. The menu closes the screen on the up arrow
 * and shows toasts for two items, as on the quote list screens.
 */
package com.almedex.englishmotivationalquotes.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.englishmotivationalquotes.FavAdapter;
import com.almedex.englishmotivationalquotes.OfflineStorage;
import com.almedex.englishmotivationalquotes.R;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
   ArrayList<String> favouritelist=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        getSupportActionBar().setTitle("Favorite Status  ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This replaces the empty list the field started with. It is read only here, so favourites
        // changed elsewhere show up only when this screen is created again.
        favouritelist=new OfflineStorage(getApplicationContext()).getListString("fav");
        if(!favouritelist.isEmpty()) {

            RecyclerView comman_rv_list;
            comman_rv_list = findViewById(R.id.favRecyclerfav);

            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            // The adapter gets the application context for its work and this activity as a
            // separate argument.
            FavAdapter listAdaptor=new FavAdapter(getApplicationContext(),favouritelist,this);
            comman_rv_list.setAdapter(listAdaptor);
            comman_rv_list.setLayoutManager(manager);
            // Reverse layout with stack-from-end lists the stored entries from the last one down,
            // starting at the top: a stored list [A, B, C] shows C, then B, then A.
            manager.setStackFromEnd(true);
            manager.setReverseLayout(true);
        }
        else
        {
            // No adapter is set in this branch, so the list area stays blank and the toast is the
            // only feedback.
            Toast.makeText(this,"Nothing is Added To Favourite!!",Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if (item.getItemId()==android.R.id.home){
            // The up arrow enabled in onCreate arrives as android.R.id.home; finishing closes the
            // screen.
            finish();
        }
        int id = item.getItemId();
        // Both handled items only show a toast, and every item still reaches the superclass call.
        switch (id) {

            case R.id.rating_id:
                Toast.makeText(this, "Give us 5 Star", Toast.LENGTH_SHORT).show();
                break;
            case R.id.shareappmenu_id:
                Toast.makeText(this, "Share This App ", Toast.LENGTH_SHORT).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
