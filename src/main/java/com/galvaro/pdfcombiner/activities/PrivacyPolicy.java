/*
 * Shows the privacy policy bundled as an HTML asset in a WebView with JavaScript on. The on-screen
 * back button routes through onBackPressed.
 */
package com.galvaro.pdfcombiner.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvaro.pdfcombiner.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicy extends AppCompatActivity {

    /**
     * Back does not pop the stack. It starts HomescreenActivity without flags and finishes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PrivacyPolicy.this, HomescreenActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView privacypolicyweb = (WebView) findViewById(R.id.privacypolicyweb);
        privacypolicyweb.getSettings().setJavaScriptEnabled(true);
        privacypolicyweb.loadUrl("file:///android_asset/privacypolicy.html");
        LinearLayout back_button = findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
