package com.almedex.englishmotivationalquotes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the one quote handed to it under "abc" on a screen of its own.
 */
public class ViewPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView quote = new TextView(this);
        // The padding is in pixels, and setTextSize takes scaled pixels.
        quote.setPadding(48, 48, 48, 48);
        quote.setTextSize(22);
        // Uses the same "abc" key under which the category cards send their quote.
        quote.setText(getIntent().getStringExtra("abc"));
        setContentView(quote);
    }
}
