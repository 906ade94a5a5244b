package com.kingja.loadsir.callback;

/**
 * Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir), which no registry serves: the loaded
 * state, for which a LoadLayout shows the page itself.
 */
public class SuccessCallback extends Callback {

    @Override
    public int onCreateView() {
        return 0;
    }
}
