/*
 * Glossary screen: shows the bundled mosagim.pdf in a PDFView and opens it at the page saved under
 * "Page" in "MyFiles". Each page change saves the new page there. A top bar shows the 1-based page
 * number and a title taken from PagesTitles by page index, and tapping the page toggles that bar.
 * The exit button returns to MainActivity with CLEAR_TOP.
 */
package com.as.android.electronics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

public class Mosagim extends AppCompatActivity implements OnPageChangeListener, OnTapListener {

    final String File = "mosagim.pdf";
    int lastPage;
    PDFView pdfView;
    TextView PageNumber;
    RelativeLayout TopLayout;
    Intent MainActivityIntent;
    TextView PageTitle;
    ImageButton ExitButton, InfoButton;

    /**
     * One title per PDF page, indexed by the zero-based page. Both onCreate and onPageChanged read
     * it.
     */
    final String[] PagesTitles = {"אלקטרוניקה \n תקבילית",
            "נגד",
            "קבל \n וסליל",
            "זרמים \n וגלים",
            "דיודה",
            "טרנזיסטור",
            "אלקטרוניקה \n ספרתית",
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosagim_layout);

        PageTitle = findViewById(R.id.pageTitle);
        TopLayout = findViewById(R.id.topLayout);
        PageNumber = findViewById(R.id.pageNumber);
        ExitButton = findViewById(R.id.exit);
        InfoButton = findViewById(R.id.info);
        MainActivityIntent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, exiting returns to the MainActivity already in the task and removes this
        // screen above it, rather than stacking another copy.
        MainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        ExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivityIntent);
            }
        });

        InfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "לחץ על הדף בכדי להסתיר/להציג את הבר העליון", Toast.LENGTH_LONG).show();
            }
        });

        SharedPreferences sharedPreferences = getSharedPreferences("MyFiles", MODE_PRIVATE);//Shared Preferences
        // The saved value is a zero-based page index. For example, a stored 2 shows "3" and the
        // title PagesTitles[2].
        int pageNumber = sharedPreferences.getInt("Page", 0);
        pageNumber += 1;
        PageNumber.setText(pageNumber + "");

        pdfView = findViewById(R.id.pdfView);
        // The viewer opens at the saved page. onPageChange and onTap route events back to this
        // class, which keeps the top bar and the saved page current.
        pdfView.fromAsset(File)
                .autoSpacing(true)
                .onTap(this)
                .onPageChange(this)
                .pageSnap(true)
                .defaultPage(sharedPreferences.getInt("Page", 0))
                .load();

        PageTitle.setText(PagesTitles[pageNumber - 1]);

    }

    //on page changed
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the zero-based index for saving before page is shifted to 1-based for display.
        lastPage = page;

        page += 1;

        PageNumber.setText(page + "");

        PageTitle.setText(PagesTitles[page - 1]);

        //Save the page
        SharedPreferences.Editor editor = getSharedPreferences("MyFiles", MODE_PRIVATE).edit();
        editor.putInt("Page", lastPage);
        editor.commit();

        //End of on page changed
    }

    //Tap listener
    @Override
    public boolean onTap(MotionEvent e) {
        // Toggles the top bar on each tap. Returning false leaves the tap unconsumed by this
        // listener.
        if (TopLayout.getVisibility() == View.VISIBLE)
            TopLayout.setVisibility(View.GONE);
        else if (TopLayout.getVisibility() != View.VISIBLE)
            TopLayout.setVisibility(View.VISIBLE);
        return false;
    }
}
