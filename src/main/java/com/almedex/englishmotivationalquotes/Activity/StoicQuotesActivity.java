/*
 * Lists the quotes held under the StoicQuotes node of the Firebase Realtime Database in a
 * RecyclerView of cards. onCreate sets up the views, passes one list to a YadehAdapter and
 * attaches a listener that empties and refills that list on each delivery, then notifies the
 * adapter. The progress bar and loading text disappear once data arrives; on an error the bar
 * hides and the text shows the message instead. onDestroy removes the listener, and the menu
 * handles back navigation and two items that show a toast.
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
import com.almedex.englishmotivationalquotes.Adapter.YadehAdapter;
import com.almedex.englishmotivationalquotes.DemoModel;
import com.almedex.englishmotivationalquotes.R;

import java.util.ArrayList;
import java.util.List;

public class StoicQuotesActivity extends AppCompatActivity {
    /**
     * loading_text and textView are both set to textview_iidi, so they name one view.
     */
    TextView textView,loading_text;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private TextView mOutputtext;
    YadehAdapter demoAdapter;
    /**
     * The adapter receives this same instance, so whatever the listener's clear and add calls
     * leave here is what it displays after notifyDataSetChanged.
     */
    List<DemoModel> demoModelList;
     DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stoic);
        loading_text=findViewById(R.id.textview_iidi);
        progressBar=findViewById(R.id.progressbar_id);
        getSupportActionBar().setTitle("Stoic Quotes  ");
        //show back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Each child of the StoicQuotes node is read as one quote.
        databaseReference= FirebaseDatabase.getInstance().getReference("StoicQuotes");
        progressBar=findViewById(R.id.progressbar_id);
        textView=findViewById(R.id.textview_iidi);
        demoModelList=new ArrayList<>();
        recyclerView=findViewById(R.id.recyclerview_demo);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast succeeds because the list was created as an ArrayList above; the adapter and
        // the listener then share it.
        demoAdapter=new YadehAdapter((ArrayList<DemoModel>) demoModelList,getApplicationContext(),this);
        recyclerView.setAdapter(demoAdapter);
        // A lasting listener: each data change delivers every child again, until onDestroy
        // removes it.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A change delivers the whole node again, so the list is refilled from scratch.
                demoModelList.clear();
                for(DataSnapshot dataSnapshot:snapshot.getChildren())
                {
                    // Each child is mapped to a DemoModel by matching its keys to the model's
                    // property names.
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
                progressBar.setVisibility(View.INVISIBLE);
                loading_text.setText(error.getMessage());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Without this the listener would outlive the activity and keep writing to its list and
        // views on every change.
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
        // The home check is separate from the switch and does not return, so after finish() the
        // call still reaches super.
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
