/*
 * Shows the quotes kept under the MoneyMotivation node of the Firebase Realtime Database as a
 * vertical list of cards. onCreate wires the views, gives one list to an ILoveYouAdapter and
 * registers a listener. Whenever the node changes, that listener refills the same list and asks
 * the adapter to redraw. The loading text and progress bar stay up until the first delivery or an
 * error. onDestroy detaches the listener, and the menu offers back navigation plus two items that
 * show a toast.
 */
package com.almedex.englishmotivationalquotes.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.almedex.englishmotivationalquotes.Adapter.ILoveYouAdapter;
import com.almedex.englishmotivationalquotes.DemoModel;
import com.almedex.englishmotivationalquotes.R;

import java.util.ArrayList;
import java.util.List;

public class MoneyMotivationActivity extends AppCompatActivity {
    /**
     * Both fields end up pointing at the same view, textview_iidi, which serves as the loading
     * notice and later as the error text.
     */
    TextView textView,loading_text;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private TextView mOutputtext;
    ILoveYouAdapter demoAdapter;
    /**
     * Shared with the adapter by reference: the listener clears and refills this instance, so the
     * adapter never needs a new list.
     */
    List<DemoModel> demoModelList;
       DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneymotivation);
        loading_text=findViewById(R.id.textview_iidi);
        progressBar=findViewById(R.id.progressbar_id);
        getSupportActionBar().setTitle("MoneyMotivation Quotes");
        //show back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        databaseReference= FirebaseDatabase.getInstance().getReference("MoneyMotivation");
        progressBar=findViewById(R.id.progressbar_id);
        textView=findViewById(R.id.textview_iidi);
        demoModelList=new ArrayList<>();
        recyclerView=findViewById(R.id.recyclerview_demo);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast is valid because demoModelList was just created as an ArrayList; the adapter
        // keeps this very instance.
        demoAdapter=new ILoveYouAdapter((ArrayList<DemoModel>) demoModelList,getApplicationContext(),this);
        recyclerView.setAdapter(demoAdapter);
        // addValueEventListener stays attached and runs again on every change under the node, each
        // time with the whole set of children, until onDestroy removes it.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A change delivers the whole node again, so the list is refilled from scratch.
                demoModelList.clear();
                for(DataSnapshot dataSnapshot:snapshot.getChildren())
                {
                    // Firebase maps each child's keys onto DemoModel's properties by name, so each
                    // child becomes one row, in the order the snapshot lists them.
                    DemoModel demoModel=dataSnapshot.getValue(DemoModel.class);
                    demoModelList.add(demoModel);
                }
                // The node has come, even with no children, so loading is over.
                loading_text.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                demoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the text view stays visible and shows the database error in place of
                // the loading notice.
                progressBar.setVisibility(View.INVISIBLE);
                loading_text.setText(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching first keeps later database changes from refilling the list and touching the
        // views of a destroyed activity.
        databaseReference.removeEventListener(valueEventListener);
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() does not end this method, so the home item still passes through the switch and
        // the superclass call.
        if(item.getItemId()==android.R.id.home)
        {
            finish();
        }
        int id = item.getItemId();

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
