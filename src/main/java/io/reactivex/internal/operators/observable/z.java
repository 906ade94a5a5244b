package io.reactivex.internal.operators.observable;

import com.jaldavan.user.MyCertificationActivity;

import listener.UploadCallback;

/**
 * The owner of a free-list pool (SharedHelper.acquire): the pool only checks that it is set. Also
 * MyCertificationActivity's back-image upload callback.
 */
public final class z implements UploadCallback {

    /** The ID card back's address, kept for the certification form. */
    @Override
    public void onUploaded(String url) {
        MyCertificationActivity.idCardBackImage = url;
    }
}
