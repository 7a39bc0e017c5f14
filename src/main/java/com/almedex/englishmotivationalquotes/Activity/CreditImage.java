/*
 * Opens a screen that only shows the activity_credit_image layout, with no further setup or
 * behaviour.
 */
package com.almedex.englishmotivationalquotes.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.almedex.englishmotivationalquotes.R;

public class CreditImage extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_image);






    }


}
