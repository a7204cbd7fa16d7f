// Stand-in for the ads SDK's banner view, which is not served here: an empty view that takes its
// settings and loads nothing, as no ads service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdSize(final AdSize adSize) {
	}

	public void loadAd(final AdRequest request) {
	}

	public void destroy() {
	}
}
