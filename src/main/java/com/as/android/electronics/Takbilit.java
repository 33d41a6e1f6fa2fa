/*
 * Shows a bundled PDF asset page by page, with a page-number label and a per-page title, and
 * reopens at the page last viewed. onCreate wires the top-bar buttons, reads the saved zero-based
 * page from the "MyFiles" preferences and loads the viewer at that page. The viewer then calls
 * onPageChanged, which updates both labels, saves the page and may show an interstitial ad. onTap
 * hides or shows the top bar.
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

public class Takbilit extends AppCompatActivity implements OnPageChangeListener, OnTapListener {
    PDFView pdfView;
    TextView PageTitle, PageNumber;
    RelativeLayout TopLayout;
    ImageButton ExitButton, InfoButton;
    Intent MainActivityIntent;
    /**
     * Zero-based page index from the latest viewer callback; this is the value saved under
     * "TakbilitPage".
     */
    int lastPage;
    final String File="takbilit.pdf";

    private InterstitialAd interstitialAd;

    /**
     * Indexed by zero-based page, 42 entries; for any page past index 41 the lookup throws and the
     * title keeps its previous text.
     */
    public final String[] PagesTitles={"חוק \n אום","מעגל \n טורי","מעגל \n טורי","מעגל \n מקבילי","מעגל \n מעורב","חוק \n הזרמים","חוק \n המתחים","חוק \n המתחים","חוק \n תבנין","קבל","קבל",
            "קבל","חיבור \n קבלים","קבלים", "סליל" , "השראות" , "השראות \n עצמית","כאמ \n בסליל","כאמ \n בסליל", "שימושי \n הסליל","טעינה \n ופריקה","חיבור \n סלילים","פאזור",
            "היגב \n הסליל","היגב \n הקבל", "עכבה","תדר \n תהודה","דיודה","דיודה","דיודה","דיודה","דיודת זנר","דיודת זנר","דיודת זנר","טרנזיסטור","טרנזיסטור",
            "טרנזיסטור","טרנזיסטור","טרנזיסטור כמגבר","קו עבודה \n ונקודת עבודה","קו עבודה \n ונקודת עבודה","טרנזיסטור \n במעגל AC"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mosagim_layout);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        PageTitle=findViewById(R.id.pageTitle);
        TopLayout=findViewById(R.id.topLayout);
        PageNumber=findViewById(R.id.pageNumber);
        ExitButton=findViewById(R.id.exit);
        InfoButton=findViewById(R.id.info);
        MainActivityIntent=new Intent(this,MainActivity.class);
        // With CLEAR_TOP, pressing exit returns to an existing MainActivity instead of stacking a
        // new copy on top of this screen.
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
                Toast.makeText(getApplicationContext(),"לחץ על הדף בכדי להסתיר/להציג את הבר העליון",Toast.LENGTH_LONG).show();
            }
        });

        SharedPreferences MyFiles=getSharedPreferences("MyFiles",MODE_PRIVATE);
        // The stored value is zero-based, so a stored 4 shows "5" and selects PagesTitles[4].
        int CurrentPage=MyFiles.getInt("TakbilitPage",0)+1;
        PageNumber.setText(""+CurrentPage);
        pdfView=findViewById(R.id.pdfView);
        // defaultPage takes the stored zero-based index as is, without the +1 used for display.
        pdfView.fromAsset(File).autoSpacing(true).onTap(this).onPageChange(this).pageSnap(true).defaultPage(MyFiles.getInt("TakbilitPage",0)).load();
        // Swallows an out-of-range index so a page without a title leaves the label unchanged.
        try {
            PageTitle.setText(PagesTitles[CurrentPage-1]);
        }
        catch (Exception ex){

        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        lastPage=page;
        int CurrentPage=lastPage+1;
        PageNumber.setText(""+CurrentPage);
        try{
            PageTitle.setText(PagesTitles[CurrentPage-1]);
        }
        catch (Exception ex)
        {

        }
        // commit writes synchronously, so the page is saved on every change.
        SharedPreferences.Editor editor=getSharedPreferences("MyFiles",MODE_PRIVATE).edit();
        editor.putInt("TakbilitPage",lastPage);
        editor.commit();
        // Ads run only when "AdWork" is true; a missing key counts as false.
        if (getSharedPreferences("MyFiles",MODE_PRIVATE).getBoolean("AdWork",false)){
            // The first call starts an asynchronous load, so an ad usually appears on a later page
            // change, after loading has finished.
            if (!interstitialAd.isLoaded())
                interstitialAd.loadAd(new AdRequest.Builder().build());

            if (interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }

    @Override
    public boolean onTap(MotionEvent e) {
        // Each tap flips the top bar between VISIBLE and GONE.
        if(TopLayout.getVisibility()==View.VISIBLE){
            TopLayout.setVisibility(View.GONE);
        }
        else if(TopLayout.getVisibility()!=View.VISIBLE)
            TopLayout.setVisibility(View.VISIBLE);
        return false;
    }

}
