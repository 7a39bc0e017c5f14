/*
 * Shows a dialog that reads a given text aloud with the platform TextToSpeech engine. The
 * constructor builds the dialog and starts the engine. When the engine reports a successful init,
 * it speaks the text in English, swaps the play button for the pause button and shows a playing
 * status. Play and pause toggle each other's visibility and restart or stop speech; cancel stops
 * and shuts down the engine before dismissing. Callers construct the object and then call
 * startDialog. The engine is also shut down when a host activity that owns a lifecycle is
 * destroyed.
 */
package com.almedex.englishmotivationalquotes.Dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.almedex.englishmotivationalquotes.Activity.ConfidenceActivity;
import com.almedex.englishmotivationalquotes.R;

import java.util.Locale;

public class PlayAudio extends ConfidenceActivity {

    AlertDialog alertDialog;
    String txt;
    Activity activity;
    TextToSpeech textToSpeech;
    @SuppressLint("SetTextI18n")
    public PlayAudio(Activity activity, String txt) {
        this.activity = activity;
        this.txt = txt;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View view = LayoutInflater.from(activity).inflate(R.layout.speech_dialog, null);
        builder.setView(view);
        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // the audioCancel button is the way to leave.
        builder.setCancelable(false);
        alertDialog = builder.create();
        final TextView playStatus=view.findViewById(R.id.playpausetxt);

        // Init is asynchronous and speaking begins only when it succeeds. If init fails, the play
        // button stays visible and the status text is left unchanged.
        textToSpeech = new TextToSpeech(activity.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only ERROR is rejected, so any other status is treated as ready.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH drops anything already queued, so each speak starts the text
                    // from the beginning instead of queuing a second copy.
                    textToSpeech.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                    view.findViewById(R.id.playaudioBtn).setVisibility(View.GONE);
                    view.findViewById(R.id.pauseaudioBtn).setVisibility(View.VISIBLE);
                    playStatus.setText("Playing...");
                }
            }

        });

        view.findViewById(R.id.playaudioBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.playaudioBtn).setVisibility(View.GONE);
                view.findViewById(R.id.pauseaudioBtn).setVisibility(View.VISIBLE);
                // Play always restarts the whole text, because pause below stops speech rather
                // than holding a resume point.
                textToSpeech.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
                playStatus.setText("Playing..");

            }
        });
        view.findViewById(R.id.pauseaudioBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.playaudioBtn).setVisibility(View.VISIBLE);

                view.findViewById(R.id.pauseaudioBtn).setVisibility(View.GONE);
                if (textToSpeech != null) {
                    // stop halts speech but keeps the engine alive, so the play button can speak
                    // again.
                    textToSpeech.stop();
                    playStatus.setText("Stop..!");

                }


            }
        });
        view.findViewById(R.id.audioCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    // After shutdown this engine cannot speak again; another reading needs a new
                    // PlayAudio.
                    textToSpeech.shutdown();
                    playStatus.setText("Paused");

                }


                dismissDialog();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }

            }
        });
        // The overrides below never run on this hand-built instance, so the engine is released
        // when the host screen is destroyed.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Only ON_DESTROY of the host releases the engine; other lifecycle events
                    // leave speech running.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        textToSpeech.stop();
                        textToSpeech.shutdown();
                    }
                }
            });
        }
    }

    /**
     * Speech is started by the engine's init callback, not by this call, so it can begin even if
     * the dialog is never shown.
     */
    public void startDialog() {
        alertDialog.show();
    }
    public void dismissDialog() {
        alertDialog.dismiss();
    }

    @Override
    protected void onPause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onStop();
    }
}
