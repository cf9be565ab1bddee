package com.example.host;

import android.framework.singleinstance.AbstractContainerActivity;

/** The container activity in which the offer wall shows. */
public class OffersActivity extends AbstractContainerActivity {
}
