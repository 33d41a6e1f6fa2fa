/*
 * Displays the bundled sifratit.pdf asset page by page in a PDF viewer, with a top bar showing the
 * page number and a title taken from PagesTitles. The viewer starts on the zero-based page stored
 * under "SifratitPage" in the "MyFiles" preferences. Each page change saves the new page under
 * that key, updates the bar and, when the "AdWork" flag is set, may display an interstitial ad.
 * The exit button returns to MainActivity, and a tap on the page hides or shows the bar.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Sifratit extends AppCompatActivity implements OnPageChangeListener,OnTapListener {

    /**
     * Top-bar text views, written in onCreate from the saved page and afterwards by onPageChanged.
     */
    TextView PageTitle,PageNumber;
    PDFView pdfView;
    ImageButton ExitButton,InfoButton;
    RelativeLayout TopLayout;
    Intent MainActivityIntent;
    /**
     * Holds the zero-based page from the viewer's last callback; only this value is persisted.
     */
    int lastPage;
    final String File = "sifratit.pdf";
    private InterstitialAd interstitialAd;
    // Title shown in the top bar, indexed by zero-based PDF page
    public final String[] PagesTitles = {
            "שערים \n לוגים","שער \n OR","שער \n AND","שער \n NOT","שער \n NOR","שער \n NAND","שער \n XOR",
            "שערים \n לוגים","דלגלגים","דלגלג T","דלגלג T","דלגלג SR","דלגלג D","דלגלג JK","דלגלג MS",
            "דלגלגים","אוגרים","אוגר \n מקבילי","אוגר \n טורי",
            "מונים","מונה \n אסינכרוני","מונים","מונים","ממירים","משפט \n נייקויסט","ממירים","ממירים",
            "המרה","דף \n נתונים","משפחה \n לוגית","משפחה \n לוגית","ספק \n כוח","ספק \n כוח","ספק \n כוח",
            "מגבר \n שרת","מגבר \n שרת","מגבר \n שרת","מגבר \n כמשווה","מגבר \n עוקב","מגבר \n מסכם",
            "מגבר \n הפרש ויחידה"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosagim_layout);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        PageTitle = findViewById(R.id.pageTitle);
        TopLayout = findViewById(R.id.topLayout);
        PageNumber = findViewById(R.id.pageNumber);
        ExitButton = findViewById(R.id.exit);
        InfoButton = findViewById(R.id.info);
        MainActivityIntent = new Intent(Sifratit.this,MainActivity.class);
        // CLEAR_TOP makes the exit button bring back the MainActivity already in the task and
        // finish this activity, instead of pushing a new MainActivity on top.
        MainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        ExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivityIntent);
            }
        });

        // The info button only shows a long toast explaining that a tap on the page hides or shows
        // the top bar.
        InfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "לחץ על הדף בכדי להסתיר/להציג את הבר העליון", Toast.LENGTH_LONG).show();
            }
        });

        SharedPreferences SP = getSharedPreferences("MyFiles",MODE_PRIVATE);
        // Adds one because the saved index is zero-based: a stored 0 displays "1" and uses
        // PagesTitles[0].
        int page = SP.getInt("SifratitPage",0) + 1;
        PageNumber.setText(page+"");

        pdfView = findViewById(R.id.pdfView);
        pdfView.fromAsset(File)
                .autoSpacing(true)
                .onTap(this)
                .onPageChange(this)
                .pageSnap(true)
                .defaultPage(SP.getInt("SifratitPage",0))
                .load();
        
        // An index outside PagesTitles throws here; the exception is ignored and the title text
        // stays unchanged.
        try{
            PageTitle.setText(PagesTitles[page-1]);
        }catch (Exception ignored){
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        lastPage = page;

        // Converts to the one-based number for the bar; for example a callback with page 5 shows
        // "6" and the title at index 5.
        page = lastPage + 1;

        PageNumber.setText(page+"");
        // Pages without a title entry keep whatever title the bar already had.
        try{
            PageTitle.setText(PagesTitles[page-1]);
        }catch (Exception ignored){
        }


        // commit stores lastPage synchronously under the key onCreate reads, so reopening resumes
        // on this page.
        SharedPreferences.Editor editor = getSharedPreferences("MyFiles",MODE_PRIVATE).edit();
        editor.putInt("SifratitPage",lastPage);
        editor.commit();

            // The interstitial is requested only while "AdWork" is set and none is loaded, and it
            // appears only if a loaded ad is already available at this moment.
            if(getSharedPreferences
                    ("MyFiles",MODE_PRIVATE).getBoolean("AdWork",false)) {
                if(!interstitialAd.isLoaded())
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
    }

    // Tapping the page toggles the top bar
    @Override
    public boolean onTap(MotionEvent e) {
        if (TopLayout.getVisibility() == View.VISIBLE)
            TopLayout.setVisibility(View.GONE);
        else if (TopLayout.getVisibility() != View.VISIBLE) {
            TopLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
