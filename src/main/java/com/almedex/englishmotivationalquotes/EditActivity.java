/*
 * Lets the user style a single quote received in the launching Intent and export it as an image.
 * The quote sits in one TextView that is reached through three fields. It lies over a container,
 * reached as both view and imglayout, whose background the gradient and colour buttons randomise.
 * Text colour comes from a colour-picker dialog, and text size comes from a seek bar. Download and
 * share both render that container to a bitmap, so the background and text style on screen at tap
 * time are what gets captured. Saving needs the storage permission, and a grant replays the
 * download click.
 */
package com.almedex.englishmotivationalquotes;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditActivity extends AppCompatActivity {
    Button back_btn, downloadbt, textzoom, textcolor, colorchange, textbackgroundchange, back_btnchangebgphoto, gradient_colorbtn;
    TextView movietitle,textviewSize, textViewFont;
    /**
     * Base size in sp. The seek bar listener keeps it at this base plus the bar's current
     * progress.
     */
    int textSize=18;
    TextView outputStringedit;
    SeekBar sb;
    int seekValue;
    private int counter = 0;
    private int counter2 = 0;
    private int counter3 = 0;
    private LinearLayout linearLayout_bgcolor,linearLayout_bggradient, linearLayout_textcolor, linearLayout_textsize, mainlayout, linearlayout_front, linearLayout_seekbar;
    private LinearLayout linearLayout_downloadimg, linearLayout_shareimg;
    private RelativeLayout relativeLayoutview;
    RelativeLayout imglayout;
    FloatingActionButton shareimg;
   int[] bgphoto,txtbackground,color;
     /**
      * Request code used by both request paths and checked in onRequestPermissionsResult to match
      * the answer to this request.
      */
     private  int STORAGE_PERMISSION_CODE=0;

    /**
     * Starting colour offered by the picker. Each confirmed pick replaces it, so the dialog
     * reopens on the last chosen colour.
     */
    int defaultcolor;
    View view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        linearLayout_bgcolor=findViewById(R.id.bgcolore_id);
        linearLayout_textsize=findViewById(R.id.textsize_id);
        linearLayout_textcolor=findViewById(R.id.textcolor_id);
        sb = findViewById(R.id.seekbar);
       view=findViewById(R.id.view);
        linearLayout_seekbar = findViewById(R.id.linearlayout_seekbarholder);
        linearLayout_bggradient=findViewById(R.id.bggradient_id);

        mainlayout=findViewById(R.id.main_layout);
        back_btn = findViewById(R.id.back_bbtn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
         // movie_title is looked up three times, so movietitle, textViewFont and outputStringedit
         // all point to the same TextView.
         movietitle = findViewById(R.id.movie_title);
        textViewFont=findViewById(R.id.movie_title);
        textviewSize = findViewById(R.id.fontsizetx);
        // Label shows progress over maximum; for example, progress 10 on a bar whose max is 40
        // reads 10/40.
        textviewSize.setText(sb.getProgress()+"/" +sb.getMax());
        // setTextSize with a plain number uses scaled-pixel units, so the quote starts at 18sp.
        textViewFont.setTextSize(textSize);

        linearLayout_shareimg=findViewById(R.id.sharebtn_id);
        linearLayout_downloadimg=findViewById(R.id.download_button);
        // Same id as view, so background changes made through view are part of what gets rendered
        // to the bitmap.
        imglayout=findViewById(R.id.view);
        outputStringedit = findViewById(R.id.movie_title);
        // Assumes the Intent carries extras. The quote arrives under key abc, and String.valueOf
        // turns a missing value into the text null instead of throwing.
        String result = getIntent().getExtras().getString("abc");
        outputStringedit.setText(String.valueOf(result));

        linearLayout_downloadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is asynchronous, so the save waits for the user's answer:
                // onRequestPermissionsResult runs it again once the permission is granted.
                if (ContextCompat.checkSelfPermission(EditActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                    return;
                }

                // Renders the container at its current laid-out size. createBitmap throws for a
                // zero width or height, so the container must already have been measured.
                Bitmap bitmap = Bitmap.createBitmap(imglayout.getWidth(), imglayout.getHeight(), Bitmap.Config.ARGB_8888); //Bitmap is created from view
                Canvas c = new Canvas(bitmap); //Canvas drawn
                imglayout.draw(c); //to choose view to convert to bitmap
                File path = Environment.getExternalStorageDirectory(); //to get external storage directory
                File dir = new File(path.getAbsolutePath() + "/BestHindiAttitude"); //created a file to store all images
                // mkdirs returns false when the folder already exists. That result is ignored, and
                // the write below still proceeds.
                dir.mkdirs();
                // The name is the current time in milliseconds; for example, a clock reading of
                // 1234567 ms gives 1234567.jpg.
                String filename = String.format("%d.jpg", System.currentTimeMillis());  // generates file name on basis of current time
                File outFile = new File(dir, filename); //file is created


                try {
                    FileOutputStream fos = new FileOutputStream(outFile); //creates file output stream to write data to file
                    // Quality 80 of 100. The bitmap's alpha channel is dropped because JPEG has no
                    // transparency.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos); //bitmap converted to jpeg compressed form
                    fos.flush();
                    // The stream is closed before the scan broadcast so that the scanner reads the
                    // complete file.
                    fos.close();

                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(outFile));
                    sendBroadcast(mediaScanIntent); // this functions shows images in gallery automatically

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(EditActivity.this, "Image could not be saved", Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(EditActivity.this, "Image could not be saved", Toast.LENGTH_LONG).show();
                    return;
                }
                // The snackbar and the toast are reached only when the write succeeded.
                Snackbar.make(mainlayout, "photo saved in BestHindiAttitude folder", Snackbar.LENGTH_LONG)
                        .setAction("Share", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), "Share with friends ", Toast.LENGTH_SHORT).show();

                                //OPEN SHARE INTENT
                                Bitmap bitmap = Bitmap.createBitmap(imglayout.getWidth(), imglayout.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas c = new Canvas(bitmap);
                                imglayout.draw(c);
                                // insertImage returns null if the insert fails, and there is then
                                // nothing to share.
                                String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                                        "whatsapp", null);
                                if (inserted == null) {
                                    Toast.makeText(getApplicationContext(), "Image could not be shared", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // insertImage returns a content URI string for the new MediaStore
                                // entry, and that URI is what EXTRA_STREAM carries to the
                                // receiving app.
                                Uri uri = Uri.parse(inserted);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("image/jpeg");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // The text extra adds a store-listing link after four blank lines,
                                // sent alongside the image.
                                intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\nhttps://play.google.com/store/apps/details?id=com.sadattitude.hindisadattitudestatus");
                                startActivity(Intent.createChooser(intent, "Share via"));
                            }
                        })
                        .setActionTextColor(getResources().getColor(R.color.colorAccent))
                        .show();
                Toast.makeText(EditActivity.this, "Image saved in BestHindiAttitude folder", Toast.LENGTH_LONG).show();
            }
        });

      // Set here, before any click can open the picker, so the first dialog starts on the primary
      // colour.
      defaultcolor = ContextCompat.getColor(this, R.color.colorPrimary);
        linearLayout_textcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openColorPicker();
            }
        });

        linearLayout_textsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar row stays visible until the image area is tapped, which hides it
                // again.
                linearLayout_seekbar.setVisibility(View.VISIBLE);
            }
        });


         view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the row's space in the layout, so the views around it do not
                // shift.
                linearLayout_seekbar.setVisibility(View.INVISIBLE);
            }
        });



        // The two palettes are indexed separately by random values.
        final String[] color1 = {"#98216b","#cc2b5e","#ec008c","#1488cc","#00467f","#076585","#bbd2c5","#9796f0","#b79891","#536976","#ffe000","#799f0c","#3c1053", "#4364f7","#0052d4","#334d50","#2193b0","#2193b0","#fbd786","#203a43","#12c2e9","#373b44", "#aa4b6b","#6b6b83","#4b134f", "#8e2de2","#f953c6","#f12711","#659999","#8360c3","#544a7d","#009fff","#654ea3","#ff416c", "#ed213a", "#00b4db","#642b73","#da4453","#ad5389","#355c7d","#bc4e9c","#fc5c7d","#c94b4b", "#ff9966","#7f00ff","#06beb6","#642b73","#36d1dc","#45a247","#cb356b","#3a1c71", "#283c86","#c0392b","#159957","#000046","#56ccf2","#d66d75","#20002c","#c33764","#f7971e","#8e44ad","#34e89e", "#6190e8","#44a08d","#200122","#0575e6","#4568dc","#43c6ac","#093028","#43c6ac" , "#ffafbd","#41295a"};
        // color2 gets its own random index, so any pair of entries can meet, not only entries at
        // the same position.
        final String[] color2 = { "#da4453","#753a88","#fc6767","#2b32b2","#a5cc82","#000c40","#536976","#fbc7d4","#94716b","#292e49","#292e49","#86fde8","#AD5389", "#799f0c","#acbb78","#6fb1fc", "#cbcaa5", "#6dd5ed","#f7797d","#2c5364","#f64f59","#4286f4", "#493240","#3b8d99","#C6426E","#4a00e0", "#b91d73","#f5af19","#f4791f","#2ebf91","#ffd452","#ec2f4b","#eaafc8","#ff4b2b","#93291e", "#0083b0","#159957","#89216b","#3c1053", "#c06c84","#f80759","#6a82fb","#4b134f","#0082c8","#ff5e62","#e100ff","#48b1bf","#c6426e","#1CB5E0","#5b86e5","#bd3f32", "#ffaf7b","#45a247","#8e44ad","#155799","#1cb5e0","#2f80ed","#e29587","#cbb4d4","#1d2671", "#8e44ad","#ffd200","#0f3443","#a7bfe8","#093637", "#6f0000","#021b79","#b06ab3", "#191654","#237a57","#2193b0","#ffc3a0"
        };

        try
        {

            linearLayout_bggradient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Random rnd1 = new Random();
                    Random rnd2 = new Random();

                    // TOP_BOTTOM runs from the first colour at the top edge to the second at the
                    // bottom. nextInt(length) picks an index from 0 to length minus 1.
                    GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[] {Color.parseColor(color1[rnd1.nextInt(color1.length)]),
                                    Color.parseColor(color2[rnd2.nextInt(color2.length)])});
                    view.setBackgroundDrawable(gradient);
                    // Clearing the text's own background lets the new container background show
                    // behind the quote.
                    movietitle.setBackgroundColor(Color.TRANSPARENT);

                }
            });
        }
        catch (Exception e)
        {
            Log.e("erron on gradient", e.getMessage());
        }
        linearLayout_bgcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random rnd = new Random();
                // Gives a fully opaque colour with each channel from 0 to 255, since nextInt(256)
                // excludes 256. For example, draws of 12, 200 and 90 give #FF0CC85A.
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                view.setBackgroundColor(color);
                movietitle.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        linearLayout_shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares without writing to the folder: the rendered image is inserted into
                // MediaStore and its content URI is sent.
                Bitmap bitmap = Bitmap.createBitmap(imglayout.getWidth(), imglayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                imglayout.draw(c);
                String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "title", null);
                if (inserted == null) {
                    Toast.makeText(EditActivity.this, "Image could not be shared", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(inserted);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\nhttps://play.google.com/store/apps/details?id=com.sadattitude.hindisadattitudestatus");
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Last progress this listener has seen, so each change adds only the difference.
            int progressNew = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Worked example: moving from 0 to 5 gives 18 + 5 = 23, and moving back to 2 gives
                // 23 - 3 = 20. The running sum always equals 18 plus the current progress.
                textSize += progress - progressNew;
                progressNew = progress;
                textViewFont.setTextSize(textSize);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The label updates only when the finger lifts, while the text size follows every
                // step during the drag.
                textviewSize.setText(progressNew+"/" +sb.getMax());
            }
        });
    }

    /**
     * Explains the need first when the system reports an earlier refusal, and otherwise asks at
     * once. Both paths get their answer through onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this).setTitle("Permission Needed")
                    .setMessage("This permission is needed to store images into your Storage")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(EditActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No request is made, so nothing is saved until the download button is
                            // tapped again.
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == STORAGE_PERMISSION_CODE)
        {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before reading index 0.
            if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                // Replays the download tap, which now passes the permission check and saves the
                // image.
                linearLayout_downloadimg.performClick();
            }
            else{
                // Offers to ask again with only an ok button. Dismissing the dialog any other way
                // leaves the image unsaved.
                new AlertDialog.Builder(this).setTitle("Permission Needed")
                        .setMessage("This permission is needed to store images into your Storage")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(EditActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                            }
                        })
                        .create().show();
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void openColorPicker() {
        // Opens on defaultcolor. Cancel leaves both that colour and the text unchanged.
        final AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, defaultcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Stored so the next opening of the picker starts from this choice, and then
                // applied to the quote text.
                defaultcolor = color;
                textViewFont.setTextColor(defaultcolor);
            }
        });
        colorPicker.show();
    }
}
