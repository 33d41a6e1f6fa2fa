/*
 * Progress screen: reads the saved page of each of the three books from "MyFiles" and shows each
 * as a rounded percentage of that book's page count. A short press on reset only shows a hint. A
 * long press sets all three saved pages to zero and opens MainActivity, which recomputes its
 * progress from them.
 */
package com.as.android.electronics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class ProgressionPop extends AppCompatActivity {

    TextView ERN, ESSN, ETN;
    ImageButton Exit;

    Button ResetButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progression_layout);

        ETN = findViewById(R.id.ETN);
        ESSN = findViewById(R.id.ESSN);
        ERN = findViewById(R.id.ERN);
        Exit = findViewById(R.id.exitP);

        ResetButton = findViewById(R.id.reset);

        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new MainActivity without extra flags; its onCreate recomputes progress.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });


        SharedPreferences sharedPreferences = getSharedPreferences("MyFiles", MODE_PRIVATE);

        int Etn = sharedPreferences.getInt("TakbilitPage", 0);
        // The float literal avoids integer division: 20 / 41 in ints would give 0. As floats, 20 /
        // 41 × 100 = 48.78, which rounds to 49.
        Etn = Math.round(Etn / 41f * 100);
        ETN.setText(Etn + "%");

        int Esn = sharedPreferences.getInt("SifratitPage", 0);
        Esn = Math.round(Esn / 40f * 100);
        ESSN.setText(Esn + "%");

        int Ern = sharedPreferences.getInt("RfPage", 0);
        Ern = Math.round(Ern / 30f * 100);
        ERN.setText(Ern + "%");


        ResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(getApplicationContext(), "לחץ ארוך בכדי לאפס את התקדמות", Toast.LENGTH_LONG).show();

            }
        });

        // Returning true consumes the long press, so the short-press hint toast is not shown as
        // well. commit finishes the write before MainActivity starts and reads the zeroed values.
        ResetButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("MyFiles", MODE_PRIVATE).edit();
                editor.putInt("TakbilitPage", 0);
                editor.putInt("SifratitPage", 0);
                editor.putInt("RfPage", 0);
                editor.commit();
                Toast.makeText(getApplicationContext(), "התקדמות התאפסה", Toast.LENGTH_LONG).show();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                return true;
            }
        });

    }


}
