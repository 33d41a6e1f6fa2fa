/*
 * Home screen of the course app: it reads the saved page of each of three books from the "MyFiles"
 * preferences, shows overall progress, and offers a continue button for the first unfinished book.
 * It also opens the book, glossary and progress screens. Ads are on unless the saved "AdWork" flag
 * is false; AdWorks applies that flag to the banner and interstitial and writes it back. A billing
 * client sells the "remove_ads" subscription, and its purchase listener calls AdWorks, so the flag
 * saved there decides whether ads load on the next launch. The glossary and progress buttons may
 * show an interstitial first and open their screen once it closes.
 */
package com.as.android.electronics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private BillingClient billingClient;
    public Button removeAdsButton, shiorimButton, mosagimButton, progressionButton, continueButton;
    DrawerLayout mDrawer;
    private InterstitialAd interstitialAd;
    private AdView BannerMain;
    TextView progressionText;
    /**
     * Read from preferences in onCreate; the glossary and progress button listeners check it
     * before trying an interstitial.
     */
    boolean AdWork;
    Takbilit takbilitScript;
    Sifratit sifratitScript;
    Rf rfScript;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedPreferences = getSharedPreferences("MyFiles", MODE_PRIVATE);
        // Must be assigned before AdWorks runs two lines below, because AdWorks saves the flag
        // through this editor.
        editor = getSharedPreferences("MyFiles", MODE_PRIVATE).edit();

        AdWork = sharedPreferences.getBoolean("AdWork", true);

        // Runs before any view field is looked up, so AdWorks finds the views it needs by id
        // itself.
        AdWorks(AdWork);


        //                    Billing Client


        billingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {//Make new billing client
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {//Listener on purchase state
                // Only code 7 hides ads and saves false; every other code goes through
                // AdWorks(true), which reloads the ads and saves true.
                if(responseCode == 7) {
                    AdWorks(false);//item already owned
                } else
                    AdWorks(true);//otherwise keep the ads
            }
        }).build();//Make new billing client
        // The connection is asynchronous, so the SKU query is built and sent only inside the setup
        // callback.
        billingClient.startConnection(new BillingClientStateListener() {//Connect to the billing service
            @Override
            public void onBillingSetupFinished(int responseCode) {

                List<String> skuList = new ArrayList<>();//Crate new SKU List
                skuList.add("remove_ads");//Add SKUS
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();//Make the SkuDetailsParams builder
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);//Set SKU
                billingClient.querySkuDetailsAsync(params.build(),//Query the SKU details
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {//SKU details Listener

                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects with this same listener, so a dropped connection repeats the setup
                // and the SKU query.
                billingClient.startConnection(this);//reconnect
            }
        });
        // Built once and captured by the button listener below; each click launches the same
        // subscription flow.
        final BillingFlowParams flowParams = BillingFlowParams.newBuilder()//Purchase flow params
                .setSku("remove_ads")//Item ID for purchase
                .setType(BillingClient.SkuType.SUBS)//Purchase Type
                .build();

        removeAdsButton = findViewById(R.id.removeAds);//remove ads button
        removeAdsButton.setOnClickListener(new View.OnClickListener() {//purchase listener
            @Override
            public void onClick(View v) {
                billingClient.launchBillingFlow(MainActivity.this, flowParams);//Initiate Buyflow
            }
        });


        //            Billing Client finishes here

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");//App ID


        shiorimButton = findViewById(R.id.Shiorim);
        mosagimButton = findViewById(R.id.Mosagim);
        progressionButton = findViewById(R.id.Progression);
        progressionText = findViewById(R.id.ProgressionNum);
        continueButton = findViewById(R.id.continueS);

        // These instances are created only so their PagesTitles arrays can be read; they are not
        // started as activities here.
        takbilitScript = new Takbilit();
        sifratitScript = new Sifratit();
        rfScript = new Rf();

        // The divisor 111 is the sum of the book lengths used below (41 + 40 + 30). For example,
        // saved pages 41, 0 and 0 give 41 / 111 = 0.369, which times 100 is 36.9.
        float progressionP = sharedPreferences.getInt("RfPage", 0) + sharedPreferences.getInt("SifratitPage", 0) + sharedPreferences.getInt("TakbilitPage", 0);
        progressionP /= 111;
        progressionP *= 100;

        // Books are checked in order, and the first whose saved page is below its length supplies
        // the title, indexed by that saved page. The checks keep each index below 41, 40 or 30.
        if(sharedPreferences.getInt("TakbilitPage", 0) < 41)//if you haven't finished the first book
            continueButton.setText("המשך שיעור " + takbilitScript.PagesTitles[sharedPreferences.getInt("TakbilitPage", 0)]);
        else if (sharedPreferences.getInt("SifratitPage", 0) < 40)//if you haven't finished the second book
            continueButton.setText("המשך שיעור " + sifratitScript.PagesTitles[sharedPreferences.getInt("SifratitPage", 0)]);
        else if (sharedPreferences.getInt("RfPage", 0) < 30)//if you haven't finished the third book
            continueButton.setText("המשך שיעור " + rfScript.PagesTitles[sharedPreferences.getInt("RfPage", 0)]);
        else//if you finished ALL the books
            continueButton.setVisibility(View.GONE);//remove continue learning button

        // The earlier example rounds 36.9 to 37, which is shown as "37%".
        progressionP = Math.round(progressionP);
        progressionText.setText((int)progressionP + "%");

        // Intents are built once and reused by every listener below. The no-animation flag opens
        // the target screen without a transition.
        final Intent takbilitIntent = new Intent(this, Takbilit.class);
        takbilitIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        final Intent sifratitIntent = new Intent(this, Sifratit.class);
        sifratitIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        final Intent rfIntent = new Intent(this, Rf.class);
        rfIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        final Intent mosagimIntent = new Intent(this, Mosagim.class);
        mosagimIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        final Intent progressionIntent = new Intent(this, ProgressionPop.class);
        progressionIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        mosagimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ads on and an ad ready, the ad is shown and the glossary opens only from
                // onAdClosed. If ads are off or no ad is ready, the glossary opens at once. A load
                // is requested when none is ready, for later clicks.
                if (interstitialAd != null && AdWork) {
                    if (!interstitialAd.isLoaded())
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startActivity(mosagimIntent);
                            }
                        });
                    } else
                        startActivity(mosagimIntent);
                } else
                    startActivity(mosagimIntent);
            }
        });

        progressionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad gate as the glossary button: the progress screen opens after the ad
                // closes, or at once when no ad is shown.
                if (interstitialAd != null && AdWork) {
                    if (!interstitialAd.isLoaded())
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startActivity(progressionIntent);
                            }
                        });
                    } else
                        startActivity(progressionIntent);
                } else
                    startActivity(progressionIntent);
            }
        });

        mDrawer = findViewById(R.id.drawer_layout);
        NavigationView nvDrawer = findViewById(R.id.nav_view);
        nvDrawer.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {//Set Listeners to the buttons on the drawer
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // The item is marked checked and the drawer closed before any screen starts. An id
                // matching none of the three books only closes the drawer.
                menuItem.setChecked(true);

                int id = menuItem.getItemId();
                mDrawer.closeDrawers();

                if (id == R.id.takbilititem) {
                    startActivity(takbilitIntent);
                } else if (id == R.id.sifratititem) {
                    startActivity(sifratitIntent);
                } else if (id == R.id.rfitem){
                    startActivity(rfIntent);
                }

                // Returning true tells the NavigationView the selection was handled, so the item
                // stays shown as selected.
                return true;
            }
        });

        shiorimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the drawer from button, trying each gravity until one works
                boolean stop = false;
                // DrawerLayout.openDrawer throws when no drawer has the given gravity. Each
                // attempt therefore runs only while stop is false, and the first call that doesn't
                // throw ends the chain.
                try {
                    mDrawer.openDrawer(Gravity.START);
                    stop = true;
                } catch (Exception e) {
                    //Nothing
                }
                try {
                    if (!stop) {
                        mDrawer.openDrawer(Gravity.END);//if START doesn't work
                        stop = true;
                    }
                } catch (Exception ee) {
                    //Nothing
                }
                try {
                    if (!stop) {
                        mDrawer.openDrawer(Gravity.RELATIVE_LAYOUT_DIRECTION);//if END doesn't work
                        stop = true;
                    }
                } catch (Exception eee) {
                    //Nothing
                }
                try {
                    if (!stop) {
                        mDrawer.openDrawer(Gravity.START | Gravity.END);//last attempt
                    }
                } catch (Exception eeee) {
                    //Nothing
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The saved pages are re-read at click time rather than reused from onCreate. This
                // uses the same book order and limits as the button title above.
                if(sharedPreferences.getInt("TakbilitPage", 0) < 41)//if you haven't finished the first book
                    startActivity(takbilitIntent);
                else if (sharedPreferences.getInt("SifratitPage", 0) < 40)//if you haven't finished the second book
                    startActivity(sifratitIntent);
                else if (sharedPreferences.getInt("RfPage", 0) < 30)//if you haven't finished the third book
                    startActivity(rfIntent);
                else//if you finished ALL the books
                    startActivity(takbilitIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this activity after the default back handling.
        finish();
    }

    /**
     * Applies the ad flag and saves it. When true, it creates and preloads a new interstitial and
     * loads the main banner. When false, it hides the remove-ads button, drops the interstitial,
     * destroys and hides the banner if one was loaded, and then commits the flag.
     */
    public void AdWorks(boolean AdWork) {

        if (AdWork) {

            // A new interstitial is created on every true call and replaces any earlier one, and
            // loading begins right away.
            interstitialAd = new InterstitialAd(this);//Make a new interstitialAd
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");//ID
            interstitialAd.loadAd(new AdRequest.Builder().build());

            AdRequest adRequest = new AdRequest.Builder().build();//new Adrequest

            BannerMain = findViewById(R.id.bannerMain);//the actual banner for the main page
            BannerMain.loadAd(adRequest);//load the BannerMain if we have Ads

        } else {

            AdWork = false;

            // Looked up here rather than using the field, because the first call comes from
            // onCreate before the field is assigned.
            removeAdsButton = findViewById(R.id.removeAds);//remove ads button
            removeAdsButton.setVisibility(View.GONE);//hide removeAdsButton


            if (interstitialAd != null) {//Interstitial Ads
                interstitialAd = null;
            }
            // BannerMain is only assigned in the true branch, so on a launch that starts with ads
            // off it is still null and this step is skipped.
            if (BannerMain != null) {//large banner
                BannerMain.destroy();
                BannerMain.setVisibility(View.GONE);
            }
        }

        //Save the state of Ads
        editor.putBoolean("AdWork", AdWork);
        // commit writes synchronously, so the value is on disk when onCreate reads it on the next
        // launch.
        editor.commit();
    }
}
