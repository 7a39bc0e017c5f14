/*
 * Builds the launcher screen in code: a vertical column of buttons inside a scroll view, one per
 * entry, each starting its own screen when tapped. The button labels and the screens they start
 * come from two arrays matched by index.
 */
package com.almedex.englishmotivationalquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.almedex.englishmotivationalquotes.Activity.AffairmationMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.BusinessMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.ConfidenceActivity;
import com.almedex.englishmotivationalquotes.Activity.CreditImage;
import com.almedex.englishmotivationalquotes.Activity.ExamMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.FavoriteActivity;
import com.almedex.englishmotivationalquotes.Activity.GratitudeMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.MoneyMotivationActivity;
import com.almedex.englishmotivationalquotes.Activity.StoicQuotesActivity;
import com.almedex.englishmotivationalquotes.Activity.SuccessfulPeopleQuotesActivity;

/**
 * The launcher: one button for each category screen, the favourites and the credits.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * TITLES[i] labels the button that starts SCREENS[i], so both arrays must stay in the same
     * order; the loop runs over TITLES, so SCREENS needs at least as many entries or onCreate
     * throws an index error.
     */
    static final String[] TITLES = {"Affirmation", "Business", "Confidence", "Exam", "Gratitude",
            "Money", "Stoic", "Successful People", "Favourites", "Credits"};
    static final Class<?>[] SCREENS = {AffairmationMotivationActivity.class,
            BusinessMotivationActivity.class, ConfidenceActivity.class, ExamMotivationActivity.class,
            GratitudeMotivationActivity.class, MoneyMotivationActivity.class, StoicQuotesActivity.class,
            SuccessfulPeopleQuotesActivity.class, FavoriteActivity.class, CreditImage.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied to a final local so the click listener captures this button's screen and not
            // the loop counter.
            final Class<?> screen = SCREENS[i];
            Button button = new Button(this);
            button.setText(TITLES[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
            buttons.addView(button);
        }
        // A ScrollView takes a single child, so the whole button column goes in as one view and
        // scrolls when the ten buttons overflow the screen.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(buttons);
        setContentView(scrollView);
    }
}
