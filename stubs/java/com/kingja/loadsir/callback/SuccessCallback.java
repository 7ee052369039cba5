/* Stand-in for the LoadSir library (com.kingja.loadsir), not served here. */
package com.kingja.loadsir.callback;

/**
 * Stands for the registered content itself: showing it hides every state page.
 */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
