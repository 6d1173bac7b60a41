package com.norlerio.utilities;

import android.app.Activity;
import android.os.Bundle;

import com.norlerio.gamecenter.funcs.Payment;

/** The screen a purchase runs over: it buys the product_id it was started with, then closes. */
public class BillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Payment.InAPP(getIntent().getStringExtra("product_id"), this);
    }
}
