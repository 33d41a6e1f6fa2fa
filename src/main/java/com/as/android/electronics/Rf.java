/*
 * Shows the bundled rf.pdf asset in a PDF viewer with a top bar that holds a page number, a title
 * for each page, an exit button and an info button. onCreate reads the last saved zero-based page
 * from the "MyFiles" preferences and opens the viewer there. onPageChanged writes each new page
 * back under the same "RfPage" key, refreshes the bar and may show an interstitial ad. Tapping the
 * page hides or shows the bar.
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

public class Rf extends AppCompatActivity implements OnPageChangeListener,OnTapListener{
 
    /**
     * Both views sit in the top bar and are set once in onCreate, then again on every page change.
     */
    TextView PageTitle,PageNumber;
    PDFView pdfView;
    ImageButton ExitButton,InfoButton;
    RelativeLayout TopLayout;
    Intent MainActivityIntent;
    /**
     * Zero-based page last reported by the viewer; this is the value saved under "RfPage", not the
     * number shown.
     */
    int lastPage;
    final String File = "rf.pdf";
    private InterstitialAd interstitialAd;
    // Title shown in the top bar, indexed by zero-based PDF page
    public final String[] PagesTitles = {
            "db \n dbm","db \n dbm",
            "אות פולס \n ואנאלוגי","גל \n ריבועי","גל \n אלקטרומגנטי","גל \n אלקטרומגנטי","גל \n אלקטרומגנטי",
            "איפנונים","איפנונים",
            "אפנון \n AM","אפנון \n FM","אפנון \n PM","אפקט \n דופלר",
            "קווי \n תמסורת","קווי \n תמסורת","ערבל \n ומפסק","מסננים","מסננים","DTO \n VCO","דיודת \n גילוי",
            "האור","האור","ספקטרום \n האור","מהירות \n האור",
            "לייזר","לייזר","לייזר",
            "פליטות","פעולת \n הלייזר","פעולת \n הלייזר","עוצמת \n הלייזר"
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
        // With CLEAR_TOP, an existing MainActivity in the task comes forward and the activities
        // above it, this one included, are finished, so no second copy is stacked.
        MainActivityIntent = new Intent(Rf.this,MainActivity.class);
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
                Toast.makeText(getApplicationContext(),
                        "לחץ על הדף בכדי להסתיר/להציג את הבר העליון", Toast.LENGTH_LONG).show();
            }
        });
        
        SharedPreferences SP = getSharedPreferences("MyFiles",MODE_PRIVATE);
        // The stored index is zero-based while the display is one-based: a saved 3 shows "4" and
        // selects PagesTitles[3].
        int page = SP.getInt("RfPage",0) + 1;
        PageNumber.setText(page+"");

        pdfView = findViewById(R.id.pdfView);
        pdfView.fromAsset(File)
                .autoSpacing(true)
                .onTap(this)
                .onPageChange(this)
                .pageSnap(true)
                .defaultPage(SP.getInt("RfPage",0))
                .load();
        
        // When the saved page has no entry in PagesTitles, the lookup throws, the exception is
        // swallowed, and the title keeps the text it already had.
        try{
            PageTitle.setText(PagesTitles[page-1]);
        }catch (Exception ignored){
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        lastPage = page;

        // page is reused as the one-based number for display, while lastPage keeps the zero-based
        // value for saving.
        page = lastPage + 1;

        PageNumber.setText(page+"");
        try{
            // A page past the end of PagesTitles leaves the previous page's title in place.
            PageTitle.setText(PagesTitles[page-1]);
        }catch (Exception ignored){
        }


        // commit writes to storage before returning, so the next onCreate reads this page as its
        // starting point.
        SharedPreferences.Editor editor = getSharedPreferences("MyFiles",MODE_PRIVATE).edit();
        editor.putInt("RfPage",lastPage);
        editor.commit();

            // Ads run only when "AdWork" is true. A new ad is requested only while none is loaded,
            // and show is called only once one has finished loading.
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
