/*
 * Shows gratitude quotes read live from the "GratitudeMotivation" node of the Firebase Realtime
 * Database. onCreate passes an empty list to a RelationshipAdapter, then registers a listener that
 * clears and refills that same list on each data event and notifies the adapter. onDestroy removes
 * the stored listener. The menu closes the screen on the up arrow and shows toasts for two items.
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
import com.almedex.englishmotivationalquotes.Adapter.RelationshipAdapter;
import com.almedex.englishmotivationalquotes.DemoModel;
import com.almedex.englishmotivationalquotes.R;

import java.util.ArrayList;
import java.util.List;

public class GratitudeMotivationActivity extends AppCompatActivity {
    private TextView mOutputtext;
    TextView loading_text,textView;
    RecyclerView recyclerView;
    List<DemoModel> demoModelList;
    RelationshipAdapter demoAdapter;
    ProgressBar progressBar;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratitude);

        // Both views stay on screen until the first data event hides them; on failure the text
        // view shows the error message instead.
        loading_text=findViewById(R.id.textview_iidi);
        progressBar=findViewById(R.id.progressbar_id);


        getSupportActionBar().setTitle("GratitudeMotivation Quotes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each child under this top-level node is read as one DemoModel.
        databaseReference= FirebaseDatabase.getInstance().getReference("GratitudeMotivation");

        progressBar=findViewById(R.id.progressbar_id);
        textView=findViewById(R.id.textview_iidi);


        demoModelList=new ArrayList<>();
        recyclerView=findViewById(R.id.recyclerview_demo);
        recyclerView.setHasFixedSize(true);


        recyclerView.setLayoutManager(new LinearLayoutManager(GratitudeMotivationActivity.this));
        // The cast is valid since the list was created as an ArrayList above; the adapter is given
        // this same object, which onDataChange refills in place.
        demoAdapter=new RelationshipAdapter((ArrayList<DemoModel>) demoModelList, getApplicationContext(),this);
        recyclerView.setAdapter(demoAdapter);

        // The listener is kept in a field so onDestroy can remove this exact instance.
        // onDataChange runs first with the current data and then after every change under the
        // node.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A change delivers the whole node again, so the list is refilled from scratch.
                demoModelList.clear();
                for (DataSnapshot dataSnapshot1:dataSnapshot.getChildren())
                {
                    // The fully qualified type is the same DemoModel class imported above.
                    // getValue fills its fields by name, and children come in key order, so keys
                    // a, b, c yield three entries in that order.
                    com.almedex.englishmotivationalquotes.DemoModel demoModel = dataSnapshot1.getValue(DemoModel.class);

                    demoModelList.add(demoModel);




                }
                // The node has come, even with no children, so loading is over.
                loading_text.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                // Any row may have changed, so the adapter redraws them all.
                demoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // The spinner hides, while the loading text stays visible and shows the error.
                progressBar.setVisibility(View.INVISIBLE);
                loading_text.setText(databaseError.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener keeps later callbacks from touching the views and list of a
        // destroyed screen.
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
        // Handle action bar item clicks here.
        if (item.getItemId()==android.R.id.home){
            // The up arrow enabled in onCreate arrives as android.R.id.home; finishing closes the
            // screen.
            finish();
        }
        int id = item.getItemId();
        // Both handled items only show a toast; every item, the up arrow too, still reaches the
        // superclass call.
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
