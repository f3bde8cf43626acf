// Stand-in for the Appnext ad SDK's callback, which no registry reached here serves.
package com.appnext.core.callbacks;

public interface OnAdLoaded {
	void adLoaded();
}
